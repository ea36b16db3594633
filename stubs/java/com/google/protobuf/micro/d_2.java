/*
 * Stand-in for the protobuf-micro runtime, short-name set: d_2 is
 * InvalidProtocolBufferMicroException under the name BubbleResponse and Payload throw.
 */
package com.google.protobuf.micro;

public class d_2 extends InvalidProtocolBufferMicroException {
    public d_2(String message) {
        super(message);
    }
}
