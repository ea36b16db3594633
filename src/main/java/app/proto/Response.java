/*
 * Pairs an optional int code with a repeated list of Record messages. mergeFrom sets code and
 * appends each embedded record it reads. getSerializedSize() and writeTo emit code first, then
 * every record in list order. allRecordsInitialized checks each record's required fields.
 */
package app.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Response extends MessageMicro {

    public static final int TAG_CODE = 1;
    public static final int TAG_RECORD = 2;
    private boolean hasCode;
    private int code = 0;
    /**
     * Shared immutable empty list until addRecord allocates an ArrayList; clearRecords swaps the
     * empty list back in.
     */
    private List<Record> records = Collections.emptyList();
    private int memoizedSize = -1;

    public static Response parseFrom(CodedInputStreamMicro input) throws java.io.IOException {
        return new Response().mergeFrom(input);
    }

    public static Response parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (Response) new Response().mergeFrom(data);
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
        if (hasCode()) total += CodedOutputStreamMicro.computeUInt32Size(TAG_CODE, getCode());
        for (Record inner : getRecordList()) {
            total += CodedOutputStreamMicro.computeMessageSize(TAG_RECORD, inner);
        }
        memoizedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
        if (hasCode()) output.writeUInt32(TAG_CODE, getCode());
        for (Record inner : getRecordList()) {
            output.writeMessage(TAG_RECORD, inner);
        }
    }

    public Response addRecord(Record value) {
        if (value == null) return this;
        // Only an empty list is replaced, so the first add after construction or clearRecords
        // allocates and later adds append. A null value is dropped.
        if (records.isEmpty()) {
            records = new ArrayList<>();
        }
        records.add(value);
        return this;
    }

    public final Response clear() {
        clearCode();
        clearRecords();
        memoizedSize = -1;
        return this;
    }

    public Response clearCode() {
        hasCode = false;
        code = 0;
        return this;
    }

    public Response clearRecords() {
        records = Collections.emptyList();
        return this;
    }

    public int getCode() {
        return code;
    }

    public Record getRecord(int index) {
        return records.get(index);
    }

    public int getRecordCount() {
        return records.size();
    }

    public List<Record> getRecordList() {
        return records;
    }

    public boolean hasCode() {
        return hasCode;
    }

    public final boolean allRecordsInitialized() {
        // Returns false at the first record missing a field that allRequiredPresent requires; with
        // no records it returns true.
        for (Record inner : getRecordList()) {
            if (!inner.allRequiredPresent()) return false;
        }
        return true;
    }

    @Override
    public Response mergeFrom(CodedInputStreamMicro input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                // Labels: code is 1 << 3 | 0 = 8 and record is 2 << 3 | 2 = 18. Each record entry
                // becomes a new Record, appended in stream order.
                case (TAG_CODE << 3) | 0: setCode(input.readUInt32()); break;
                case (TAG_RECORD << 3) | 2: {
                    Record inner = new Record();
                    input.readMessage(inner);
                    addRecord(inner);
                    break;
                }
                default:
                    if (!parseUnknownField(input, tag)) return this;
            }
        }
    }

    public Response setCode(int value) {
        hasCode = true;
        this.code = value;
        return this;
    }

    public Response setRecord(int index, Record value) {
        // Replaces an existing record. The index must already be in range, and null is ignored.
        if (value == null) return this;
        records.set(index, value);
        return this;
    }
}
