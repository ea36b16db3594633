/*
 * Pairs an optional nested Timestamp under field 1 with an optional byte-string payload under
 * field 2, each tracked by a has-flag. mergeFrom parses a field-1 record into a fresh Timestamp
 * and hands it to setTime. getSerializedSize() adds the nested and byte sizes into memoizedSize,
 * and writeTo emits the same fields in the same order. The time field stays null until set, so
 * hasTime must be checked before reading it.
 */
package app.bubble.proto;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class SegmentStep extends MessageMicro {
    public static SegmentStep parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (SegmentStep) new SegmentStep().mergeFrom(data);
    }

    public static SegmentStep parseFrom(CodedInputStreamMicro input) throws IOException {
        return new SegmentStep().mergeFrom(input);
    }

    public final SegmentStep clear() {
        clearTime();
        clearPayload();
        this.memoizedSize = -1;
        return this;
    }

    public SegmentStep clearPayload() {
        this.hasPayload = false;
        this.payload = ByteStringMicro.EMPTY;
        return this;
    }

    public SegmentStep clearTime() {
        this.hasTime = false;
        this.time = null;
        return this;
    }

    public ByteStringMicro getPayload() {
        return this.payload;
    }

    public Timestamp getTime() {
        return this.time;
    }

    public boolean hasPayload() {
        return this.hasPayload;
    }

    public boolean hasTime() {
        return this.hasTime;
    }

    public final boolean isInitialized() {
        return true;
    }

    public SegmentStep setPayload(ByteStringMicro value) {
        this.hasPayload = true;
        this.payload = value;
        return this;
    }

    /**
     * A null timestamp clears the field, so hasTime is true only while time holds an instance.
     */
    public SegmentStep setTime(Timestamp timestamp) {
        if (timestamp == null) {
            return clearTime();
        }
        this.hasTime = true;
        this.time = timestamp;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.memoizedSize < 0) {
            getSerializedSize();
        }
        return this.memoizedSize;
    }

    @Override
    public int getSerializedSize() {
        // A present time adds its nested size under field 1 and a present payload adds its tagged
        // bytes; with neither set, the size is 0.
        int size = hasTime() ? CodedOutputStreamMicro.computeMessageSize(1, getTime()) + 0 : 0;
        if (hasPayload()) {
            size += CodedOutputStreamMicro.computeBytesSize(2, getPayload());
        }
        this.memoizedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasTime()) {
            output.writeMessage(1, getTime());
        }
        if (hasPayload()) {
            output.writeBytes(2, getPayload());
        }
    }

    @Override
    public SegmentStep mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 and tag 18 is field 2, both wire type 2: (1 << 3) | 2 and (2 << 3)
            // | 2. A second time record replaces the first rather than merging into it.
            if (tag == 10) {
                Timestamp timestamp = new Timestamp();
                input.readMessage(timestamp);
                setTime(timestamp);
            } else if (tag == 18) {
                setPayload(input.readBytes());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static final int TIME_FIELD_NUMBER = 1;
    public static final int PAYLOAD_FIELD_NUMBER = 2;
    private boolean hasTime;
    private boolean hasPayload;
    private Timestamp time = null;
    private ByteStringMicro payload = ByteStringMicro.EMPTY;
    /**
     * Minus one means not computed, because an empty step has a real size of 0; only clear()
     * restores it.
     */
    private int memoizedSize = -1;
}
