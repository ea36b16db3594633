/*
 * Stand-in for the protobuf-micro runtime, which no registry serves: an immutable byte string,
 * the value of every bytes field; EMPTY is the empty value.
 */
package com.google.protobuf.micro;

import java.util.Arrays;

public class ByteStringMicro {
    public static final ByteStringMicro EMPTY = new ByteStringMicro(new byte[0]);

    final byte[] bytes;

    ByteStringMicro(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Copies the given bytes into a new byte string. */
    public static ByteStringMicro copyFrom(byte[] data) {
        return new ByteStringMicro(data.clone());
    }

    /** Equal when the contents are equal. */
    @Override
    public boolean equals(Object other) {
        return other instanceof ByteStringMicro
                && Arrays.equals(bytes, ((ByteStringMicro) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
