/*
 * Wraps a single optional long under field 1, with a has-flag that decides whether it is encoded.
 * mergeFrom stores the value from each tag-8 record, getSerializedSize() caches the encoded size in
 * memoizedSize, and writeTo emits the field only when it is set.
 */
package app.bubble.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class Timestamp extends MessageMicro {
    public static Timestamp parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (Timestamp) new Timestamp().mergeFrom(data);
    }

    public static Timestamp parseFrom(CodedInputStreamMicro input) throws IOException {
        return new Timestamp().mergeFrom(input);
    }

    public final Timestamp clear() {
        clearValue();
        this.memoizedSize = -1;
        return this;
    }

    public Timestamp clearValue() {
        this.hasValue = false;
        // The value is reset to 0 along with the flag, so getValue on a cleared timestamp reads 0
        // and only hasValue shows whether a value was given.
        this.value = 0;
        return this;
    }

    public long getValue() {
        return this.value;
    }

    public boolean hasValue() {
        return this.hasValue;
    }

    public final boolean isInitialized() {
        return true;
    }

    public Timestamp setValue(long value) {
        this.hasValue = true;
        this.value = value;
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
        int size = 0;
        // An unset value gives size 0, which is why the not-computed sentinel has to be -1 rather
        // than 0.
        if (hasValue()) {
            size = CodedOutputStreamMicro.computeUInt64Size(1, getValue());
        }
        this.memoizedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasValue()) {
            output.writeUInt64(1, getValue());
        }
    }

    @Override
    public Timestamp mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is (1 << 3) | 0, field 1 as a varint; a repeated field-1 record replaces
                // the earlier value.
                if (tag != 8) {
                    // A false result from parseUnknownField stops parsing and keeps whatever value
                    // was already read.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    setValue(input.readUInt64());
                }
            } else {
                return this;
            }
        }
    }

    public static final int VALUE_FIELD_NUMBER = 1;
    private boolean hasValue;
    private long value = 0;
    private int memoizedSize = -1;
}
