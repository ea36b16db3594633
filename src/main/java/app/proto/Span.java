/*
 * Carries two optional ints, start and end, each with a has-flag that decides whether
 * getSerializedSize() sizes it and writeTo writes it. mergeFrom fills the message from a stream
 * through the setters, and clear() returns it to the unset state with the size cache reset.
 */
package app.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

public final class Span extends MessageMicro {

    public static final int TAG_START = 1;
    public static final int TAG_END = 2;
    private boolean hasStart;
    private boolean hasEnd;
    private int start = 0;
    private int end = 0;
    /**
     * -1 marks the size as not yet computed; getCachedSize() treats any negative value that way.
     */
    private int memoizedSize = -1;

    public static Span parseFrom(CodedInputStreamMicro input) throws java.io.IOException {
        return new Span().mergeFrom(input);
    }

    public static Span parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        // The byte-array mergeFrom is inherited, so the cast is needed to return a Span.
        return (Span) new Span().mergeFrom(data);
    }

    // Cached serialized size, computed on first use.
    @Override
    public int getCachedSize() {
        if (memoizedSize < 0) { getSerializedSize(); }
        return memoizedSize;
    }

    // Computes the serialized size and caches it.
    @Override
    public int getSerializedSize() {
        int total = 0;
        if (hasStart()) total += CodedOutputStreamMicro.computeInt32Size(TAG_START, getStart());
        if (hasEnd()) total += CodedOutputStreamMicro.computeInt32Size(TAG_END, getEnd());
        memoizedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
        // Start precedes end here and in getSerializedSize(). The has-flags, not the values, decide
        // inclusion, so an explicit 0 is still written.
        if (hasStart()) output.writeInt32(TAG_START, getStart());
        if (hasEnd()) output.writeInt32(TAG_END, getEnd());
    }

    public final Span clear() {
        clearStart();
        clearEnd();
        memoizedSize = -1;
        return this;
    }

    public Span clearEnd() {
        hasEnd = false;
        end = 0;
        return this;
    }

    public Span clearStart() {
        hasStart = false;
        start = 0;
        return this;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public boolean hasEnd() {
        return hasEnd;
    }

    public boolean hasStart() {
        return hasStart;
    }

    public final boolean alwaysInitialized() {
        return true;
    }

    @Override
    public Span mergeFrom(CodedInputStreamMicro input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A zero tag ends the loop. Labels are the field number << 3 with wire type 0:
                // start is 8, end is 16. A later duplicate replaces the earlier value.
                case 0: return this;
                case (TAG_START << 3) | 0: setStart(input.readInt32()); break;
                case (TAG_END << 3) | 0: setEnd(input.readInt32()); break;
                default:
                    if (!parseUnknownField(input, tag)) return this;
            }
        }
    }

    public Span setEnd(int value) {
        hasEnd = true;
        this.end = value;
        return this;
    }

    public Span setStart(int value) {
        hasStart = true;
        this.start = value;
        return this;
    }
}
