/*
 * Holds four optional int fields, left, top, width and height, each paired with a has-flag so that
 * an unset field is told apart from one set to zero. mergeFrom dispatches on each tag value from
 * the input and calls the matching setter. The getCachedSize()/getSerializedSize() sizing and
 * writeTo both emit only flagged fields, in field-number order. Setters and clearers return this,
 * so calls chain.
 */
package app.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

public final class Bounds extends MessageMicro {

    public static final int TAG_LEFT = 1;
    public static final int TAG_TOP = 2;
    public static final int TAG_WIDTH = 3;
    public static final int TAG_HEIGHT = 4;
    /**
     * Each has-flag is set by its setter and reset by its clearer. b and writeTo test these flags,
     * not the values, so setLeft(0) still emits a left entry.
     */
    private boolean hasLeft;
    private boolean hasTop;
    private boolean hasWidth;
    private boolean hasHeight;
    private int left = 0;
    private int top = 0;
    private int width = 0;
    private int height = 0;
    /**
     * -1 means the size has not been computed yet. getCachedSize() calls getSerializedSize() only
     * while this is negative, and clear() puts it back to -1.
     */
    private int memoizedSize = -1;

    public static Bounds parseFrom(CodedInputStreamMicro input) throws java.io.IOException {
        return new Bounds().mergeFrom(input);
    }

    public static Bounds parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        // mergeFrom(byte[]) is not declared in this class, so it is inherited, and the cast
        // narrows its result to Bounds.
        return (Bounds) new Bounds().mergeFrom(data);
    }

    public Bounds setWidth(int value) {
        hasWidth = true;
        this.width = value;
        return this;
    }

    public Bounds setLeft(int value) {
        hasLeft = true;
        this.left = value;
        return this;
    }

    public Bounds setTop(int value) {
        hasTop = true;
        this.top = value;
        return this;
    }

    public Bounds setHeight(int value) {
        hasHeight = true;
        this.height = value;
        return this;
    }

    // Cached serialized size, computed on first use.
    @Override
    public int getCachedSize() {
        if (memoizedSize < 0) {
            getSerializedSize();
        }
        return memoizedSize;
    }

    // Computes the serialized size and caches it.
    @Override
    public int getSerializedSize() {
        int total = 0;
        if (hasLeft()) total += CodedOutputStreamMicro.computeInt32Size(TAG_LEFT, getLeft());
        if (hasTop()) total += CodedOutputStreamMicro.computeInt32Size(TAG_TOP, getTop());
        if (hasWidth()) total += CodedOutputStreamMicro.computeInt32Size(TAG_WIDTH, getWidth());
        if (hasHeight()) total += CodedOutputStreamMicro.computeInt32Size(TAG_HEIGHT, getHeight());
        memoizedSize = total;
        return total;
    }

    /**
     * Writes the same flagged fields in the same order that b sums, pairing each writeInt32 call
     * with the computeInt32Size term b uses. When a field is added, keep both lists in step.
     */
    @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
        if (hasLeft()) output.writeInt32(TAG_LEFT, getLeft());
        if (hasTop()) output.writeInt32(TAG_TOP, getTop());
        if (hasWidth()) output.writeInt32(TAG_WIDTH, getWidth());
        if (hasHeight()) output.writeInt32(TAG_HEIGHT, getHeight());
    }

    public final Bounds clear() {
        clearLeft();
        clearTop();
        clearWidth();
        clearHeight();
        // Resetting to -1 makes the next getCachedSize() call recompute the size through
        // getSerializedSize().
        memoizedSize = -1;
        return this;
    }

    public Bounds clearWidth() {
        hasWidth = false;
        width = 0;
        return this;
    }

    public Bounds clearLeft() {
        hasLeft = false;
        left = 0;
        return this;
    }

    public Bounds clearTop() {
        hasTop = false;
        top = 0;
        return this;
    }

    public Bounds clearHeight() {
        hasHeight = false;
        height = 0;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getHeight() {
        return height;
    }

    public boolean hasWidth() {
        return hasWidth;
    }

    public boolean hasLeft() {
        return hasLeft;
    }

    public boolean hasTop() {
        return hasTop;
    }

    public boolean hasHeight() {
        return hasHeight;
    }

    public final boolean alwaysInitialized() {
        return true;
    }

    @Override
    public Bounds mergeFrom(CodedInputStreamMicro input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A zero tag value stops the loop and returns the fields read so far.
                case 0: return this;
                // Case labels are the field number shifted left three bits and ORed with wire type
                // 0: left is 8, top 16, width 24, height 32. A repeated key overwrites the earlier
                // value.
                case (TAG_LEFT << 3) | 0: setLeft(input.readInt32()); break;
                case (TAG_TOP << 3) | 0: setTop(input.readInt32()); break;
                case (TAG_WIDTH << 3) | 0: setWidth(input.readInt32()); break;
                case (TAG_HEIGHT << 3) | 0: setHeight(input.readInt32()); break;
                default:
                    // Tags that match no case go to parseUnknownField. When it returns false,
                    // parsing stops early and keeps what was already set.
                    if (!parseUnknownField(input, tag)) return this;
            }
        }
    }
}
