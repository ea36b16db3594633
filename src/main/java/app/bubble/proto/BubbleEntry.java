/*
 * Represents one message with eight optional fields: five byte strings, a nested yellow_tip_point
 * and three integers, each paired with a has-flag that decides whether it is encoded. Setters
 * raise the flag and store the value, the clear methods drop the flag and restore the default, and
 * clear() resets every field plus the cached size. getSerializedSize() and writeTo walk the same
 * flags in field-number order, so the computed size matches what is written. mergeFrom dispatches
 * on each wire tag and routes the value through the matching setter, and getCachedSize() serves the
 * size cached by getSerializedSize() until clear() resets it.
 */
package app.bubble.proto;

import com.baidu.entity.pb.yellow_tip_point;
import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;

public final class BubbleEntry extends MessageMicro {
    /**
     * Delegates to the byte-array mergeFrom inherited from MessageMicro, and the cast narrows its
     * result to BubbleEntry.
     */
    public static BubbleEntry parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (BubbleEntry) new BubbleEntry().mergeFrom(data);
    }

    public static BubbleEntry parseFrom(CodedInputStreamMicro input) throws IOException {
        return new BubbleEntry().mergeFrom(input);
    }

    /**
     * Resetting memoizedSize is what makes the next getCachedSize() call recompute; the individual
     * clear methods leave the cached size as it is.
     */
    public final BubbleEntry clear() {
        clearLabel();
        clearSummary();
        clearPoint();
        clearIcon();
        clearImage();
        clearPriority();
        clearDuration();
        clearOffset();
        this.memoizedSize = -1;
        return this;
    }

    public BubbleEntry clearDuration() {
        this.hasDuration = false;
        this.duration = 0;
        return this;
    }

    public BubbleEntry clearIcon() {
        this.hasIcon = false;
        // ByteStringMicro.EMPTY is the default for every byte-string field here, so a cleared field
        // reads the same as one never set; only hasIcon tells them apart.
        this.icon = ByteStringMicro.EMPTY;
        return this;
    }

    public BubbleEntry clearImage() {
        this.hasImage = false;
        this.image = ByteStringMicro.EMPTY;
        return this;
    }

    public BubbleEntry clearLabel() {
        this.hasLabel = false;
        this.label = ByteStringMicro.EMPTY;
        return this;
    }

    public BubbleEntry clearOffset() {
        this.hasOffset = false;
        this.offset = 0;
        return this;
    }

    public BubbleEntry clearPoint() {
        this.hasPoint = false;
        // The point field defaults to null rather than to an empty instance, so callers must check
        // hasPoint before using getPoint.
        this.point = null;
        return this;
    }

    public BubbleEntry clearPriority() {
        this.hasPriority = false;
        this.priority = 0;
        return this;
    }

    public BubbleEntry clearSummary() {
        this.hasSummary = false;
        this.summary = ByteStringMicro.EMPTY;
        return this;
    }

    public int getDuration() {
        return this.duration;
    }

    public ByteStringMicro getIcon() {
        return this.icon;
    }

    public ByteStringMicro getImage() {
        return this.image;
    }

    public ByteStringMicro getLabel() {
        return this.label;
    }

    public int getOffset() {
        return this.offset;
    }

    public yellow_tip_point getPoint() {
        return this.point;
    }

    public int getPriority() {
        return this.priority;
    }

    public ByteStringMicro getSummary() {
        return this.summary;
    }

    public boolean hasDuration() {
        return this.hasDuration;
    }

    public boolean hasIcon() {
        return this.hasIcon;
    }

    public boolean hasImage() {
        return this.hasImage;
    }

    public boolean hasLabel() {
        return this.hasLabel;
    }

    public boolean hasOffset() {
        return this.hasOffset;
    }

    public boolean hasPoint() {
        return this.hasPoint;
    }

    public boolean hasPriority() {
        return this.hasPriority;
    }

    public boolean hasSummary() {
        return this.hasSummary;
    }

    /**
     * Always true here, because no field is required and the nested point is not checked.
     */
    public final boolean isInitialized() {
        return true;
    }

    public BubbleEntry setDuration(int i) {
        this.hasDuration = true;
        this.duration = i;
        return this;
    }

    public BubbleEntry setIcon(ByteStringMicro value) {
        this.hasIcon = true;
        this.icon = value;
        return this;
    }

    public BubbleEntry setImage(ByteStringMicro value) {
        this.hasImage = true;
        this.image = value;
        return this;
    }

    public BubbleEntry setLabel(ByteStringMicro value) {
        this.hasLabel = true;
        this.label = value;
        return this;
    }

    public BubbleEntry setOffset(int i) {
        this.hasOffset = true;
        this.offset = i;
        return this;
    }

    public BubbleEntry setPoint(yellow_tip_point yellow_tip_point) {
        // A null point is treated as a clear, so hasPoint is never true while point is null.
        if (yellow_tip_point == null) {
            return clearPoint();
        }
        this.hasPoint = true;
        this.point = yellow_tip_point;
        return this;
    }

    public BubbleEntry setPriority(int i) {
        this.hasPriority = true;
        this.priority = i;
        return this;
    }

    public BubbleEntry setSummary(ByteStringMicro value) {
        this.hasSummary = true;
        this.summary = value;
        return this;
    }

    @Override
    public int getCachedSize() {
        // Setters do not reset memoizedSize, so once getSerializedSize() has run, the same value is
        // returned until clear() sets the sentinel again.
        if (this.memoizedSize < 0) {
            getSerializedSize();
        }
        return this.memoizedSize;
    }

    @Override
    public int getSerializedSize() {
        int offsetSize = 0;
        // Each present field adds its tag plus its encoded value, and absent fields add nothing,
        // so an entry with no flags set has size 0.
        int size = hasLabel() ? CodedOutputStreamMicro.computeBytesSize(1, getLabel()) + 0 : 0;
        if (hasSummary()) {
            size += CodedOutputStreamMicro.computeBytesSize(2, getSummary());
        }
        if (hasPoint()) {
            size += CodedOutputStreamMicro.computeMessageSize(3, getPoint());
        }
        if (hasIcon()) {
            size += CodedOutputStreamMicro.computeBytesSize(4, getIcon());
        }
        if (hasImage()) {
            size += CodedOutputStreamMicro.computeBytesSize(5, getImage());
        }
        if (hasPriority()) {
            size += CodedOutputStreamMicro.computeInt32Size(6, getPriority());
        }
        if (hasDuration()) {
            size += CodedOutputStreamMicro.computeInt32Size(7, getDuration());
        }
        // offsetSize is added at the end; the total is the same as adding it
        // straight to size.
        if (hasOffset()) {
            offsetSize = CodedOutputStreamMicro.computeInt32Size(8, getOffset());
        }
        int total = size + offsetSize;
        this.memoizedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // Fields are written in field-number order under the same flags that getSerializedSize()
        // checks, which keeps the written length equal to the computed one.
        if (hasLabel()) {
            output.writeBytes(1, getLabel());
        }
        if (hasSummary()) {
            output.writeBytes(2, getSummary());
        }
        if (hasPoint()) {
            output.writeMessage(3, getPoint());
        }
        if (hasIcon()) {
            output.writeBytes(4, getIcon());
        }
        if (hasImage()) {
            output.writeBytes(5, getImage());
        }
        if (hasPriority()) {
            output.writeInt32(6, getPriority());
        }
        if (hasDuration()) {
            output.writeInt32(7, getDuration());
        }
        if (hasOffset()) {
            output.writeInt32(8, getOffset());
        }
    }

    @Override
    public BubbleEntry mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags are (field << 3) | wire type. 10, 18, 34 and 42 are fields 1, 2, 4 and 5 as
            // length-delimited bytes, 26 is the nested point, and 48, 56 and 64 are fields 6 to 8
            // as varints, e.g. (6 << 3) | 0 = 48.
            if (tag == 10) {
                // When a scalar tag repeats, the later value overwrites the earlier one, so the
                // last occurrence in the input wins.
                setLabel(input.readBytes());
            } else if (tag == 18) {
                setSummary(input.readBytes());
            } else if (tag == 26) {
                // Each point record builds a fresh instance that replaces any earlier point
                // instead of being merged into it.
                yellow_tip_point point = new yellow_tip_point();
                input.readMessage(point);
                setPoint(point);
            } else if (tag == 34) {
                setIcon(input.readBytes());
            } else if (tag == 42) {
                setImage(input.readBytes());
            } else if (tag == 48) {
                setPriority(input.readInt32());
            } else if (tag == 56) {
                setDuration(input.readInt32());
            } else if (tag == 64) {
                setOffset(input.readInt32());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static final int LABEL_FIELD_NUMBER = 1;
    public static final int SUMMARY_FIELD_NUMBER = 2;
    public static final int POINT_FIELD_NUMBER = 3;
    public static final int ICON_FIELD_NUMBER = 4;
    public static final int IMAGE_FIELD_NUMBER = 5;
    public static final int PRIORITY_FIELD_NUMBER = 6;
    public static final int DURATION_FIELD_NUMBER = 7;
    public static final int OFFSET_FIELD_NUMBER = 8;
    private boolean hasLabel;
    private boolean hasSummary;
    private boolean hasPoint;
    private boolean hasIcon;
    private boolean hasImage;
    private boolean hasPriority;
    private boolean hasDuration;
    private boolean hasOffset;
    private ByteStringMicro label = ByteStringMicro.EMPTY;
    private ByteStringMicro summary = ByteStringMicro.EMPTY;
    private yellow_tip_point point = null;
    private ByteStringMicro icon = ByteStringMicro.EMPTY;
    private ByteStringMicro image = ByteStringMicro.EMPTY;
    private int priority = 0;
    private int duration = 0;
    private int offset = 0;
    /**
     * Minus one means not computed; zero is a valid size for an entry with nothing set.
     */
    private int memoizedSize = -1;
}
