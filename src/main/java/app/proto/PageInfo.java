/*
 * Protobuf-micro message with two optional int fields, numbers 1 and 2, each paired with a
 * presence flag. mergeFrom reads tags until 0 and sets fields through their setters. b computes
 * the encoded size from the flagged fields only and caches it, and a reuses that cached value.
 * writeTo emits the same fields in the same order. Field 1 is an int32, field 2 a zig-zag
 * sint32, so the two encode differently.
 */
package app.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class PageInfo extends MessageMicro {
    private int pageNumber = 0;
    private int pageSize = 0;
    /**
     * -1 means not yet computed. Only getSerializedSize() and clear() change it; the setters leave
     * it as it is.
     */
    private int cachedSize = -1;
    public static final int PAGE_NUMBER_FIELD_NUMBER = 1;

    /**
     * The presence flags separate an explicit zero from an unset field; only flagged fields are
     * counted and written.
     */
    private boolean hasPageNumber;
    public static final int PAGE_SIZE_FIELD_NUMBER = 2;

    private boolean hasPageSize;

    public static PageInfo parseFrom(CodedInputStreamMicro input) throws IOException {
        return new PageInfo().mergeFrom(input);
    }

    public static PageInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (PageInfo) new PageInfo().mergeFrom(data);
    }

    @Override // com.google.protobuf.micro.MessageMicro
    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    @Override // com.google.protobuf.micro.MessageMicro
    public int getSerializedSize() {
        int size = 0;
        if (hasPageNumber()) {
            size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getPageNumber());
        }
        if (hasPageSize()) {
            size += CodedOutputStreamMicro.computeSInt32Size(2, getPageSize());
        }
        cachedSize = size;
        return size;
    }

    @Override // com.google.protobuf.micro.MessageMicro
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasPageNumber()) {
            output.writeInt32(1, getPageNumber());
        }
        if (hasPageSize()) {
            output.writeSInt32(2, getPageSize());
        }
    }

    /**
     * Resets both fields and their flags, and invalidates the cached size so the next
     * getCachedSize() recomputes it.
     */
    public final PageInfo clear() {
        clearPageNumber();
        clearPageSize();
        cachedSize = -1;
        return this;
    }

    public PageInfo clearPageSize() {
        hasPageSize = false;
        pageSize = 0;
        return this;
    }

    public PageInfo clearPageNumber() {
        hasPageNumber = false;
        pageNumber = 0;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public boolean hasPageSize() {
        return hasPageSize;
    }

    public boolean hasPageNumber() {
        return hasPageNumber;
    }

    /**
     * Always true, since the message has no required fields.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PageInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                setPageNumber(input.readInt32());
            } else if (tag != 16) {
                if (!parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                setPageSize(input.readSInt32());
            }
        }
    }

    public PageInfo setPageSize(int value) {
        hasPageSize = true;
        pageSize = value;
        return this;
    }

    public PageInfo setPageNumber(int value) {
        hasPageNumber = true;
        pageNumber = value;
        return this;
    }
}
