/*
 * Represents a message with an optional integer, an optional byte string, an optional boolean and
 * a repeated list of nested TipGroup messages; it sits between TipList and TipGroup in the
 * nesting. Has-flags gate which optional fields are sized and written, and the group list stays
 * the immutable empty list until the first addGroup. mergeFrom routes each tag to a setter or
 * appends a new TipGroup, getSerializedSize() caches the encoded size that writeTo produces, and
 * isInitialized passes only if every group does.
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

public final class TipSection extends MessageMicro {
    public static TipSection parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (TipSection) new TipSection().mergeFrom(data);
    }

    public static TipSection parseFrom(CodedInputStreamMicro input) throws IOException {
        return new TipSection().mergeFrom(input);
    }

    public final TipSection clear() {
        clearKind();
        clearTitle();
        clearFlag();
        // There is no has-flag for the groups; an empty list alone means nothing is written for
        // field 4.
        clearGroups();
        this.memoizedSize = -1;
        return this;
    }

    public TipSection clearFlag() {
        this.hasFlag = false;
        this.flag = false;
        return this;
    }

    public TipSection clearGroups() {
        this.groups = Collections.emptyList();
        return this;
    }

    public TipSection clearKind() {
        this.hasKind = false;
        this.kind = 0;
        return this;
    }

    public TipSection clearTitle() {
        this.hasTitle = false;
        this.title = ByteStringMicro.EMPTY;
        return this;
    }

    public boolean getFlag() {
        return this.flag;
    }

    public TipGroup getGroup(int i) {
        return this.groups.get(i);
    }

    public int getGroupCount() {
        return this.groups.size();
    }

    public List<TipGroup> getGroupList() {
        return this.groups;
    }

    public int getKind() {
        return this.kind;
    }

    public ByteStringMicro getTitle() {
        return this.title;
    }

    public boolean hasFlag() {
        return this.hasFlag;
    }

    public boolean hasKind() {
        return this.hasKind;
    }

    public boolean hasTitle() {
        return this.hasTitle;
    }

    /**
     * Recurses through each group, which in turn checks its BubbleResponse items; an empty list
     * counts as initialized.
     */
    public final boolean isInitialized() {
        for (TipGroup tipGroup : getGroupList()) {
            if (!tipGroup.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    public TipSection setFlag(boolean value) {
        this.hasFlag = true;
        this.flag = value;
        return this;
    }

    public TipSection setKind(int i) {
        this.hasKind = true;
        this.kind = i;
        return this;
    }

    public TipSection setTitle(ByteStringMicro value) {
        this.hasTitle = true;
        this.title = value;
        return this;
    }

    public TipSection addGroup(TipGroup tipGroup) {
        if (tipGroup == null) {
            return this;
        }
        // Collections.emptyList() cannot be added to, so the first group swaps in an ArrayList.
        if (this.groups.isEmpty()) {
            this.groups = new ArrayList();
        }
        this.groups.add(tipGroup);
        return this;
    }

    public TipSection setGroup(int i, TipGroup tipGroup) {
        // Null groups are ignored, and setGroup replaces an existing index only, without growing
        // the list.
        if (tipGroup == null) {
            return this;
        }
        this.groups.set(i, tipGroup);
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
        // Field 1 holds the integer kind. Every present optional field and every group adds its
        // tagged size, so a section with nothing set has size 0.
        int size = hasKind() ? CodedOutputStreamMicro.computeInt32Size(1, getKind()) + 0 : 0;
        if (hasTitle()) {
            size += CodedOutputStreamMicro.computeBytesSize(2, getTitle());
        }
        if (hasFlag()) {
            size += CodedOutputStreamMicro.computeBoolSize(3, getFlag());
        }
        for (TipGroup tipGroup : getGroupList()) {
            size += CodedOutputStreamMicro.computeMessageSize(4, tipGroup);
        }
        this.memoizedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // The write order, fields 1 to 4, and the flags checked match getSerializedSize(), which
        // keeps the written length equal to the cached size.
        if (hasKind()) {
            output.writeInt32(1, getKind());
        }
        if (hasTitle()) {
            output.writeBytes(2, getTitle());
        }
        if (hasFlag()) {
            output.writeBool(3, getFlag());
        }
        for (TipGroup tipGroup : getGroupList()) {
            output.writeMessage(4, tipGroup);
        }
    }

    @Override
    public TipSection mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint and 24 is field 3, (3 << 3) | 0. Tags 18 and 34 are
            // fields 2 and 4 with wire type 2, and field 4 holds a nested group.
            if (tag == 8) {
                setKind(input.readInt32());
            } else if (tag == 18) {
                setTitle(input.readBytes());
            } else if (tag == 24) {
                setFlag(input.readBool());
            } else if (tag == 34) {
                // Each group record is parsed into a fresh TipGroup and appended, never merged
                // into an earlier one.
                TipGroup tipGroup = new TipGroup();
                input.readMessage(tipGroup);
                addGroup(tipGroup);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static final int KIND_FIELD_NUMBER = 1;
    public static final int TITLE_FIELD_NUMBER = 2;
    public static final int FLAG_FIELD_NUMBER = 3;
    public static final int GROUP_FIELD_NUMBER = 4;
    private boolean hasKind;
    private boolean hasTitle;
    private boolean hasFlag;
    private int kind = 0;
    private ByteStringMicro title = ByteStringMicro.EMPTY;
    private boolean flag = false;
    private List<TipGroup> groups = Collections.emptyList();
    private int memoizedSize = -1;
}
