/*
 * Stand-in for the protobuf-micro runtime, which no registry serves: the base of every message.
 * A message reads itself in mergeFrom and writes itself in writeTo; getCachedSize gives the size
 * last computed (computing it if none is) and getSerializedSize computes the size and caches it.
 * toByteArray is the one entry that encodes.
 */
package com.google.protobuf.micro;

import java.io.IOException;

public abstract class MessageMicro {
    public abstract MessageMicro mergeFrom(CodedInputStreamMicro input) throws IOException;

    public abstract void writeTo(CodedOutputStreamMicro output) throws IOException;

    public abstract int getCachedSize();

    public abstract int getSerializedSize();

    /** Merges a whole encoded message. */
    public MessageMicro mergeFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        try {
            return mergeFrom(new CodedInputStreamMicro(data));
        } catch (InvalidProtocolBufferMicroException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferMicroException(e.getMessage());
        }
    }

    /** Sizes the whole tree afresh, then writes it into an array of exactly that size. */
    public byte[] toByteArray() {
        byte[] data = new byte[getSerializedSize()];
        CodedOutputStreamMicro output = new CodedOutputStreamMicro(data);
        try {
            writeTo(output);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (output.spaceLeft() != 0) {
            throw new IllegalStateException("wrote fewer bytes than the computed size");
        }
        return data;
    }

    /** Skips a field no case matched; false on an end-group tag, which stops the parse. */
    protected boolean parseUnknownField(CodedInputStreamMicro input, int tag) throws IOException {
        return input.skipField(tag);
    }
}
