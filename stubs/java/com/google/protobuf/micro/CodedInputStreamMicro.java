/*
 * Stand-in for the protobuf-micro runtime, which no registry serves: reads the protobuf wire
 * format from a byte array. Tags are varints of field << 3 | wire type; readTag returns 0 at the
 * end of the input and at the end of a nested message. Running past the end of the input or of a
 * nested message throws InvalidProtocolBufferMicroException.
 */
package com.google.protobuf.micro;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class CodedInputStreamMicro {
    private final byte[] buffer;
    private int position;
    /** End of the message being read: the input's end, or a nested message's end. */
    private int limit;

    CodedInputStreamMicro(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    public int readTag() throws IOException {
        if (position == limit) {
            return 0;
        }
        int tag = (int) readVarint();
        if (tag >>> 3 == 0) {
            throw new InvalidProtocolBufferMicroException("invalid tag " + tag);
        }
        return tag;
    }

    /** int32: a negative value arrives sign-extended to ten bytes; the low 32 bits are kept. */
    public int readInt32() throws IOException {
        return (int) readVarint();
    }

    public long readInt64() throws IOException {
        return readVarint();
    }

    /** uint32: the 32 bits as an unsigned varint of at most five bytes. */
    public int readUInt32() throws IOException {
        return (int) readVarint();
    }

    /** uint64: the 64 bits as an unsigned varint. */
    public long readUInt64() throws IOException {
        return readVarint();
    }

    /** sint32: zig-zag, so small negative values stay short. */
    public int readSInt32() throws IOException {
        int n = (int) readVarint();
        return (n >>> 1) ^ -(n & 1);
    }

    public boolean readBool() throws IOException {
        return readVarint() != 0;
    }

    /** Eight bytes, little-endian IEEE 754 bits. */
    public double readDouble() throws IOException {
        long bits = 0;
        for (int i = 0; i < 8; i++) {
            bits |= (readByte() & 0xFFL) << (8 * i);
        }
        return Double.longBitsToDouble(bits);
    }

    public String readString() throws IOException {
        return new String(readLengthDelimited(), StandardCharsets.UTF_8);
    }

    public ByteStringMicro readBytes() throws IOException {
        return new ByteStringMicro(readLengthDelimited());
    }

    /** Reads a length prefix and merges that many bytes into the message. */
    public void readMessage(MessageMicro message) throws IOException {
        int length = readLength();
        int outerLimit = limit;
        limit = position + length;
        message.mergeFrom(this);
        if (position != limit) {
            throw new InvalidProtocolBufferMicroException("nested message ended early");
        }
        limit = outerLimit;
    }

    /** Skips one field of any wire type; false on an end-group tag, which ends a group. */
    boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readVarint();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(readLength());
                return true;
            case 3: {
                int inner;
                do {
                    inner = readTag();
                    if (inner == 0) {
                        throw new InvalidProtocolBufferMicroException("truncated group");
                    }
                } while (skipField(inner));
                if (inner != ((tag & ~7) | 4)) {
                    throw new InvalidProtocolBufferMicroException("mismatched end-group tag");
                }
                return true;
            }
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new InvalidProtocolBufferMicroException("invalid wire type " + (tag & 7));
        }
    }

    private long readVarint() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readByte();
            result |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferMicroException("malformed varint");
    }

    private int readLength() throws IOException {
        long length = readVarint();
        if (length < 0 || length > limit - position) {
            throw new InvalidProtocolBufferMicroException("truncated length-delimited field");
        }
        return (int) length;
    }

    private byte[] readLengthDelimited() throws IOException {
        int length = readLength();
        byte[] data = new byte[length];
        System.arraycopy(buffer, position, data, 0, length);
        position += length;
        return data;
    }

    private byte readByte() throws IOException {
        if (position == limit) {
            throw new InvalidProtocolBufferMicroException("truncated input");
        }
        return buffer[position++];
    }

    private void skip(int count) throws IOException {
        if (count > limit - position) {
            throw new InvalidProtocolBufferMicroException("truncated input");
        }
        position += count;
    }
}
