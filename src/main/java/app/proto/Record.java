/*
 * Carries nine optional fields: six ints handled through the uint32 calls, two byte strings key
 * and value, and an int timestamp that uses the int32 calls instead. Each field has a has-flag
 * that decides whether getSerializedSize() counts it and writeTo emits it, in order from recordId
 * through timestamp. allRequiredPresent treats six of the fields as mandatory, and Response uses it
 * to check its records. mergeFrom routes each value to its setter, keeping the last occurrence of
 * any field.
 */
package app.proto;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

public final class Record extends MessageMicro {

    /**
     * The constants are declared out of numeric order, but getSerializedSize(), writeTo and
     * mergeFrom all go by field number, 1 through 9.
     */
    public static final int TAG_VALUE = 8;
    public static final int TAG_TIMESTAMP = 9;
    public static final int TAG_RECORD_ID = 1;
    public static final int TAG_PRIORITY = 2;
    public static final int TAG_STATUS = 3;
    public static final int TAG_WEIGHT = 4;
    public static final int TAG_OFFSET = 5;
    public static final int TAG_LENGTH = 6;
    public static final int TAG_KEY = 7;
    private boolean hasRecordId;
    private boolean hasPriority;
    private boolean hasStatus;
    private boolean hasWeight;
    private boolean hasOffset;
    private boolean hasLength;
    private boolean hasKey;
    private boolean hasValue;
    private boolean hasTimestamp;
    private int recordId;
    private int priority;
    private int status;
    private int weight;
    private int offset;
    private int length;
    /**
     * key and value start as ByteStringMicro.EMPTY, and clearKey and clearValue restore it. hasKey
     * and hasValue, not the content, record whether they were set.
     */
    private ByteStringMicro key;
    private ByteStringMicro value;
    private int timestamp;
    private int memoizedSize;

    {
        recordId = 0;
        priority = 0;
        status = 0;
        weight = 0;
        offset = 0;
        length = 0;
        key = ByteStringMicro.EMPTY;
        value = ByteStringMicro.EMPTY;
        timestamp = 0;
        memoizedSize = -1;
    }

    public static Record parseFrom(CodedInputStreamMicro input) throws java.io.IOException {
        return new Record().mergeFrom(input);
    }

    public static Record parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (Record) new Record().mergeFrom(data);
    }

    public int getTimestamp() {
        return timestamp;
    }

    public int getRecordId() {
        return recordId;
    }

    public boolean hasLength() {
        return hasLength;
    }

    public boolean hasOffset() {
        return hasOffset;
    }

    public boolean hasPriority() {
        return hasPriority;
    }

    public boolean hasKey() {
        return hasKey;
    }

    public boolean hasWeight() {
        return hasWeight;
    }

    public boolean hasStatus() {
        return hasStatus;
    }

    public boolean hasValue() {
        return hasValue;
    }

    public boolean hasTimestamp() {
        return hasTimestamp;
    }

    public boolean hasRecordId() {
        return hasRecordId;
    }

    public final boolean allRequiredPresent() {
        // recordId, priority, status, weight, offset and key must all be set; length, value and
        // timestamp are optional. Example: a record with everything set but offset returns false
        // at the offset check.
        if (!hasRecordId) return false;
        if (!hasPriority) return false;
        if (!hasStatus) return false;
        if (!hasWeight) return false;
        if (!hasOffset) return false;
        if (!hasKey) return false;
        return true;
    }

    @Override
    public Record mergeFrom(CodedInputStreamMicro input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                // Labels are the field number << 3 | wire type: recordId 8, priority 16, status
                // 24, weight 32, offset 40, length 48.
                case (TAG_RECORD_ID << 3) | 0: setRecordId(input.readUInt32()); break;
                case (TAG_PRIORITY << 3) | 0: setPriority(input.readUInt32()); break;
                case (TAG_STATUS << 3) | 0: setStatus(input.readUInt32()); break;
                case (TAG_WEIGHT << 3) | 0: setWeight(input.readUInt32()); break;
                case (TAG_OFFSET << 3) | 0: setOffset(input.readUInt32()); break;
                case (TAG_LENGTH << 3) | 0: setLength(input.readUInt32()); break;
                // key (7 << 3 | 2 = 58) and value (8 << 3 | 2 = 66) are length-delimited and read
                // as bytes. timestamp (9 << 3 | 0 = 72) is the only int read as int32.
                case (TAG_KEY << 3) | 2: setKey(input.readBytes()); break;
                case (TAG_VALUE << 3) | 2: setValue(input.readBytes()); break;
                case (TAG_TIMESTAMP << 3) | 0: setTimestamp(input.readInt32()); break;
                default:
                    // Unmatched keys, including a known field number with an unexpected wire type,
                    // go to parseUnknownField. A false result ends parsing with the fields set so
                    // far.
                    if (!parseUnknownField(input, tag)) return this;
            }
        }
    }

    public Record setLength(int value) {
        hasLength = true;
        this.length = value;
        return this;
    }

    public Record setOffset(int value) {
        hasOffset = true;
        this.offset = value;
        return this;
    }

    public Record setPriority(int value) {
        hasPriority = true;
        this.priority = value;
        return this;
    }

    public Record setKey(ByteStringMicro value) {
        // The flag is set whatever the content, so any key passed here satisfies
        // allRequiredPresent and is written by writeTo.
        hasKey = true;
        this.key = value;
        return this;
    }

    public Record setWeight(int value) {
        hasWeight = true;
        this.weight = value;
        return this;
    }

    public Record setStatus(int value) {
        hasStatus = true;
        this.status = value;
        return this;
    }

    public Record setValue(ByteStringMicro value) {
        hasValue = true;
        this.value = value;
        return this;
    }

    public Record setTimestamp(int value) {
        hasTimestamp = true;
        this.timestamp = value;
        return this;
    }

    public Record setRecordId(int value) {
        hasRecordId = true;
        this.recordId = value;
        return this;
    }

    // Cached serialized size, computed on first use.
    @Override
    public int getCachedSize() {
        if (memoizedSize < 0) { getSerializedSize(); }
        return memoizedSize;
    }

    // Computes the serialized size and caches it.
    @Override
    public int getSerializedSize() {
        int total = 0;
        if (hasRecordId()) total += CodedOutputStreamMicro.computeUInt32Size(TAG_RECORD_ID, getRecordId());
        if (hasPriority()) total += CodedOutputStreamMicro.computeUInt32Size(TAG_PRIORITY, getPriority());
        if (hasStatus()) total += CodedOutputStreamMicro.computeUInt32Size(TAG_STATUS, getStatus());
        if (hasWeight()) total += CodedOutputStreamMicro.computeUInt32Size(TAG_WEIGHT, getWeight());
        if (hasOffset()) total += CodedOutputStreamMicro.computeUInt32Size(TAG_OFFSET, getOffset());
        if (hasLength()) total += CodedOutputStreamMicro.computeUInt32Size(TAG_LENGTH, getLength());
        if (hasKey()) total += CodedOutputStreamMicro.computeBytesSize(TAG_KEY, getKey());
        if (hasValue()) total += CodedOutputStreamMicro.computeBytesSize(TAG_VALUE, getValue());
        // timestamp alone is sized as int32, matching writeTo. The other ints are uint32 in both,
        // and the byte fields use computeBytesSize with writeBytes.
        if (hasTimestamp()) total += CodedOutputStreamMicro.computeInt32Size(TAG_TIMESTAMP, getTimestamp());
        memoizedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
        // Order and checks must match getSerializedSize(). A field added here needs the same
        // has-check and the paired size term there, or getCachedSize() reports a size that differs
        // from the bytes written.
        if (hasRecordId()) output.writeUInt32(TAG_RECORD_ID, getRecordId());
        if (hasPriority()) output.writeUInt32(TAG_PRIORITY, getPriority());
        if (hasStatus()) output.writeUInt32(TAG_STATUS, getStatus());
        if (hasWeight()) output.writeUInt32(TAG_WEIGHT, getWeight());
        if (hasOffset()) output.writeUInt32(TAG_OFFSET, getOffset());
        if (hasLength()) output.writeUInt32(TAG_LENGTH, getLength());
        if (hasKey()) output.writeBytes(TAG_KEY, getKey());
        if (hasValue()) output.writeBytes(TAG_VALUE, getValue());
        if (hasTimestamp()) output.writeInt32(TAG_TIMESTAMP, getTimestamp());
    }

    public final Record clear() {
        clearRecordId();
        clearPriority();
        clearStatus();
        clearWeight();
        clearOffset();
        clearLength();
        clearKey();
        clearValue();
        clearTimestamp();
        // Resetting to -1 makes the next getCachedSize() call recompute the size. The per-field
        // clearers below restore each default and drop its flag.
        memoizedSize = -1;
        return this;
    }

    public Record clearLength() {
        hasLength = false;
        length = 0;
        return this;
    }

    public Record clearOffset() {
        hasOffset = false;
        offset = 0;
        return this;
    }

    public Record clearPriority() {
        hasPriority = false;
        priority = 0;
        return this;
    }

    public Record clearKey() {
        hasKey = false;
        key = ByteStringMicro.EMPTY;
        return this;
    }

    public Record clearWeight() {
        hasWeight = false;
        weight = 0;
        return this;
    }

    public Record clearStatus() {
        hasStatus = false;
        status = 0;
        return this;
    }

    public Record clearValue() {
        hasValue = false;
        value = ByteStringMicro.EMPTY;
        return this;
    }

    public Record clearTimestamp() {
        hasTimestamp = false;
        timestamp = 0;
        return this;
    }

    public Record clearRecordId() {
        hasRecordId = false;
        recordId = 0;
        return this;
    }

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }

    public int getPriority() {
        return priority;
    }

    public ByteStringMicro getKey() {
        return key;
    }

    public int getWeight() {
        return weight;
    }

    public int getStatus() {
        return status;
    }

    public ByteStringMicro getValue() {
        return value;
    }
}
