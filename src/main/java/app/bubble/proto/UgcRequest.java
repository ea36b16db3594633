/*
 * Holds one request message of fourteen optional fields, eight byte strings and six ints, each
 * paired with a presence flag, and converts it to and from the protobuf wire format through the
 * MessageMicro hooks. Setters store a value and raise its flag, and clear methods drop the flag
 * and restore the default. Only flagged fields are sized in getSerializedSize() and written in
 * writeTo, so only they reach the output. mergeFrom reads keys until it meets 0 or
 * parseUnknownField returns false, and hands each known key to the matching setter. The last
 * computed encoded size lives in cachedSize, which getCachedSize() and getSerializedSize() share.
 */
package app.bubble.proto;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class UgcRequest extends MessageMicro {
    /**
     * Field numbers run from 1 to 14 with no gaps, and each constant matches the number passed in
     * getSerializedSize() and writeTo and the key handled in mergeFrom.
     */
    public static final int EIGHTH_FIELD_NUMBER = 8;
    public static final int ELEVENTH_FIELD_NUMBER = 11;
    public static final int FIFTH_FIELD_NUMBER = 5;
    public static final int FIRST_FIELD_NUMBER = 1;
    public static final int FOURTEENTH_FIELD_NUMBER = 14;
    public static final int FOURTH_FIELD_NUMBER = 4;
    public static final int NINTH_FIELD_NUMBER = 9;
    public static final int SECOND_FIELD_NUMBER = 2;
    public static final int SEVENTH_FIELD_NUMBER = 7;
    public static final int SIXTH_FIELD_NUMBER = 6;
    public static final int TENTH_FIELD_NUMBER = 10;
    public static final int THIRD_FIELD_NUMBER = 3;
    public static final int THIRTEENTH_FIELD_NUMBER = 13;
    public static final int TWELFTH_FIELD_NUMBER = 12;
    /**
     * Each ...Set flag records whether its field was set or parsed, apart from its value, so a
     * field set to its default value is still sized and written.
     */
    private boolean fourteenthSet;
    private boolean firstSet;
    private ByteStringMicro first;
    private boolean secondSet;
    private ByteStringMicro second;
    private boolean thirdSet;
    private int third;
    private boolean fourthSet;
    private ByteStringMicro fourth;
    private boolean fifthSet;
    private ByteStringMicro fifth;
    private boolean sixthSet;
    private int sixth;
    private boolean seventhSet;
    private ByteStringMicro seventh;
    private boolean eighthSet;
    private int eighth;
    private boolean ninthSet;
    private ByteStringMicro ninth;
    private boolean tenthSet;
    private int tenth;
    private boolean eleventhSet;
    private ByteStringMicro eleventh;
    private boolean twelfthSet;
    private int twelfth;
    private boolean thirteenthSet;
    private ByteStringMicro thirteenth;
    private ByteStringMicro fourteenth;
    /**
     * A value of -1 means the size has not been computed. getCachedSize() recomputes through
     * getSerializedSize() whenever the value is negative, and only the constructor and clear() put
     * -1 back.
     */
    private int cachedSize;

    public UgcRequest() {
        this.first = ByteStringMicro.EMPTY;
        this.second = ByteStringMicro.EMPTY;
        this.third = 0;
        this.fourth = ByteStringMicro.EMPTY;
        this.fifth = ByteStringMicro.EMPTY;
        // Unlike the other ints, sixth starts at -1 and clearSixth restores -1, so getSixth on a
        // message where field 6 was never set returns -1, not 0.
        this.sixth = -1;
        this.seventh = ByteStringMicro.EMPTY;
        this.eighth = 0;
        this.ninth = ByteStringMicro.EMPTY;
        this.tenth = 0;
        this.eleventh = ByteStringMicro.EMPTY;
        this.twelfth = 0;
        this.thirteenth = ByteStringMicro.EMPTY;
        this.fourteenth = ByteStringMicro.EMPTY;
        this.cachedSize = -1;
    }

    /**
     * Starts from a fresh message and merges the stream into it, so any field absent from the
     * input keeps its constructor default; for example, getSixth() stays -1.
     */
    public static UgcRequest parseFrom(CodedInputStreamMicro input) throws IOException {
        return new UgcRequest().mergeFrom(input);
    }

    /**
     * The byte-array overload goes through MessageMicro's mergeFrom(byte[]), whose declared return
     * type is the base class, hence the cast; it declares InvalidProtocolBufferMicroException
     * rather than IOException.
     */
    public static UgcRequest parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (UgcRequest) new UgcRequest().mergeFrom(data);
    }

    /**
     * Getters return the stored value whether or not the field is present, so pair them with the
     * has methods to tell an unset field from one set to its default.
     */
    public ByteStringMicro getFirst() {
        return this.first;
    }

    public ByteStringMicro getEleventh() {
        return this.eleventh;
    }

    public int getEighth() {
        return this.eighth;
    }

    public int getTenth() {
        return this.tenth;
    }

    public int getThird() {
        return this.third;
    }

    public ByteStringMicro getSecond() {
        return this.second;
    }

    public ByteStringMicro getFourth() {
        return this.fourth;
    }

    public ByteStringMicro getNinth() {
        return this.ninth;
    }

    public int getSixth() {
        return this.sixth;
    }

    public ByteStringMicro getSeventh() {
        return this.seventh;
    }

    public ByteStringMicro getThirteenth() {
        return this.thirteenth;
    }

    public ByteStringMicro getFourteenth() {
        return this.fourteenth;
    }

    /**
     * The has methods read only the presence flags, which setters and the parser raise and clear
     * methods lower.
     */
    public boolean hasFifth() {
        return this.fifthSet;
    }

    public boolean hasTwelfth() {
        return this.twelfthSet;
    }

    public boolean hasFirst() {
        return this.firstSet;
    }

    public boolean hasEleventh() {
        return this.eleventhSet;
    }

    public boolean hasEighth() {
        return this.eighthSet;
    }

    public boolean hasTenth() {
        return this.tenthSet;
    }

    public boolean hasThird() {
        return this.thirdSet;
    }

    public boolean hasSecond() {
        return this.secondSet;
    }

    public boolean hasFourth() {
        return this.fourthSet;
    }

    public boolean hasNinth() {
        return this.ninthSet;
    }

    public boolean hasSixth() {
        return this.sixthSet;
    }

    public boolean hasSeventh() {
        return this.seventhSet;
    }

    public boolean hasThirteenth() {
        return this.thirteenthSet;
    }

    public boolean hasFourteenth() {
        return this.fourteenthSet;
    }

    /**
     * Returns the value stored by the last getSerializedSize() call and calls getSerializedSize()
     * only while cachedSize is negative, that is, before the first computation or after clear().
     */
    @Override // com.google.protobuf.micro.MessageMicro
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    /**
     * The message holds only byte-string and int fields with no nested messages whose state would
     * need checking, so this reports true in every case.
     */
    public final boolean alwaysInitialized() {
        return true;
    }

    /**
     * Adds up the encoded size of each present field in field-number order, then stores the total
     * in cachedSize. With no field present the total is 0, matching writeTo, which then writes
     * nothing.
     */
    @Override // com.google.protobuf.micro.MessageMicro
    public int getSerializedSize() {
        int size = 0;
        if (hasFirst()) {
            // Plain assignment is used here instead of +=, which gives the same result because
            // size is still 0 at this point.
            size = 0 + CodedOutputStreamMicro.computeBytesSize(1, getFirst());
        }
        if (hasSecond()) {
            size += CodedOutputStreamMicro.computeBytesSize(2, getSecond());
        }
        if (hasThird()) {
            size += CodedOutputStreamMicro.computeInt32Size(3, getThird());
        }
        if (hasFourth()) {
            size += CodedOutputStreamMicro.computeBytesSize(4, getFourth());
        }
        if (hasFifth()) {
            size += CodedOutputStreamMicro.computeBytesSize(5, getFifth());
        }
        if (hasSixth()) {
            size += CodedOutputStreamMicro.computeInt32Size(6, getSixth());
        }
        if (hasSeventh()) {
            size += CodedOutputStreamMicro.computeBytesSize(7, getSeventh());
        }
        if (hasEighth()) {
            size += CodedOutputStreamMicro.computeInt32Size(8, getEighth());
        }
        if (hasNinth()) {
            size += CodedOutputStreamMicro.computeBytesSize(9, getNinth());
        }
        if (hasTenth()) {
            size += CodedOutputStreamMicro.computeInt32Size(10, getTenth());
        }
        if (hasEleventh()) {
            size += CodedOutputStreamMicro.computeBytesSize(11, getEleventh());
        }
        if (hasTwelfth()) {
            size += CodedOutputStreamMicro.computeInt32Size(12, getTwelfth());
        }
        if (hasThirteenth()) {
            size += CodedOutputStreamMicro.computeBytesSize(13, getThirteenth());
        }
        if (hasFourteenth()) {
            size += CodedOutputStreamMicro.computeBytesSize(14, getFourteenth());
        }
        this.cachedSize = size;
        return size;
    }

    /**
     * Merges into the current object rather than resetting it, so fields absent from the input
     * keep their current values. A field seen twice keeps the later value, because each key simply
     * calls its setter again.
     */
    @Override // com.google.protobuf.micro.MessageMicro
    public UgcRequest mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each case is a protobuf key, equal to the field number times eight plus the wire
            // type. So 10 is field 1 with wire type 2 (length-delimited), 24 is field 3 with wire
            // type 0 (varint), and 114 is field 14 with wire type 2. A key whose number matches
            // but whose wire type differs, such as 11, falls to the default branch.
            switch (tag) {
                // A key of 0 ends parsing and returns the message with whatever fields were read
                // so far.
                case 0:
                    return this;
                case 10:
                    setFirst(input.readBytes());
                    break;
                case 18:
                    setSecond(input.readBytes());
                    break;
                case 24:
                    setThird(input.readInt32());
                    break;
                case 34:
                    setFourth(input.readBytes());
                    break;
                case 42:
                    setFifth(input.readBytes());
                    break;
                case 48:
                    setSixth(input.readInt32());
                    break;
                case 58:
                    setSeventh(input.readBytes());
                    break;
                case 64:
                    setEighth(input.readInt32());
                    break;
                case 74:
                    setNinth(input.readBytes());
                    break;
                case 80:
                    setTenth(input.readInt32());
                    break;
                case 90:
                    setEleventh(input.readBytes());
                    break;
                case 96:
                    setTwelfth(input.readInt32());
                    break;
                case 106:
                    setThirteenth(input.readBytes());
                    break;
                case 114:
                    setFourteenth(input.readBytes());
                    break;
                // Unrecognised keys go to parseUnknownField. When it returns true the loop keeps
                // reading, and when it returns false parsing stops and the partly filled message
                // is returned.
                default:
                    if (parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Writes only present fields, in ascending field number, the same order in which
     * getSerializedSize() sums them. For example, with only third set to 0, field 3 is still
     * written, because presence and not value decides.
     */
    @Override // com.google.protobuf.micro.MessageMicro
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasFirst()) {
            output.writeBytes(1, getFirst());
        }
        if (hasSecond()) {
            output.writeBytes(2, getSecond());
        }
        if (hasThird()) {
            output.writeInt32(3, getThird());
        }
        if (hasFourth()) {
            output.writeBytes(4, getFourth());
        }
        if (hasFifth()) {
            output.writeBytes(5, getFifth());
        }
        if (hasSixth()) {
            output.writeInt32(6, getSixth());
        }
        if (hasSeventh()) {
            output.writeBytes(7, getSeventh());
        }
        if (hasEighth()) {
            output.writeInt32(8, getEighth());
        }
        if (hasNinth()) {
            output.writeBytes(9, getNinth());
        }
        if (hasTenth()) {
            output.writeInt32(10, getTenth());
        }
        if (hasEleventh()) {
            output.writeBytes(11, getEleventh());
        }
        if (hasTwelfth()) {
            output.writeInt32(12, getTwelfth());
        }
        if (hasThirteenth()) {
            output.writeBytes(13, getThirteenth());
        }
        if (hasFourteenth()) {
            output.writeBytes(14, getFourteenth());
        }
    }

    public ByteStringMicro getFifth() {
        return this.fifth;
    }

    public int getTwelfth() {
        return this.twelfth;
    }

    /**
     * Each setter raises the field's flag and stores the value, then returns this so calls can be
     * chained; none of them touches cachedSize.
     */
    public UgcRequest setFifth(ByteStringMicro value) {
        this.fifthSet = true;
        this.fifth = value;
        return this;
    }

    public UgcRequest setTwelfth(int value) {
        this.twelfthSet = true;
        this.twelfth = value;
        return this;
    }

    public UgcRequest setFirst(ByteStringMicro value) {
        this.firstSet = true;
        this.first = value;
        return this;
    }

    public UgcRequest setEleventh(ByteStringMicro value) {
        this.eleventhSet = true;
        this.eleventh = value;
        return this;
    }

    public UgcRequest setEighth(int value) {
        this.eighthSet = true;
        this.eighth = value;
        return this;
    }

    public UgcRequest setTenth(int value) {
        this.tenthSet = true;
        this.tenth = value;
        return this;
    }

    public UgcRequest setThird(int value) {
        this.thirdSet = true;
        this.third = value;
        return this;
    }

    public UgcRequest setSecond(ByteStringMicro value) {
        this.secondSet = true;
        this.second = value;
        return this;
    }

    public UgcRequest setFourth(ByteStringMicro value) {
        this.fourthSet = true;
        this.fourth = value;
        return this;
    }

    public UgcRequest setNinth(ByteStringMicro value) {
        this.ninthSet = true;
        this.ninth = value;
        return this;
    }

    public UgcRequest setSixth(int value) {
        this.sixthSet = true;
        this.sixth = value;
        return this;
    }

    public UgcRequest setSeventh(ByteStringMicro value) {
        this.seventhSet = true;
        this.seventh = value;
        return this;
    }

    public UgcRequest setThirteenth(ByteStringMicro value) {
        this.thirteenthSet = true;
        this.thirteenth = value;
        return this;
    }

    public UgcRequest setFourteenth(ByteStringMicro value) {
        this.fourteenthSet = true;
        this.fourteenth = value;
        return this;
    }

    /**
     * Resets every field through its own clear method, then sets cachedSize to -1 so that the next
     * getCachedSize() call recomputes the size from scratch.
     */
    public final UgcRequest clear() {
        clearFirst();
        clearSecond();
        clearThird();
        clearFourth();
        clearFifth();
        clearSixth();
        clearSeventh();
        clearEighth();
        clearNinth();
        clearTenth();
        clearEleventh();
        clearTwelfth();
        clearThirteenth();
        clearFourteenth();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each clear method drops the presence flag and restores the constructor default, so a cleared
     * field is no longer sized or written.
     */
    public UgcRequest clearFifth() {
        this.fifthSet = false;
        this.fifth = ByteStringMicro.EMPTY;
        return this;
    }

    public UgcRequest clearTwelfth() {
        this.twelfthSet = false;
        this.twelfth = 0;
        return this;
    }

    public UgcRequest clearFirst() {
        this.firstSet = false;
        this.first = ByteStringMicro.EMPTY;
        return this;
    }

    public UgcRequest clearEleventh() {
        this.eleventhSet = false;
        this.eleventh = ByteStringMicro.EMPTY;
        return this;
    }

    public UgcRequest clearEighth() {
        this.eighthSet = false;
        this.eighth = 0;
        return this;
    }

    public UgcRequest clearTenth() {
        this.tenthSet = false;
        this.tenth = 0;
        return this;
    }

    public UgcRequest clearThird() {
        this.thirdSet = false;
        this.third = 0;
        return this;
    }

    public UgcRequest clearSecond() {
        this.secondSet = false;
        this.second = ByteStringMicro.EMPTY;
        return this;
    }

    public UgcRequest clearFourth() {
        this.fourthSet = false;
        this.fourth = ByteStringMicro.EMPTY;
        return this;
    }

    public UgcRequest clearNinth() {
        this.ninthSet = false;
        this.ninth = ByteStringMicro.EMPTY;
        return this;
    }

    /**
     * Restores -1 rather than 0, matching the constructor's default for this field.
     */
    public UgcRequest clearSixth() {
        this.sixthSet = false;
        this.sixth = -1;
        return this;
    }

    public UgcRequest clearSeventh() {
        this.seventhSet = false;
        this.seventh = ByteStringMicro.EMPTY;
        return this;
    }

    public UgcRequest clearThirteenth() {
        this.thirteenthSet = false;
        this.thirteenth = ByteStringMicro.EMPTY;
        return this;
    }

    public UgcRequest clearFourteenth() {
        this.fourteenthSet = false;
        this.fourteenth = ByteStringMicro.EMPTY;
        return this;
    }
}
