/*
 * Carries a reply made of an int status, three byte-string fields and a repeated list of Bounds
 * messages, encoded in protobuf wire format through the micro runtime. mergeFrom routes each tag
 * to a setter or to addItem, which record presence. getSerializedSize and writeTo then visit the
 * same fields in field-number order, skip singular fields whose flag is false, and handle every
 * list element. The size total is kept in cachedSize for getCachedSize.
 */
package app.proto;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Reply extends com.google.protobuf.micro.MessageMicro 
{
    /**
     * Each tag in mergeFrom is the field number times 8 plus the wire type. For example,
     * ITEMS_FIELD 5 as a length-delimited message gives 42.
     */
    public static final int STATUS_FIELD = 1;
    public static final int BODY_FIELD = 2;
    public static final int TOKEN_FIELD = 3;
    public static final int SIGNATURE_FIELD = 4;
    public static final int ITEMS_FIELD = 5;

    /**
     * Presence flags decide what is written: a status of 0 that was explicitly set is still
     * encoded, while one never set is not.
     */
    private boolean statusSet;
    private boolean bodySet;
    private boolean tokenSet;
    private boolean signatureSet;

    private int status = 0;
    private ByteStringMicro body = com.google.protobuf.micro.ByteStringMicro.EMPTY;
    private ByteStringMicro token = com.google.protobuf.micro.ByteStringMicro.EMPTY;
    private ByteStringMicro signature = com.google.protobuf.micro.ByteStringMicro.EMPTY;
    /**
     * Starts as the shared immutable empty list, and addItem replaces it with an ArrayList on the
     * first element.
     */
    private List<Bounds> items = Collections.emptyList();

    private int cachedSize = -1;

    public static Reply parseFrom(CodedInputStreamMicro input) throws IOException 
    {
        return new Reply().mergeFrom(input);
    }

    public static Reply parseFrom(byte[] data) throws InvalidProtocolBufferMicroException 
    {
        return (Reply) new Reply().mergeFrom(data);
    }

    public ByteStringMicro getBody() { return body; }
    public int getStatus() { return status; }
    public Bounds getItem(int index) { return items.get(index); }
    public int getItemCount() { return items.size(); }
    /**
     * Returns the backing list itself, so holders of it see later additions.
     */
    public List<Bounds> getItemList() { return items; }
    public ByteStringMicro getSignature() { return signature; }
    public ByteStringMicro getToken() { return token; }
    public boolean hasBody() { return bodySet; }
    public boolean hasStatus() { return statusSet; }
    public boolean hasSignature() { return signatureSet; }
    public boolean hasToken() { return tokenSet; }
    public final boolean isInitialized() { return true; }

    @Override
    public Reply mergeFrom(CodedInputStreamMicro input) throws IOException 
    {
        while (true) 
        {
            int tag = input.readTag();
            switch (tag) 
            {
                // Tag 0 means the input is exhausted.
                case 0: return this;
                case 8:
                    // Tag 8 is field 1 with varint wire type; a repeated status overwrites the
                    // earlier one.
                    setStatus(input.readInt32());
                    break;
                case 18:
                    setBody(input.readBytes());
                    break;
                case 26:
                    setToken(input.readBytes());
                    break;
                case 34:
                    setSignature(input.readBytes());
                    break;
                case 42: 
                { 
                    // Each item is decoded into a new Bounds and appended, so merging keeps items
                    // from earlier input.
                    Bounds value = new Bounds();
                    input.readMessage(value);
                    addItem(value);
                    break;
                }
                default:
                    // If parseUnknownField returns false, parsing ends early and the fields read
                    // so far are kept.
                    if (!parseUnknownField(input, tag)) return this;
            }
        }
    }

    public Reply setBody(ByteStringMicro value) 
    {
        bodySet = true;
        body = value;
        return this;
    }

    public Reply setStatus(int value) 
    {
        statusSet = true;
        status = value;
        return this;
    }

    public Reply setItem(int index, Bounds value) 
    {
        // Null is ignored; otherwise an existing slot is replaced, so the index must be below
        // getItemCount().
        if (value == null) { return this; }
        items.set(index, value);
        return this;
    }

    public Reply setSignature(ByteStringMicro value) 
    {
        signatureSet = true;
        signature = value;
        return this;
    }

    public Reply setToken(ByteStringMicro value) 
    {
        tokenSet = true;
        token = value;
        return this;
    }

    /**
     * Computes the size once and then reuses it; only clear() sets cachedSize back to -1.
     */
    @Override
    public int getCachedSize() 
    {
        // getSerializedSize() stores its result in cachedSize
        if (cachedSize < 0) { getSerializedSize(); }
        return cachedSize;
    }

    @Override
    public int getSerializedSize() 
    {
        int size = 0;

        // There is one term per present field, in field-number order, matching the bytes writeTo
        // emits.
        if (hasStatus()) { size += CodedOutputStreamMicro.computeInt32Size(1, getStatus()); }
        if (hasBody()) { size += CodedOutputStreamMicro.computeBytesSize(2, getBody()); }
        if (hasToken()) { size += CodedOutputStreamMicro.computeBytesSize(3, getToken()); }
        if (hasSignature()) { size += CodedOutputStreamMicro.computeBytesSize(4, getSignature()); }
        // Each Bounds contributes its own tagged encoding, so no items means no bytes.
        for (Bounds element : getItemList()) { size += CodedOutputStreamMicro.computeMessageSize(5, element); }
        this.cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException 
    {
        // Uses the same order and presence checks as getSerializedSize.
        if (hasStatus()) { output.writeInt32(1, getStatus()); }
        if (hasBody()) { output.writeBytes(2, getBody()); }
        if (hasToken()) { output.writeBytes(3, getToken()); }
        if (hasSignature()) { output.writeBytes(4, getSignature()); }
        for (Bounds element : getItemList()) { output.writeMessage(5, element); }
    }

    public Reply addItem(Bounds value) 
    {
        if (value == null) { return this; }
        // The empty starting list cannot take add, so the first item installs a fresh ArrayList.
        if (items.isEmpty()) { items = new ArrayList<> (); }
        items.add(value);
        return this;
    }

    public final Reply clear() 
    {
        clearStatus();
        clearBody();
        clearToken();
        clearSignature();
        clearItems();
        // The cached size is dropped after all fields are reset.
        this.cachedSize = -1;
        return this;
    }

    public Reply clearBody() { bodySet = false; body = com.google.protobuf.micro.ByteStringMicro.EMPTY; return this; }
    public Reply clearStatus() { statusSet = false; status = 0; return this; }
    /**
     * Swaps back to the shared empty list, leaving any list previously returned by getItemList
     * unchanged.
     */
    public Reply clearItems() { items = Collections.emptyList(); return this; }
    public Reply clearSignature() { signatureSet = false; signature = com.google.protobuf.micro.ByteStringMicro.EMPTY; return this; }
    public Reply clearToken() { tokenSet = false; token = com.google.protobuf.micro.ByteStringMicro.EMPTY; return this; }
}
