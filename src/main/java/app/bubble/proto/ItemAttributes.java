/*
 * Represents a flat protobuf message of eight singular fields: four bytes, two int and two
 * boolean. It parses, sizes and writes those fields in the same way as the enclosing messages.
 * Each field pairs a value with a has-flag that the setters raise and the clear methods drop.
 * mergeFrom fills the fields by tag, getSerializedSize() sums their encoded sizes into cachedSize
 * for getCachedSize() to reuse, and writeTo emits them in the same order getSerializedSize() counts
 * them.
 */
package app.bubble.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import java.io.IOException;

/**
 * The {@code ItemAttributes} message type.
 */
public final class ItemAttributes
        extends com.google.protobuf.micro.MessageMicro {
    /**
     * These field numbers match the tags in mergeFrom: each tag is the number shifted left by 3
     * plus the wire type, so LABEL with number 1 arrives as tag 10.
     */
    public static final int LABEL_FIELD_NUMBER = 1;

    public static final int VALUE_FIELD_NUMBER = 2;

    public static final int KIND_FIELD_NUMBER = 3;

    public static final int PRIORITY_FIELD_NUMBER = 4;

    public static final int DATA_FIELD_NUMBER = 5;

    public static final int TOKEN_FIELD_NUMBER = 6;

    public static final int ENABLED_FIELD_NUMBER = 7;

    public static final int ACTIVE_FIELD_NUMBER = 8;

    /**
     * Has-flags decide what getSerializedSize() and writeTo include, so a value equal to its
     * default is still encoded once its setter has run.
     */
    private boolean hasLabel;

    private boolean hasValue;

    private boolean hasKind;

    private boolean hasPriority;

    private boolean hasData;

    private boolean hasToken;

    private boolean hasEnabled;

    /**
     * Booleans that default to false. Their paired flag separates a field explicitly set to false
     * from an unset one.
     */
    private boolean enabled;

    private boolean hasActive;

    private boolean active;

    private com.google.protobuf.micro.ByteStringMicro label;

    private com.google.protobuf.micro.ByteStringMicro value;

    private int kind;

    private int priority;

    private com.google.protobuf.micro.ByteStringMicro data;

    private com.google.protobuf.micro.ByteStringMicro token;

    /**
     * Holds -1 until getSerializedSize() runs, and again after clear().
     */
    private int cachedSize;

    public ItemAttributes() {
        label = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        value = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        kind = 0;
        priority = 0;
        data = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        token = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        enabled = false;
        active = false;
        // -1 makes the first getCachedSize() call compute the size.
        cachedSize = -1;
    }

    public static ItemAttributes parseFrom(
            final CodedInputStreamMicro in)
            throws IOException {
        // A fresh instance means nothing carries over from earlier data. Parsing ends without an
        // error at tag 0 or at a rejected unknown tag.
        return new ItemAttributes().mergeFrom(in);
    }

    public static ItemAttributes parseFrom(
            final byte[] b)
            throws InvalidProtocolBufferMicroException {
        // The byte-array mergeFrom is inherited, so its result is cast back to ItemAttributes.
        return (ItemAttributes) new ItemAttributes().mergeFrom(b);
    }

    public boolean hasPriority() {
        return hasPriority;
    }

    public boolean hasValue() {
        return hasValue;
    }

    public boolean hasActive() {
        return hasActive;
    }

    public boolean hasEnabled() {
        return hasEnabled;
    }

    public boolean hasToken() {
        return hasToken;
    }

    public boolean hasLabel() {
        return hasLabel;
    }

    public boolean hasKind() {
        return hasKind;
    }

    public boolean hasData() {
        return hasData;
    }

    /**
     * Returns true unconditionally. Every field is bytes, int or boolean, so there is no nested
     * message to check.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public ItemAttributes mergeFrom(
            final CodedInputStreamMicro in)
            throws IOException {
        for (;;) {
            final int tag = in.readTag();
            // Tag 0 is tested before the switch here. The result is the same as a case 0: parsing
            // returns the merged fields.
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Reached only for tags not listed below. A false result from parseUnknownField
                // ends parsing early without an error.
                default: {
                    if (!parseUnknownField(
                            in,
                            tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    setLabel(in.readBytes());
                    break;
                }
                case 18: {
                    setValue(in.readBytes());
                    break;
                }
                case 24: {
                    setKind(in.readInt32());
                    break;
                }
                case 32: {
                    setPriority(in.readInt32());
                    break;
                }
                case 42: {
                    setData(in.readBytes());
                    break;
                }
                case 50: {
                    setToken(in.readBytes());
                    break;
                }
                // 56 is field 7 shifted left by 3 with wire type 0, and 64 is field 8 likewise.
                // Their values go to the boolean setters.
                case 56: {
                    setEnabled(in.readBool());
                    break;
                }
                case 64: {
                    setActive(in.readBool());
                    break;
                }
            }
        }
    }

    public ItemAttributes setPriority(
            final int value) {
        // Any int, 0 included, marks priority present so it is encoded.
        hasPriority = true;
        priority = value;
        return this;
    }

    public ItemAttributes setValue(
            final com.google.protobuf.micro.ByteStringMicro value) {
        hasValue = true;
        this.value = value;
        return this;
    }

    public ItemAttributes setActive(
            final boolean value) {
        hasActive = true;
        active = value;
        return this;
    }

    public ItemAttributes setEnabled(
            final boolean value) {
        hasEnabled = true;
        enabled = value;
        return this;
    }

    public ItemAttributes setToken(
            final com.google.protobuf.micro.ByteStringMicro value) {
        hasToken = true;
        token = value;
        return this;
    }

    public ItemAttributes setLabel(
            final com.google.protobuf.micro.ByteStringMicro value) {
        hasLabel = true;
        label = value;
        return this;
    }

    public ItemAttributes setKind(
            final int value) {
        hasKind = true;
        kind = value;
        return this;
    }

    public ItemAttributes setData(
            final com.google.protobuf.micro.ByteStringMicro value) {
        hasData = true;
        data = value;
        return this;
    }

    @Override
    public int getCachedSize() {
        // Computes the size lazily. The setters leave cachedSize unchanged, so a size cached
        // before a change is returned until getSerializedSize() or clear() runs.
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public int getSerializedSize() {
        // Sums the sizes of the present fields in field-number order and caches the total. For
        // example, with only label and enabled set, s is computeBytesSize(1, label) plus
        // computeBoolSize(7, enabled).
        int s = 0;
        if (hasLabel()) {
            s += CodedOutputStreamMicro.computeBytesSize(
              1,
              getLabel());
        }
        if (hasValue()) {
            s += CodedOutputStreamMicro.computeBytesSize(
              2,
              getValue());
        }
        if (hasKind()) {
            s += CodedOutputStreamMicro.computeInt32Size(
              3,
              getKind());
        }
        if (hasPriority()) {
            s += CodedOutputStreamMicro.computeInt32Size(
              4,
              getPriority());
        }
        if (hasData()) {
            s += CodedOutputStreamMicro.computeBytesSize(
              5,
              getData());
        }
        if (hasToken()) {
            s += CodedOutputStreamMicro.computeBytesSize(
              6,
              getToken());
        }
        if (hasEnabled()) {
            s += CodedOutputStreamMicro.computeBoolSize(
              7,
              getEnabled());
        }
        if (hasActive()) {
            s += CodedOutputStreamMicro.computeBoolSize(
              8,
              getActive());
        }
        cachedSize = s;
        return s;
    }

    @Override
    public void writeTo(
            final CodedOutputStreamMicro o)
            throws IOException {
        // Writes fields in the same order and under the same has-flag conditions as
        // getSerializedSize(), so the two stay in step.
        if (hasLabel()) {
            o.writeBytes(
              1,
              getLabel());
        }
        if (hasValue()) {
            o.writeBytes(
              2,
              getValue());
        }
        if (hasKind()) {
            o.writeInt32(
              3,
              getKind());
        }
        if (hasPriority()) {
            o.writeInt32(
              4,
              getPriority());
        }
        if (hasData()) {
            o.writeBytes(
              5,
              getData());
        }
        if (hasToken()) {
            o.writeBytes(
              6,
              getToken());
        }
        if (hasEnabled()) {
            o.writeBool(
              7,
              getEnabled());
        }
        if (hasActive()) {
            o.writeBool(
              8,
              getActive());
        }
    }

    /**
     * Resets every field and flag through its clear method, then drops the cached size so the next
     * getCachedSize() recomputes.
     */
    public final ItemAttributes clear() {
        clearLabel();
        clearValue();
        clearKind();
        clearPriority();
        clearData();
        clearToken();
        clearEnabled();
        clearActive();
        cachedSize = -1;
        return this;
    }

    public ItemAttributes clearPriority() {
        hasPriority = false;
        priority = 0;
        return this;
    }

    public ItemAttributes clearValue() {
        hasValue = false;
        value = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        return this;
    }

    public ItemAttributes clearActive() {
        hasActive = false;
        active = false;
        return this;
    }

    public ItemAttributes clearEnabled() {
        hasEnabled = false;
        enabled = false;
        return this;
    }

    public ItemAttributes clearToken() {
        hasToken = false;
        token = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        return this;
    }

    public ItemAttributes clearLabel() {
        hasLabel = false;
        label = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        return this;
    }

    public ItemAttributes clearKind() {
        hasKind = false;
        kind = 0;
        return this;
    }

    public ItemAttributes clearData() {
        hasData = false;
        data = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        return this;
    }

    /**
     * Returns 0 when unset or when set to 0. Use hasPriority() to tell the two apart.
     */
    public int getPriority() {
        return priority;
    }

    public com.google.protobuf.micro.ByteStringMicro getValue() {
        return value;
    }

    /**
     * Returns false both when unset and when set to false. Only hasActive() separates the two.
     */
    public boolean getActive() {
        return active;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public com.google.protobuf.micro.ByteStringMicro getToken() {
        return token;
    }

    public com.google.protobuf.micro.ByteStringMicro getLabel() {
        return label;
    }

    public int getKind() {
        return kind;
    }

    public com.google.protobuf.micro.ByteStringMicro getData() {
        return data;
    }
}
