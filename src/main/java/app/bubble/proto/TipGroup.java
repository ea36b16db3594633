/*
 * Represents a message with two optional byte strings, a repeated list of nested BubbleResponse
 * messages, an optional boolean and a repeated list of long ids. The repeated fields start as the
 * shared immutable empty list and become ArrayLists on the first add, while the optional fields
 * carry has-flags that gate encoding. mergeFrom appends one item per field-3 record and one id per
 * field-5 record. getSerializedSize() adds up the same fields writeTo emits into memoizedSize, and
 * isInitialized defers to each nested item.
 */
package app.bubble.proto;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TipGroup extends MessageMicro {
    public static TipGroup parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (TipGroup) new TipGroup().mergeFrom(data);
    }

    public static TipGroup parseFrom(CodedInputStreamMicro input) throws IOException {
        return new TipGroup().mergeFrom(input);
    }

    public final TipGroup clear() {
        clearName();
        clearValue();
        clearItems();
        clearEnabled();
        clearIds();
        this.memoizedSize = -1;
        return this;
    }

    public TipGroup clearEnabled() {
        this.hasEnabled = false;
        this.enabled = false;
        return this;
    }

    /**
     * Unlike the optional clears, this only swaps the list: repeated fields have no has-flag, and
     * an empty list writes nothing.
     */
    public TipGroup clearIds() {
        this.ids = Collections.emptyList();
        return this;
    }

    public TipGroup clearName() {
        this.hasName = false;
        this.name = ByteStringMicro.EMPTY;
        return this;
    }

    public TipGroup clearItems() {
        this.items = Collections.emptyList();
        return this;
    }

    public TipGroup clearValue() {
        this.hasValue = false;
        this.value = ByteStringMicro.EMPTY;
        return this;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Unboxes the stored Long; an index outside the list throws from List.get.
     */
    public long getId(int i) {
        return this.ids.get(i).longValue();
    }

    public int getIdCount() {
        return this.ids.size();
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<Long> getIdList() {
        return this.ids;
    }

    public BubbleResponse getItem(int i) {
        return this.items.get(i);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public List<BubbleResponse> getItemList() {
        return this.items;
    }

    public ByteStringMicro getName() {
        return this.name;
    }

    public ByteStringMicro getValue() {
        return this.value;
    }

    public boolean hasEnabled() {
        return this.hasEnabled;
    }

    public boolean hasName() {
        return this.hasName;
    }

    public boolean hasValue() {
        return this.hasValue;
    }

    /**
     * The group is valid only when every nested item is; with no items the answer is true.
     */
    public final boolean isInitialized() {
        for (BubbleResponse bubbleResponse : getItemList()) {
            if (!bubbleResponse.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    public TipGroup setEnabled(boolean value) {
        this.hasEnabled = true;
        this.enabled = value;
        return this;
    }

    public TipGroup setName(ByteStringMicro value) {
        this.hasName = true;
        this.name = value;
        return this;
    }

    public TipGroup setValue(ByteStringMicro value) {
        this.hasValue = true;
        this.value = value;
        return this;
    }

    public TipGroup addId(long value) {
        // The list from Collections.emptyList() cannot grow, so the first id swaps in an
        // ArrayList.
        if (this.ids.isEmpty()) {
            this.ids = new ArrayList();
        }
        this.ids.add(Long.valueOf(value));
        return this;
    }

    /**
     * There is no null check here because the value is a primitive long; the index must already
     * exist, since set never grows the list.
     */
    public TipGroup setId(int i, long value) {
        this.ids.set(i, Long.valueOf(value));
        return this;
    }

    public TipGroup addItem(BubbleResponse bubbleResponse) {
        // Null items are ignored rather than stored, so the list never holds null from addItem.
        if (bubbleResponse == null) {
            return this;
        }
        if (this.items.isEmpty()) {
            this.items = new ArrayList();
        }
        this.items.add(bubbleResponse);
        return this;
    }

    public TipGroup setItem(int i, BubbleResponse bubbleResponse) {
        if (bubbleResponse == null) {
            return this;
        }
        this.items.set(i, bubbleResponse);
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.memoizedSize < 0) {
            getSerializedSize();
        }
        return this.memoizedSize;
    }

    @Override
    public int getSerializedSize() {
        int size = hasName() ? CodedOutputStreamMicro.computeBytesSize(1, getName()) + 0 : 0;
        if (hasValue()) {
            size += CodedOutputStreamMicro.computeBytesSize(2, getValue());
        }
        // Each nested item adds its own size under field 3.
        for (BubbleResponse bubbleResponse : getItemList()) {
            size += CodedOutputStreamMicro.computeMessageSize(3, bubbleResponse);
        }
        if (hasEnabled()) {
            size += CodedOutputStreamMicro.computeBoolSize(4, getEnabled());
        }
        int idsSize = 0;
        // idsSize collects only the encoded values; the tag bytes are added separately below.
        for (Long l : getIdList()) {
            idsSize += CodedOutputStreamMicro.computeInt64SizeNoTag(l.longValue());
        }
        // one tag byte per repeated id
        int total = size + idsSize + getIdList().size();
        this.memoizedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasName()) {
            output.writeBytes(1, getName());
        }
        if (hasValue()) {
            output.writeBytes(2, getValue());
        }
        for (BubbleResponse bubbleResponse : getItemList()) {
            output.writeMessage(3, bubbleResponse);
        }
        if (hasEnabled()) {
            output.writeBool(4, getEnabled());
        }
        // Each id goes out as its own field-5 record in list order, which is what the per-id tag
        // byte in getSerializedSize() accounts for.
        for (Long l : getIdList()) {
            output.writeInt64(5, l.longValue());
        }
    }

    @Override
    public TipGroup mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 32 is field 4 as a varint, (4 << 3) | 0, and tag 40 is field 5 the same way, (5
            // << 3) | 0. Each tag-40 record appends one id, so three records give three ids.
            if (tag == 10) {
                setName(input.readBytes());
            } else if (tag == 18) {
                setValue(input.readBytes());
            } else if (tag == 26) {
                // Every field-3 record appends a new item, so merging into a group that already
                // has items adds the new ones after them.
                BubbleResponse bubbleResponse = new BubbleResponse();
                input.readMessage(bubbleResponse);
                addItem(bubbleResponse);
            } else if (tag == 32) {
                setEnabled(input.readBool());
            } else if (tag == 40) {
                addId(input.readInt64());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static final int NAME_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    public static final int ITEM_FIELD_NUMBER = 3;
    public static final int ENABLED_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 5;
    private boolean hasName;
    private boolean hasValue;
    private boolean hasEnabled;
    private ByteStringMicro name = ByteStringMicro.EMPTY;
    private ByteStringMicro value = ByteStringMicro.EMPTY;
    private List<BubbleResponse> items = Collections.emptyList();
    private boolean enabled = false;
    private List<Long> ids = Collections.emptyList();
    /**
     * Minus one means not computed, because a group with nothing set has a real size of 0; only
     * clear() restores it.
     */
    private int memoizedSize = -1;
}
