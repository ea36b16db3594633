/*
 * Holds two optional ints, major and minor, with the same layout as Span. Has-flags gate sizing
 * and writing, setters and clearers chain by returning this, and clear() also resets the cached
 * size so the next getCachedSize() call recomputes it.
 */
package app.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

public final class Marker extends MessageMicro {

    public static final int TAG_MAJOR = 1;
    public static final int TAG_MINOR = 2;
    private boolean hasMajor;
    private boolean hasMinor;
    private int major = 0;
    private int minor = 0;
    /**
     * -1 is the not-computed mark that getCachedSize() tests; clear() restores it.
     */
    private int memoizedSize = -1;

    public static Marker parseFrom(CodedInputStreamMicro input) throws java.io.IOException {
        return new Marker().mergeFrom(input);
    }

    public static Marker parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        // The byte-array mergeFrom is inherited rather than declared here, so its result is cast
        // to Marker.
        return (Marker) new Marker().mergeFrom(data);
    }

    // Cached serialized size, computed on first use.
    @Override
    public int getCachedSize() {
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    // Computes the serialized size and caches it.
    @Override
    public int getSerializedSize() {
        int total = 0;
        // Mirrors writeTo field for field: major before minor, each counted only when its flag is
        // set, with computeInt32Size paired to writeInt32.
        if (hasMajor()) total += CodedOutputStreamMicro.computeInt32Size(TAG_MAJOR, getMajor());
        if (hasMinor()) total += CodedOutputStreamMicro.computeInt32Size(TAG_MINOR, getMinor());
        memoizedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
        if (hasMajor()) output.writeInt32(TAG_MAJOR, getMajor());
        if (hasMinor()) output.writeInt32(TAG_MINOR, getMinor());
    }

    public final Marker clear() {
        clearMajor();
        clearMinor();
        memoizedSize = -1;
        return this;
    }

    public Marker clearMajor() {
        hasMajor = false;
        major = 0;
        return this;
    }

    public Marker clearMinor() {
        hasMinor = false;
        minor = 0;
        return this;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public boolean hasMajor() {
        return hasMajor;
    }

    public boolean hasMinor() {
        return hasMinor;
    }

    public final boolean alwaysInitialized() {
        return true;
    }

    @Override
    public Marker mergeFrom(CodedInputStreamMicro input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Zero ends the loop. major is 1 << 3 | 0 = 8 and minor is 2 << 3 | 0 = 16, and a
                // repeated key overwrites the earlier value.
                case 0:
                    return this;
                case (TAG_MAJOR << 3) | 0:
                    setMajor(input.readInt32());
                    break;
                case (TAG_MINOR << 3) | 0:
                    setMinor(input.readInt32());
                    break;
                default:
                    // Any other key, including major or minor with a non-zero wire type, goes to
                    // parseUnknownField; a false result ends parsing.
                    if (!parseUnknownField(input, tag)) return this;
            }
        }
    }

    public Marker setMajor(int value) {
        hasMajor = true;
        this.major = value;
        return this;
    }

    public Marker setMinor(int value) {
        hasMinor = true;
        this.minor = value;
        return this;
    }
}
