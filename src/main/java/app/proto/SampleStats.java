/*
 * Protobuf-micro message with four optional int fields (numbers 1 to 4) and two repeated int
 * fields (5 and 6). Repeated fields are written unpacked, one tag per element. Each list starts as
 * the shared immutable empty list and is swapped for an ArrayList on the first add; clearing swaps
 * it back. mergeFrom fills fields through setters and adders, and b sums the encoded size of set
 * fields and list elements into a cache that a reuses. writeTo emits in the same order that b
 * counts.
 */
package app.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SampleStats extends MessageMicro {
    private int first = 0;

    private int second = 0;

    private int third = 0;

    private int fourth = 0;

    /**
     * Collections.emptyList is immutable, so setFirstListAt throws until at least one value has
     * been added.
     */
    private List<Integer> firstList = Collections.emptyList();

    private List<Integer> secondList = Collections.emptyList();
    /**
     * -1 marks the size as not computed; only getSerializedSize() and clear() update it.
     */
    private int cachedSize = -1;
    public static final int FIRST_FIELD_NUMBER = 1;

    private boolean hasFirst;
    public static final int SECOND_FIELD_NUMBER = 2;

    private boolean hasSecond;
    public static final int THIRD_FIELD_NUMBER = 3;

    private boolean hasThird;
    public static final int FOURTH_FIELD_NUMBER = 4;

    private boolean hasFourth;
    public static final int FIRST_LIST_FIELD_NUMBER = 5;
    public static final int SECOND_LIST_FIELD_NUMBER = 6;

    public static SampleStats parseFrom(CodedInputStreamMicro input) throws IOException {
        return new SampleStats().mergeFrom(input);
    }

    public static SampleStats parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (SampleStats) new SampleStats().mergeFrom(data);
    }

    public int getFourth() {
        return fourth;
    }

    public int getThird() {
        return third;
    }

    public boolean hasSecond() {
        return hasSecond;
    }

    public boolean hasFirst() {
        return hasFirst;
    }

    public boolean hasFourth() {
        return hasFourth;
    }

    public boolean hasThird() {
        return hasThird;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public SampleStats mergeFrom(CodedInputStreamMicro input) throws IOException {
        // Tags 8, 16, 24 and 32 set fields 1 to 4 (number shifted left 3, varint wire type 0). 40
        // (5 shifted left 3) appends to firstList and 48 to secondList, so repeated values
        // accumulate across merges. Packed encodings of fields 5 and 6 (tags 42 and 50) are not
        // matched here and go to parseUnknownField. Tag 0 ends the input.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                setFirst(input.readInt32());
            } else if (tag != 16) {
                if (tag == 24) {
                    setThird(input.readInt32());
                } else if (tag != 32) {
                    if (tag == 40) {
                        addFirstList(input.readInt32());
                    } else if (tag != 48) {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        addSecondList(input.readInt32());
                    }
                } else {
                    setFourth(input.readInt32());
                }
            } else {
                setSecond(input.readInt32());
            }
        }
    }

    /**
     * The index must already exist (0 to count minus 1); this replaces a value but never grows the
     * list.
     */
    public SampleStats setFirstListAt(int index, int value) {
        firstList.set(index, value);
        return this;
    }

    public SampleStats setSecondListAt(int index, int value) {
        secondList.set(index, value);
        return this;
    }

    public SampleStats setSecond(int value) {
        hasSecond = true;
        second = value;
        return this;
    }

    public SampleStats setFirst(int value) {
        hasFirst = true;
        first = value;
        return this;
    }

    public SampleStats setFourth(int value) {
        hasFourth = true;
        fourth = value;
        return this;
    }

    public SampleStats setThird(int value) {
        hasThird = true;
        third = value;
        return this;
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
        if (hasFirst()) {
            size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getFirst());
        }
        if (hasSecond()) {
            size += CodedOutputStreamMicro.computeInt32Size(2, getSecond());
        }
        if (hasThird()) {
            size += CodedOutputStreamMicro.computeInt32Size(3, getThird());
        }
        if (hasFourth()) {
            size += CodedOutputStreamMicro.computeInt32Size(4, getFourth());
        }
        Iterator<Integer> iterator = getFirstList().iterator();
        int listSize = 0;
        while (iterator.hasNext()) {
            listSize += CodedOutputStreamMicro.computeInt32SizeNoTag(iterator.next());
        }
        // one tag byte per repeated entry
        size = size + listSize + getFirstList().size();
        iterator = getSecondList().iterator();
        // The same per-element sum as the loop above, reusing listSize from 0 for secondList.
        for (listSize = 0; iterator.hasNext(); listSize += CodedOutputStreamMicro.computeInt32SizeNoTag(iterator.next())) {
        }
        cachedSize = size + listSize + getSecondList().size();
        return size + listSize + getSecondList().size();
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasFirst()) {
            output.writeInt32(1, getFirst());
        }
        if (hasSecond()) {
            output.writeInt32(2, getSecond());
        }
        if (hasThird()) {
            output.writeInt32(3, getThird());
        }
        if (hasFourth()) {
            output.writeInt32(4, getFourth());
        }
        Iterator<Integer> iterator = getFirstList().iterator();
        while (iterator.hasNext()) {
            output.writeInt32(5, (int) iterator.next());
        }
        iterator = getSecondList().iterator();
        while (iterator.hasNext()) {
            output.writeInt32(6, (int) iterator.next());
        }
    }

    /**
     * The empty check swaps out the immutable empty list before the first add; if the list is
     * empty for any other reason, replacing it loses nothing.
     */
    public SampleStats addFirstList(int value) {
        if (firstList.isEmpty()) {
            firstList = new ArrayList<Integer>();
        }
        firstList.add(value);
        return this;
    }

    public SampleStats addSecondList(int value) {
        if (secondList.isEmpty()) {
            secondList = new ArrayList<Integer>();
        }
        secondList.add(value);
        return this;
    }

    /**
     * Resets every field and flag, resets both lists to the immutable empty list, and invalidates
     * the cached size.
     */
    public final SampleStats clear() {
        clearFirst();
        clearSecond();
        clearThird();
        clearFourth();
        clearFirstList();
        clearSecondList();
        cachedSize = -1;
        return this;
    }

    public SampleStats clearFirstList() {
        firstList = Collections.emptyList();
        return this;
    }

    public SampleStats clearSecondList() {
        secondList = Collections.emptyList();
        return this;
    }

    public SampleStats clearSecond() {
        hasSecond = false;
        second = 0;
        return this;
    }

    public SampleStats clearFirst() {
        hasFirst = false;
        first = 0;
        return this;
    }

    public SampleStats clearFourth() {
        hasFourth = false;
        fourth = 0;
        return this;
    }

    public SampleStats clearThird() {
        hasThird = false;
        third = 0;
        return this;
    }

    /**
     * Unboxes the stored Integer; an index outside 0 to count minus 1 throws.
     */
    public int getFirstListAt(int index) {
        return firstList.get(index);
    }

    public int getFirstListCount() {
        return firstList.size();
    }

    /**
     * Returns the field itself rather than a copy, which before the first add is the immutable
     * empty list.
     */
    public List<Integer> getFirstList() {
        return firstList;
    }

    public int getSecondListAt(int index) {
        return secondList.get(index);
    }

    public int getSecondListCount() {
        return secondList.size();
    }

    public List<Integer> getSecondList() {
        return secondList;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }
}
