/*
 * Stand-in for the protobuf-micro runtime, which no registry serves: writes the protobuf wire
 * format into a byte array sized beforehand, and computes the sizes the writes take. Each field
 * is a varint tag (field << 3 | wire type) and a value. An int32 that is negative is
 * sign-extended to ten bytes, a uint32 takes at most five, and a sint32 is zig-zag encoded so
 * small negative values stay short.
 */
package com.google.protobuf.micro;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class CodedOutputStreamMicro {
    private final byte[] buffer;
    private int position;

    CodedOutputStreamMicro(byte[] buffer) {
        this.buffer = buffer;
    }

    /** Bytes still free; 0 once a message has filled the array sized for it. */
    int spaceLeft() {
        return buffer.length - position;
    }

    public static int computeInt32Size(int field, int value) {
        return tagSize(field) + computeInt32SizeNoTag(value);
    }

    public static int computeInt32SizeNoTag(int value) {
        return varintSize(value);
    }

    public static int computeInt64Size(int field, long value) {
        return tagSize(field) + computeInt64SizeNoTag(value);
    }

    public static int computeInt64SizeNoTag(long value) {
        return varintSize(value);
    }

    public static int computeUInt32Size(int field, int value) {
        return tagSize(field) + varintSize(value & 0xFFFFFFFFL);
    }

    public static int computeSInt32Size(int field, int value) {
        return tagSize(field) + computeSInt32SizeNoTag(value);
    }

    public static int computeSInt32SizeNoTag(int value) {
        return varintSize(zigZag(value));
    }

    public static int computeUInt64Size(int field, long value) {
        return tagSize(field) + varintSize(value);
    }

    public static int computeBoolSize(int field, boolean value) {
        return tagSize(field) + 1;
    }

    public static int computeDoubleSize(int field, double value) {
        return tagSize(field) + 8;
    }

    public static int computeStringSize(int field, String value) {
        return tagSize(field) + computeStringSizeNoTag(value);
    }

    public static int computeStringSizeNoTag(String value) {
        return lengthDelimitedSize(value.getBytes(StandardCharsets.UTF_8).length);
    }

    public static int computeBytesSize(int field, ByteStringMicro value) {
        return tagSize(field) + computeBytesSizeNoTag(value);
    }

    public static int computeBytesSizeNoTag(ByteStringMicro value) {
        return lengthDelimitedSize(value.bytes.length);
    }

    /** Recomputes the nested message's size, so a later writeMessage can use its cached size. */
    public static int computeMessageSize(int field, MessageMicro value) {
        return tagSize(field) + lengthDelimitedSize(value.getSerializedSize());
    }

    public void writeInt32(int field, int value) throws IOException {
        writeTag(field, 0);
        writeVarint(value);
    }

    public void writeInt64(int field, long value) throws IOException {
        writeTag(field, 0);
        writeVarint(value);
    }

    public void writeUInt32(int field, int value) throws IOException {
        writeTag(field, 0);
        writeVarint(value & 0xFFFFFFFFL);
    }

    public void writeSInt32(int field, int value) throws IOException {
        writeTag(field, 0);
        writeVarint(zigZag(value));
    }

    public void writeUInt64(int field, long value) throws IOException {
        writeTag(field, 0);
        writeVarint(value);
    }

    public void writeBool(int field, boolean value) throws IOException {
        writeTag(field, 0);
        writeVarint(value ? 1 : 0);
    }

    public void writeDouble(int field, double value) throws IOException {
        writeTag(field, 1);
        long bits = Double.doubleToLongBits(value);
        for (int i = 0; i < 8; i++) {
            buffer[position++] = (byte) (bits >>> (8 * i));
        }
    }

    public void writeString(int field, String value) throws IOException {
        writeTag(field, 2);
        writeLengthDelimited(value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeBytes(int field, ByteStringMicro value) throws IOException {
        writeTag(field, 2);
        writeLengthDelimited(value.bytes);
    }

    /** The length prefix is the size cached by the message's last size computation. */
    public void writeMessage(int field, MessageMicro value) throws IOException {
        writeTag(field, 2);
        writeVarint(value.getCachedSize());
        value.writeTo(this);
    }

    static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    static int lengthDelimitedSize(int length) {
        return varintSize(length) + length;
    }

    private static int tagSize(int field) {
        return varintSize(field << 3);
    }

    private static long zigZag(int value) {
        return ((value << 1) ^ (value >> 31)) & 0xFFFFFFFFL;
    }

    private void writeTag(int field, int wireType) {
        writeVarint((field << 3) | wireType);
    }

    private void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            buffer[position++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buffer[position++] = (byte) value;
    }

    private void writeLengthDelimited(byte[] data) {
        writeVarint(data.length);
        System.arraycopy(data, 0, buffer, position, data.length);
        position += data.length;
    }
}
