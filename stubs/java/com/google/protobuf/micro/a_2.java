/*
 * Stand-in for the protobuf-micro runtime, short-name set: a_2 is ByteStringMicro under the name
 * BubbleResponse uses for its byte fields; c is the empty value.
 */
package com.google.protobuf.micro;

public class a_2 extends ByteStringMicro {
    public static final a_2 c = new a_2(new byte[0]);

    a_2(byte[] bytes) {
        super(bytes);
    }

    /** Copies the given bytes into a new byte string. */
    public static a_2 copyFrom(byte[] data) {
        return new a_2(data.clone());
    }
}
