/*
 * Holds a response message of eight optional fields: four ints, two byte strings, and two nested
 * RangeInfo messages at numbers 3 and 8, each with its own presence flag. getSerializedSize() sums
 * the sizes of present fields into cachedSize, getCachedSize() returns that cached value, writeTo
 * emits present fields in number order, and mergeFrom hands each key to a setter. The RangeInfo
 * fields behave differently from the scalars: they are null until set, setting null clears them,
 * and isMessageInitialized checks them through their own isInitialized.
 */
package app.bubble.proto;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class UgcResponse extends MessageMicro {
    public static final int EIGHTH_FIELD_NUMBER = 8;
    public static final int FIFTH_FIELD_NUMBER = 5;
    public static final int FIRST_FIELD_NUMBER = 1;
    public static final int FOURTH_FIELD_NUMBER = 4;
    public static final int SECOND_FIELD_NUMBER = 2;
    public static final int SEVENTH_FIELD_NUMBER = 7;
    public static final int SIXTH_FIELD_NUMBER = 6;
    public static final int THIRD_FIELD_NUMBER = 3;
    /**
     * The presence flags are separate from the values, so a field set to 0 or to an empty byte
     * string is still written.
     */
    private boolean hasEighthSet;
    private boolean hasFifthSet;
    private boolean hasFirstSet;
    private boolean hasFourthSet;
    private boolean hasSecondSet;
    private boolean hasSeventhSet;
    private boolean hasSixthSet;
    private boolean hasThirdSet;
    private int first = 0;
    private int second = 0;
    /**
     * Nested fields default to null, so callers must check hasThird or hasEighth before
     * dereferencing getThird or getEighth.
     */
    private RangeInfo third = null;
    private int fourth = 0;
    private ByteStringMicro fifth = ByteStringMicro.EMPTY;
    private ByteStringMicro sixth = ByteStringMicro.EMPTY;
    private int seventh = 0;
    private RangeInfo eighth = null;
    /**
     * The value -1 marks the size as not yet computed; getCachedSize() calls getSerializedSize()
     * only while cachedSize is negative.
     */
    private int cachedSize = -1;

    public static UgcResponse parseFrom(CodedInputStreamMicro input) throws IOException {
        return new UgcResponse().mergeFrom(input);
    }

    public static UgcResponse parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (UgcResponse) new UgcResponse().mergeFrom(data);
    }

    public boolean hasFifth() {
        return this.hasFifthSet;
    }

    public boolean hasSixth() {
        return this.hasSixthSet;
    }

    public boolean hasSeventh() {
        return this.hasSeventhSet;
    }

    public boolean hasEighth() {
        return this.hasEighthSet;
    }

    public boolean hasSecond() {
        return this.hasSecondSet;
    }

    public boolean hasFourth() {
        return this.hasFourthSet;
    }

    public boolean hasFirst() {
        return this.hasFirstSet;
    }

    public boolean hasThird() {
        return this.hasThirdSet;
    }

    /**
     * Returns false only when a present RangeInfo field is itself not initialized. Absent nested
     * fields and all scalar fields pass, so an empty response counts as initialized.
     */
    public final boolean isMessageInitialized() {
        if (hasThird() && !getThird().isInitialized()) {
            return false;
        }
        return !hasEighth() || getEighth().isInitialized();
    }

    /**
     * Reuses the size stored by the last getSerializedSize() call, computing it first if cachedSize
     * is still -1.
     */
    @Override // com.google.protobuf.micro.MessageMicro
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    /**
     * Sizes the two nested RangeInfo fields by passing the message objects themselves, while
     * scalars and byte strings are sized from their values; absent fields add nothing.
     */
    @Override // com.google.protobuf.micro.MessageMicro
    public int getSerializedSize() {
        int size = 0;
        if (hasFirst()) {
            size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getFirst());
        }
        if (hasSecond()) {
            size += CodedOutputStreamMicro.computeInt32Size(2, getSecond());
        }
        if (hasThird()) {
            size += CodedOutputStreamMicro.computeMessageSize(3, getThird());
        }
        if (hasFourth()) {
            size += CodedOutputStreamMicro.computeInt32Size(4, getFourth());
        }
        if (hasFifth()) {
            size += CodedOutputStreamMicro.computeBytesSize(5, getFifth());
        }
        if (hasSixth()) {
            size += CodedOutputStreamMicro.computeBytesSize(6, getSixth());
        }
        if (hasSeventh()) {
            size += CodedOutputStreamMicro.computeInt32Size(7, getSeventh());
        }
        if (hasEighth()) {
            size += CodedOutputStreamMicro.computeMessageSize(8, getEighth());
        }
        this.cachedSize = size;
        return size;
    }

    /**
     * Keys are the field number times eight plus the wire type: 8 is field 1 as a varint, 26 is
     * field 3 length-delimited, and 66 is field 8 length-delimited. For a nested field, a fresh
     * RangeInfo is filled by readMessage and then set, so a second occurrence of key 26 replaces
     * the earlier RangeInfo instead of merging into it.
     */
    @Override // com.google.protobuf.micro.MessageMicro
    public UgcResponse mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                setFirst(input.readInt32());
            } else if (tag == 16) {
                setSecond(input.readInt32());
            } else if (tag == 26) {
                RangeInfo rangeInfo = new RangeInfo();
                input.readMessage(rangeInfo);
                setThird(rangeInfo);
            } else if (tag == 32) {
                setFourth(input.readInt32());
            } else if (tag == 42) {
                setFifth(input.readBytes());
            } else if (tag == 50) {
                setSixth(input.readBytes());
            } else if (tag == 56) {
                setSeventh(input.readInt32());
            } else if (tag == 66) {
                RangeInfo rangeInfo2 = new RangeInfo();
                input.readMessage(rangeInfo2);
                setEighth(rangeInfo2);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Emits present fields in ascending number, matching the order in getSerializedSize(), and
     * writes the nested RangeInfo objects at numbers 3 and 8.
     */
    @Override // com.google.protobuf.micro.MessageMicro
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasFirst()) {
            output.writeInt32(1, getFirst());
        }
        if (hasSecond()) {
            output.writeInt32(2, getSecond());
        }
        if (hasThird()) {
            output.writeMessage(3, getThird());
        }
        if (hasFourth()) {
            output.writeInt32(4, getFourth());
        }
        if (hasFifth()) {
            output.writeBytes(5, getFifth());
        }
        if (hasSixth()) {
            output.writeBytes(6, getSixth());
        }
        if (hasSeventh()) {
            output.writeInt32(7, getSeventh());
        }
        if (hasEighth()) {
            output.writeMessage(8, getEighth());
        }
    }

    public UgcResponse setFifth(ByteStringMicro value) {
        this.hasFifthSet = true;
        this.fifth = value;
        return this;
    }

    public UgcResponse setSixth(ByteStringMicro value) {
        this.hasSixthSet = true;
        this.sixth = value;
        return this;
    }

    public UgcResponse setSeventh(int value) {
        this.hasSeventhSet = true;
        this.seventh = value;
        return this;
    }

    /**
     * Passing null clears the field instead of storing it, so hasEighth is never true while eighth
     * is null.
     */
    public UgcResponse setEighth(RangeInfo value) {
        if (value == null) {
            return clearEighth();
        }
        this.hasEighthSet = true;
        this.eighth = value;
        return this;
    }

    public UgcResponse setSecond(int value) {
        this.hasSecondSet = true;
        this.second = value;
        return this;
    }

    public UgcResponse setFourth(int value) {
        this.hasFourthSet = true;
        this.fourth = value;
        return this;
    }

    public UgcResponse setFirst(int value) {
        this.hasFirstSet = true;
        this.first = value;
        return this;
    }

    public UgcResponse setThird(RangeInfo value) {
        if (value == null) {
            return clearThird();
        }
        this.hasThirdSet = true;
        this.third = value;
        return this;
    }

    /**
     * Clears all eight fields, then resets cachedSize so that the next getCachedSize() call
     * recomputes.
     */
    public final UgcResponse clear() {
        clearFirst();
        clearSecond();
        clearThird();
        clearFourth();
        clearFifth();
        clearSixth();
        clearSeventh();
        clearEighth();
        this.cachedSize = -1;
        return this;
    }

    public UgcResponse clearFifth() {
        this.hasFifthSet = false;
        this.fifth = ByteStringMicro.EMPTY;
        return this;
    }

    public UgcResponse clearSixth() {
        this.hasSixthSet = false;
        this.sixth = ByteStringMicro.EMPTY;
        return this;
    }

    public UgcResponse clearSeventh() {
        this.hasSeventhSet = false;
        this.seventh = 0;
        return this;
    }

    /**
     * Restores null, the declared default, so getEighth on a cleared message returns null.
     */
    public UgcResponse clearEighth() {
        this.hasEighthSet = false;
        this.eighth = null;
        return this;
    }

    public UgcResponse clearSecond() {
        this.hasSecondSet = false;
        this.second = 0;
        return this;
    }

    public UgcResponse clearFourth() {
        this.hasFourthSet = false;
        this.fourth = 0;
        return this;
    }

    public UgcResponse clearFirst() {
        this.hasFirstSet = false;
        this.first = 0;
        return this;
    }

    public UgcResponse clearThird() {
        this.hasThirdSet = false;
        this.third = null;
        return this;
    }

    public ByteStringMicro getFifth() {
        return this.fifth;
    }

    public ByteStringMicro getSixth() {
        return this.sixth;
    }

    public int getSeventh() {
        return this.seventh;
    }

    public RangeInfo getEighth() {
        return this.eighth;
    }

    public int getSecond() {
        return this.second;
    }

    public int getFourth() {
        return this.fourth;
    }

    public int getFirst() {
        return this.first;
    }

    public RangeInfo getThird() {
        return this.third;
    }
}
