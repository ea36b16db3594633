/*
 * Stand-in for the map SDK's UgcEventInquiryConfig message, which no registry serves; here it is
 * UgcEventInquiry field 1. Its fields are not known, so it reads by skipping every field and writes
 * none.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class UgcEventInquiryConfig extends MessageMicro {
    @Override
    public UgcEventInquiryConfig mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) {
    }

    @Override
    public int getCachedSize() {
        return 0;
    }

    @Override
    public int getSerializedSize() {
        return 0;
    }

    /** No field is known, so none is required. */
    public final boolean isInitialized() {
        return true;
    }
}
