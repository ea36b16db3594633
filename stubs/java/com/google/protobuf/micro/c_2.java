/*
 * Stand-in for the protobuf-micro runtime, short-name set: c_2 is CodedOutputStreamMicro under
 * the name BubbleResponse and Payload write to. It adds the short names those two call:
 * J = computeStringSize, f = computeBytesSize, g = the bytes size without tag, b = computeBoolSize,
 * N0 = writeString, d0 = writeBytes, Z = writeBool, f0 = writeDouble. The runtime makes every
 * output stream a c_2, so one stream serves both sets of messages.
 */
package com.google.protobuf.micro;

import java.io.IOException;

public class c_2 extends CodedOutputStreamMicro {
    c_2(byte[] buffer) {
        super(buffer);
    }

    public static int J(int field, String value) {
        return computeStringSize(field, value);
    }

    public static int f(int field, a_2 value) {
        return computeBytesSize(field, value);
    }

    public static int g(a_2 value) {
        return lengthDelimitedSize(value.bytes.length);
    }

    public static int b(int field, boolean value) {
        return computeBoolSize(field, value);
    }

    public void N0(int field, String value) throws IOException {
        writeString(field, value);
    }

    public void d0(int field, a_2 value) throws IOException {
        writeBytes(field, value);
    }

    public void Z(int field, boolean value) throws IOException {
        writeBool(field, value);
    }

    public void f0(int field, double value) throws IOException {
        writeDouble(field, value);
    }
}
