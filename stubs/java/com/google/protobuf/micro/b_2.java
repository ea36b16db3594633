/*
 * Stand-in for the protobuf-micro runtime, short-name set: b_2 is CodedInputStreamMicro under the
 * name BubbleResponse and Payload read from. It adds u = readMessage, and l returns its bytes as
 * a_2. The runtime makes every input stream a b_2, so one stream serves both sets of messages.
 */
package com.google.protobuf.micro;

import java.io.IOException;

public class b_2 extends CodedInputStreamMicro {
    b_2(byte[] buffer) {
        super(buffer);
    }

    public void u(MessageMicro message) throws IOException {
        readMessage(message);
    }

    public a_2 l() throws IOException {
        return new a_2(readBytes().bytes);
    }
}
