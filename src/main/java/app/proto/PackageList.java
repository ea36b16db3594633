/*
 * Holds an ordered list of LocationPackage messages under repeated field 1. mergeFrom appends one
 * package per tag-10 entry, in input order, through addPackage. writeTo and getSerializedSize walk
 * the same list, writing each element as its own length-delimited entry and summing their sizes
 * into the cached total.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PackageList extends com.google.protobuf.micro.MessageMicro {
    static final public int PACKAGES_FIELD_NUMBER = 1;

    /**
     * Starts as the shared immutable empty list; addPackage swaps in an ArrayList when it adds to
     * an empty list, and clearPackages puts the empty list back, so the list can be changed only
     * after something has been added.
     */
    private List<LocationPackage> packages = Collections.emptyList();

    static public PackageList parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws java.io.IOException {
        return new PackageList().mergeFrom(input);
    }

    static public PackageList parseFrom(byte[] data) throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
        return (PackageList) new PackageList().mergeFrom(data);
    }

    public final boolean isInitialized() {
        return true;
    }

    private int cachedSize = -1;

    @Override
    public PackageList mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    LocationPackage value = new LocationPackage();
                    input.readMessage(value);
                    addPackage(value);
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws java.io.IOException {
        // Each element is written separately under field 1, so an empty list writes nothing.
        for (LocationPackage element : getPackageList()) {
            output.writeMessage(1, element);
        }

    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;

        for (LocationPackage element : getPackageList()) {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(1, element);
        }


        cachedSize = size;
        return size;
    }

    /**
     * A null value is ignored. An empty list is replaced by a new ArrayList before the add, which
     * covers the immutable initial list.
     */
    public PackageList addPackage(LocationPackage value) {
        if (value == null) {
            return this;
        } else if (packages.isEmpty()) {
            packages = new ArrayList<LocationPackage>();
        }

        packages.add(value);
        return this;
    }

    public final PackageList clear() {
        clearPackages();
        cachedSize = -1;
        return this;
    }

    public PackageList clearPackages() {
        packages = Collections.emptyList();
        return this;
    }

    public LocationPackage getPackage(int index) {
        return packages.get(index);
    }

    public int getPackageCount() {
        return packages.size();
    }

    /**
     * Returns the internal list itself, not a copy, so edits made through it change this message;
     * while the list is empty, it is the immutable shared list.
     */
    public List<LocationPackage> getPackageList() {
        return packages;
    }

    /**
     * A null value is ignored; otherwise the element at i is replaced in place, and the list's own
     * bounds checking applies.
     */
    public PackageList setPackage(int i, LocationPackage value) {
        if (value == null) {
            return this;
        } else {
            packages.set(i, value);
        }

        return this;
    }

}
