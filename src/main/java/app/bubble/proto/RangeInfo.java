/*
 * Message carried as UgcResponse fields 3 and 8. Its fields are not known here, so it reads by
 * skipping every field and writes none.
 */
package app.bubble.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class RangeInfo extends MessageMicro {
    @Override
    public RangeInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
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
