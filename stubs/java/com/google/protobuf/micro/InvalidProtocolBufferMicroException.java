/*
 * Stand-in for the protobuf-micro runtime, which no registry serves: the failure raised when
 * bytes cannot be read as a message (truncated input, a malformed varint, an invalid tag or
 * wire type). It is an IOException, as the stream reads that raise it declare.
 */
package com.google.protobuf.micro;

import java.io.IOException;

public class InvalidProtocolBufferMicroException extends IOException {
    public InvalidProtocolBufferMicroException(String message) {
        super(message);
    }
}
