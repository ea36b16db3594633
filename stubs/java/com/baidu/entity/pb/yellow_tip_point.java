/*
 * Stand-in for the map SDK's yellow_tip_point message, which no registry serves; here it is
 * BubbleEntry field 3. Its fields are not known, so it reads by skipping every field and writes
 * none.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class yellow_tip_point extends MessageMicro {
    @Override
    public yellow_tip_point mergeFrom(CodedInputStreamMicro input) throws IOException {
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
}
