/*
 * Groups an optional Bounds, a repeated list of SensorReading entries, an optional count and
 * enabled flag, and an optional Marker. mergeFrom builds each nested message fresh, fills it
 * through readMessage and attaches it with setBounds, addItem or setExtra. getSerializedSize() and
 * writeTo walk the same fields in the same order. Single fields keep only the last value read,
 * while each items entry is appended.
 */
package app.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Query extends MessageMicro {

    public static final int TAG_BOUNDS = 1;
    public static final int TAG_ITEMS = 2;
    public static final int TAG_COUNT = 3;
    public static final int TAG_ENABLED = 4;
    public static final int TAG_EXTRA = 5;
    private boolean hasBounds;
    private boolean hasCount;
    private boolean hasEnabled;
    private boolean hasExtra;
    private Bounds bounds;
    /**
     * Holds Collections.emptyList() until the first addItem. That list rejects add, so growing it
     * must go through addItem.
     */
    private List<SensorReading> items;
    private int count;
    private boolean enabled;
    private Marker extra;
    private int memoizedSize;

    {
        bounds = null;
        items = Collections.emptyList();
        count = 0;
        enabled = false;
        extra = null;
        memoizedSize = -1;
    }

    public static Query parseFrom(CodedInputStreamMicro input) throws java.io.IOException {
        return new Query().mergeFrom(input);
    }

    public static Query parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (Query) new Query().mergeFrom(data);
    }

    public final boolean alwaysInitialized() {
        return true;
    }

    @Override
    public Query mergeFrom(CodedInputStreamMicro input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                // The label is 1 << 3 | 2 = 10, wire type 2 for an embedded message. A second
                // bounds entry replaces the first rather than merging into it.
                case (TAG_BOUNDS << 3) | 2: {
                    Bounds inner = new Bounds();
                    input.readMessage(inner);
                    setBounds(inner);
                    break;
                }
                // Field 2 gives 18. Each occurrence creates a new SensorReading and appends it, so
                // three entries in the stream yield getItemCount() == 3.
                case (TAG_ITEMS << 3) | 2: {
                    SensorReading inner = new SensorReading();
                    input.readMessage(inner);
                    addItem(inner);
                    break;
                }
                case (TAG_COUNT << 3) | 0: setCount(input.readInt32()); break;
                // enabled (label 32) is read with readBool, while count (label 24) uses readInt32;
                // writeTo mirrors this with writeBool and writeInt32.
                case (TAG_ENABLED << 3) | 0: setEnabled(input.readBool()); break;
                case (TAG_EXTRA << 3) | 2: {
                    Marker inner = new Marker();
                    input.readMessage(inner);
                    setExtra(inner);
                    break;
                }
                default:
                    if (!parseUnknownField(input, tag)) return this;
            }
        }
    }

    /**
     * Only replaces an existing entry and never grows the list. The index must be within
     * 0..getItemCount()-1, and a null value is ignored, leaving the list unchanged.
     */
    public Query setItem(int index, SensorReading value) {
        if (value == null) return this;
        items.set(index, value);
        return this;
    }

    public Query setBounds(Bounds value) {
        // Null acts as a request to clear, so hasBounds becomes false instead of holding a null
        // value.
        if (value == null) return clearBounds();
        hasBounds = true;
        this.bounds = value;
        return this;
    }

    public Query setEnabled(boolean value) {
        hasEnabled = true;
        this.enabled = value;
        return this;
    }

    public Query setCount(int value) {
        hasCount = true;
        this.count = value;
        return this;
    }

    public Query setExtra(Marker value) {
        if (value == null) return clearExtra();
        hasExtra = true;
        this.extra = value;
        return this;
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
        // Items add one message size per element, matching the writeMessage call per entry; an
        // empty list adds nothing.
        if (hasBounds()) total += CodedOutputStreamMicro.computeMessageSize(TAG_BOUNDS, getBounds());
        for (SensorReading inner : getItemList()) {
            total += CodedOutputStreamMicro.computeMessageSize(TAG_ITEMS, inner);
        }
        if (hasCount()) total += CodedOutputStreamMicro.computeInt32Size(TAG_COUNT, getCount());
        if (hasEnabled()) total += CodedOutputStreamMicro.computeBoolSize(TAG_ENABLED, getEnabled());
        if (hasExtra()) total += CodedOutputStreamMicro.computeMessageSize(TAG_EXTRA, getExtra());
        memoizedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
        if (hasBounds()) output.writeMessage(TAG_BOUNDS, getBounds());
        for (SensorReading inner : getItemList()) {
            output.writeMessage(TAG_ITEMS, inner);
        }
        if (hasCount()) output.writeInt32(TAG_COUNT, getCount());
        if (hasEnabled()) output.writeBool(TAG_ENABLED, getEnabled());
        if (hasExtra()) output.writeMessage(TAG_EXTRA, getExtra());
    }

    public Query addItem(SensorReading value) {
        if (value == null) return this;
        // Allocating when empty swaps out the immutable shared empty list before the add. Once the
        // list holds elements, it is reused.
        if (items.isEmpty()) {
            items = new ArrayList<>();
        }
        items.add(value);
        return this;
    }

    public final Query clear() {
        clearBounds();
        clearItems();
        clearCount();
        clearEnabled();
        clearExtra();
        memoizedSize = -1;
        return this;
    }

    public Query clearItems() {
        // Reassigns the shared empty list rather than emptying the ArrayList, so a list returned
        // earlier by getItemList keeps its entries.
        items = Collections.emptyList();
        return this;
    }

    public Query clearBounds() {
        hasBounds = false;
        bounds = null;
        return this;
    }

    public Query clearEnabled() {
        hasEnabled = false;
        enabled = false;
        return this;
    }

    public Query clearCount() {
        hasCount = false;
        count = 0;
        return this;
    }

    public Query clearExtra() {
        hasExtra = false;
        extra = null;
        return this;
    }

    public SensorReading getItem(int index) {
        return items.get(index);
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live backing list itself, not a copy.
     */
    public List<SensorReading> getItemList() {
        return items;
    }

    public Bounds getBounds() {
        return bounds;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public int getCount() {
        return count;
    }

    public Marker getExtra() {
        return extra;
    }

    public boolean hasBounds() {
        return hasBounds;
    }

    public boolean hasEnabled() {
        return hasEnabled;
    }

    public boolean hasCount() {
        return hasCount;
    }

    public boolean hasExtra() {
        return hasExtra;
    }
}
