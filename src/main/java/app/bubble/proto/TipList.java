/*
 * Holds a repeated list of TipSection messages under field 1 and converts it to and from the
 * protobuf-micro wire format. mergeFrom builds a new TipSection for each field-1 record and
 * appends it through addItem. getSerializedSize() adds up the encoded size of every item and caches
 * it in memoizedSize, getCachedSize() returns that cache, and writeTo emits the items in list
 * order. Items start as the shared immutable empty list and move into an ArrayList only on the
 * first add.
 */
package app.bubble.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TipList extends MessageMicro {
    public static final int ITEM_FIELD_NUMBER = 1;
    private List<TipSection> items = Collections.emptyList();
    /**
     * Minus one marks the size as not yet computed, because zero is a real size for a list with no
     * items; only clear() puts it back to -1.
     */
    private int memoizedSize = -1;

    @Override
    public TipList mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1 with wire type 2, (1 << 3) | 2. Any other nonzero tag goes to
                // parseUnknownField, and a false result there ends parsing with what has been read
                // so far.
                if (tag != 10) {
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    TipSection tipSection = new TipSection();
                    input.readMessage(tipSection);
                    // Each record appends, so merging into a list that already holds items keeps
                    // them and adds the new ones after them.
                    addItem(tipSection);
                }
            } else {
                return this;
            }
        }
    }

    public static TipList parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (TipList) new TipList().mergeFrom(data);
    }

    public static TipList parseFrom(CodedInputStreamMicro input) throws IOException {
        return new TipList().mergeFrom(input);
    }

    public final TipList clear() {
        clearItems();
        this.memoizedSize = -1;
        return this;
    }

    public TipList clearItems() {
        this.items = Collections.emptyList();
        return this;
    }

    public TipSection getItem(int i) {
        return this.items.get(i);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public List<TipSection> getItemList() {
        return this.items;
    }

    public final boolean isInitialized() {
        for (TipSection tipSection : getItemList()) {
            if (!tipSection.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    public TipList addItem(TipSection tipSection) {
        if (tipSection == null) {
            return this;
        }
        // Collections.emptyList() cannot be added to, so the first add swaps in an ArrayList;
        // later adds reuse it.
        if (this.items.isEmpty()) {
            this.items = new ArrayList();
        }
        this.items.add(tipSection);
        return this;
    }

    public TipList setItem(int i, TipSection tipSection) {
        if (tipSection == null) {
            return this;
        }
        // This replaces an existing index only and never grows the list; a null argument leaves
        // the list untouched.
        this.items.set(i, tipSection);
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
        int size = 0;
        for (TipSection tipSection : getItemList()) {
            size += CodedOutputStreamMicro.computeMessageSize(1, tipSection);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        for (TipSection tipSection : getItemList()) {
            output.writeMessage(1, tipSection);
        }
    }
}
