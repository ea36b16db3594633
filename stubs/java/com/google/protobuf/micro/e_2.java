/*
 * Stand-in for the protobuf-micro runtime, short-name set: e_2 is MessageMicro under the names
 * BubbleResponse and Payload use: c = mergeFrom, i = writeTo, f = parseUnknownField,
 * d = mergeFrom(byte[]); a() and b() are the inherited size pair. Streams are always b_2 and c_2,
 * so an e_2 message nests in a MessageMicro one and the other way round.
 */
package com.google.protobuf.micro;

import java.io.IOException;

public abstract class e_2 extends MessageMicro {
    public abstract e_2 c(b_2 input) throws IOException;

    public abstract void i(c_2 output) throws IOException;

    @Override
    public MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException {
        return c((b_2) input);
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        i((c_2) output);
    }

    public e_2 d(byte[] data) throws d_2 {
        try {
            return (e_2) mergeFrom(data);
        } catch (InvalidProtocolBufferMicroException e) {
            throw new d_2(e.getMessage());
        }
    }

    protected boolean f(b_2 input, int tag) throws IOException {
        return parseUnknownField(input, tag);
    }
}
