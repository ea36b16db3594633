/*
 * Holds an inquiry message in which field 1 is a nested UgcEventInquiryConfig, field 6 a nested
 * UgcExtInfo, fields 3 and 7 strings, and fields 2, 4 and 5 ints, each tracked by a presence flag.
 * mergeFrom hands each key to a setter, getSerializedSize() and writeTo cover only present fields
 * in number order, and getCachedSize() reuses the size stored by getSerializedSize().
 * isMessageInitialized adds this message's own requirements: fields 1 and 2 must be present, and
 * the nested messages must report themselves initialized.
 */
package app.bubble.proto;

import com.baidu.entity.pb.UgcEventInquiryConfig;
import com.baidu.entity.pb.UgcExtInfo;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class UgcEventInquiry extends MessageMicro {
    public static final int FIFTH_FIELD_NUMBER = 5;
    public static final int FIRST_FIELD_NUMBER = 1;
    public static final int FOURTH_FIELD_NUMBER = 4;
    public static final int SECOND_FIELD_NUMBER = 2;
    public static final int SEVENTH_FIELD_NUMBER = 7;
    public static final int SIXTH_FIELD_NUMBER = 6;
    public static final int THIRD_FIELD_NUMBER = 3;
    private boolean hasFifth;
    private boolean hasFirst;
    private boolean hasFourth;
    private boolean hasSecond;
    private boolean hasSeventh;
    private boolean hasSixth;
    private boolean hasThird;
    /**
     * The nested messages default to null, and their setters turn a null argument into a clear, so
     * a raised flag always comes with a non-null object.
     */
    private UgcEventInquiryConfig first = null;
    private int second = 0;
    /**
     * The string fields default to the empty string, and their clear methods restore it.
     */
    private String third = "";
    private int fourth = 0;
    private int fifth = 0;
    private UgcExtInfo sixth = null;
    private String seventh = "";
    private int cachedSize = -1;

    public static UgcEventInquiry parseFrom(CodedInputStreamMicro input) throws IOException {
        return new UgcEventInquiry().mergeFrom(input);
    }

    public static UgcEventInquiry parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (UgcEventInquiry) new UgcEventInquiry().mergeFrom(data);
    }

    public boolean hasSecond() {
        return this.hasSecond;
    }

    public boolean hasThird() {
        return this.hasThird;
    }

    public boolean hasFourth() {
        return this.hasFourth;
    }

    public boolean hasFifth() {
        return this.hasFifth;
    }

    public boolean hasSixth() {
        return this.hasSixth;
    }

    /**
     * Requires hasFirst and hasSecond, then getFirst().isInitialized(), then
     * getSixth().isInitialized() only if sixth is present. Fields 3, 4, 5 and 7 never affect the
     * result. For example, a message whose first field holds an initialized config but whose
     * second field is unset returns false.
     */
    public final boolean isMessageInitialized() {
        if (this.hasFirst) {
            if (!this.hasSecond) {
                return false;
            }
            if (getFirst().isInitialized()) {
                return !hasSixth() || getSixth().isInitialized();
            }
            return false;
        }
        return false;
    }

    /**
     * Keys are the field number times eight plus the wire type: 10 and 50 are the nested messages
     * at fields 1 and 6, 26 and 58 are the strings at fields 3 and 7, and 16, 32 and 40 are
     * varints. Each nested occurrence builds a new object, so a repeated key replaces the earlier
     * message instead of merging into it.
     */
    @Override // com.google.protobuf.micro.MessageMicro
    public UgcEventInquiry mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                UgcEventInquiryConfig ugcEventInquiryConfig = new UgcEventInquiryConfig();
                input.readMessage(ugcEventInquiryConfig);
                setFirst(ugcEventInquiryConfig);
            } else if (tag == 16) {
                setSecond(input.readInt32());
            } else if (tag == 26) {
                setThird(input.readString());
            } else if (tag == 32) {
                setFourth(input.readInt32());
            } else if (tag == 40) {
                setFifth(input.readInt32());
            } else if (tag == 50) {
                UgcExtInfo ugcExtInfo = new UgcExtInfo();
                input.readMessage(ugcExtInfo);
                setSixth(ugcExtInfo);
            } else if (tag == 58) {
                setSeventh(input.readString());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Returns the size cached by getSerializedSize(), calling getSerializedSize() first only while
     * cachedSize is negative.
     */
    @Override // com.google.protobuf.micro.MessageMicro
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    /**
     * Sums the sizes of present fields only, with the nested messages sized from their objects and
     * the strings through computeStringSize; an empty message totals 0.
     */
    @Override // com.google.protobuf.micro.MessageMicro
    public int getSerializedSize() {
        int size = 0;
        if (hasFirst()) {
            size = 0 + CodedOutputStreamMicro.computeMessageSize(1, getFirst());
        }
        if (hasSecond()) {
            size += CodedOutputStreamMicro.computeInt32Size(2, getSecond());
        }
        if (hasThird()) {
            size += CodedOutputStreamMicro.computeStringSize(3, getThird());
        }
        if (hasFourth()) {
            size += CodedOutputStreamMicro.computeInt32Size(4, getFourth());
        }
        if (hasFifth()) {
            size += CodedOutputStreamMicro.computeInt32Size(5, getFifth());
        }
        if (hasSixth()) {
            size += CodedOutputStreamMicro.computeMessageSize(6, getSixth());
        }
        if (hasSeventh()) {
            size += CodedOutputStreamMicro.computeStringSize(7, getSeventh());
        }
        this.cachedSize = size;
        return size;
    }

    /**
     * Writes present fields in ascending number, the same order getSerializedSize() uses, and
     * writes nothing for an empty message.
     */
    @Override // com.google.protobuf.micro.MessageMicro
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasFirst()) {
            output.writeMessage(1, getFirst());
        }
        if (hasSecond()) {
            output.writeInt32(2, getSecond());
        }
        if (hasThird()) {
            output.writeString(3, getThird());
        }
        if (hasFourth()) {
            output.writeInt32(4, getFourth());
        }
        if (hasFifth()) {
            output.writeInt32(5, getFifth());
        }
        if (hasSixth()) {
            output.writeMessage(6, getSixth());
        }
        if (hasSeventh()) {
            output.writeString(7, getSeventh());
        }
    }

    public UgcEventInquiry setSeventh(String value) {
        this.hasSeventh = true;
        this.seventh = value;
        return this;
    }

    /**
     * Null becomes clearFirst(), which keeps hasFirst false, so isMessageInitialized and
     * getSerializedSize() never reach a null config through a raised flag.
     */
    public UgcEventInquiry setFirst(UgcEventInquiryConfig value) {
        if (value == null) {
            return clearFirst();
        }
        this.hasFirst = true;
        this.first = value;
        return this;
    }

    public UgcEventInquiry setSecond(int value) {
        this.hasSecond = true;
        this.second = value;
        return this;
    }

    public UgcEventInquiry setThird(String value) {
        this.hasThird = true;
        this.third = value;
        return this;
    }

    public UgcEventInquiry setFourth(int value) {
        this.hasFourth = true;
        this.fourth = value;
        return this;
    }

    public UgcEventInquiry setFifth(int value) {
        this.hasFifth = true;
        this.fifth = value;
        return this;
    }

    public UgcEventInquiry setSixth(UgcExtInfo value) {
        if (value == null) {
            return clearSixth();
        }
        this.hasSixth = true;
        this.sixth = value;
        return this;
    }

    /**
     * Clears all seven fields through their clear methods, then marks the size as uncomputed so
     * that getCachedSize() calls getSerializedSize() again.
     */
    public final UgcEventInquiry clear() {
        clearFirst();
        clearSecond();
        clearThird();
        clearFourth();
        clearFifth();
        clearSixth();
        clearSeventh();
        this.cachedSize = -1;
        return this;
    }

    public UgcEventInquiry clearSeventh() {
        this.hasSeventh = false;
        this.seventh = "";
        return this;
    }

    /**
     * Sets first back to null, so after this isMessageInitialized returns false until a new config
     * is set.
     */
    public UgcEventInquiry clearFirst() {
        this.hasFirst = false;
        this.first = null;
        return this;
    }

    public UgcEventInquiry clearSecond() {
        this.hasSecond = false;
        this.second = 0;
        return this;
    }

    public UgcEventInquiry clearThird() {
        this.hasThird = false;
        this.third = "";
        return this;
    }

    public UgcEventInquiry clearFourth() {
        this.hasFourth = false;
        this.fourth = 0;
        return this;
    }

    public UgcEventInquiry clearFifth() {
        this.hasFifth = false;
        this.fifth = 0;
        return this;
    }

    public UgcEventInquiry clearSixth() {
        this.hasSixth = false;
        this.sixth = null;
        return this;
    }

    public String getSeventh() {
        return this.seventh;
    }

    public boolean hasSeventh() {
        return this.hasSeventh;
    }

    public UgcEventInquiryConfig getFirst() {
        return this.first;
    }

    public boolean hasFirst() {
        return this.hasFirst;
    }

    public int getSecond() {
        return this.second;
    }

    public String getThird() {
        return this.third;
    }

    public int getFourth() {
        return this.fourth;
    }

    public int getFifth() {
        return this.fifth;
    }

    public UgcExtInfo getSixth() {
        return this.sixth;
    }
}
