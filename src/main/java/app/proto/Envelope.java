/*
 * Represents a message of five byte-string fields and one nested Bounds header, converted to and
 * from protobuf wire format via the micro runtime. Parsing runs through mergeFrom, which
 * dispatches each tag to the matching setter so the value is stored and its presence flag raised.
 * Serialization runs getSerializedSize and writeTo over the same six fields in field-number order,
 * including only fields whose flag is set. There are no repeated fields, so a field seen twice in
 * the input keeps its last value. getCachedSize reuses the total that getSerializedSize stored.
 */
package app.proto;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import java.io.IOException;

public final class Envelope extends com.google.protobuf.micro.MessageMicro 
{
    /**
     * Every field is length-delimited, so each mergeFrom case is the number times 8 plus 2. For
     * example, NAME_FIELD 1 gives 10 and CHECKSUM_FIELD 6 gives 50.
     */
    public static final int NAME_FIELD = 1;
    public static final int DATA_FIELD = 2;
    public static final int SIGNATURE_FIELD = 3;
    public static final int PUBLIC_KEY_FIELD = 4;
    public static final int HEADER_FIELD = 5;
    public static final int CHECKSUM_FIELD = 6;

    /**
     * Presence is tracked separately from the value, so hasX tells an explicitly set empty byte
     * string apart from an absent field. Only present fields are encoded.
     */
    private boolean nameSet;
    private boolean dataSet;
    private boolean signatureSet;
    private boolean publicKeySet;
    private boolean headerSet;
    private boolean checksumSet;

    private ByteStringMicro name = com.google.protobuf.micro.ByteStringMicro.EMPTY;
    private ByteStringMicro data = com.google.protobuf.micro.ByteStringMicro.EMPTY;
    private ByteStringMicro signature = com.google.protobuf.micro.ByteStringMicro.EMPTY;
    private ByteStringMicro publicKey = com.google.protobuf.micro.ByteStringMicro.EMPTY;
    /**
     * The header stays null while absent; setHeader(null) and clearHeader keep it null with
     * hasHeader false.
     */
    private Bounds header = null;
    private ByteStringMicro checksum = com.google.protobuf.micro.ByteStringMicro.EMPTY;

    /**
     * Holds -1 until getSerializedSize runs, and clear() returns it to -1.
     */
    private int cachedSize = -1;

    public static Envelope parseFrom(CodedInputStreamMicro input) throws IOException 
    {
        return new Envelope().mergeFrom(input);
    }

    /**
     * The cast narrows the inherited byte-array mergeFrom's result back to Envelope.
     */
    public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferMicroException 
    {
        return (Envelope) new Envelope().mergeFrom(data);
    }

    public ByteStringMicro getData() { return data; }

    public ByteStringMicro getChecksum() { return checksum; }

    public ByteStringMicro getName() { return name; }
  
    public Bounds getHeader() { return header; }

    public ByteStringMicro getSignature() { return signature; }

    public ByteStringMicro getPublicKey() { return publicKey; }

    public boolean hasData() { return dataSet; }

    public boolean hasChecksum() { return checksumSet; }

    public boolean hasName() { return nameSet; }

    public boolean hasHeader() { return headerSet; }

    public boolean hasSignature() { return signatureSet; }

    public boolean hasPublicKey() { return publicKeySet; }

    public final boolean isInitialized() { return true; }

    @Override
    public Envelope mergeFrom(CodedInputStreamMicro input) throws IOException 
    {
        // Loops until a 0 tag ends the input or parseUnknownField declines a tag. Singular fields
        // simply overwrite earlier values.
        while (true) 
        {
            int tag = input.readTag();
            switch (tag) 
            {
                case 0: return this;
                case 10:
                    setName(input.readBytes());
                    break;
                case 18:
                    setData(input.readBytes());
                    break;
                case 26:
                    setSignature(input.readBytes());
                    break;
                case 34:
                    setPublicKey(input.readBytes());
                    break;
                case 42: 
                { 
                    // A repeated header field builds a new Bounds each time and replaces the
                    // earlier one rather than merging with it.
                    Bounds value = new Bounds();
                    input.readMessage(value);
                    setHeader(value);
                    break;
                } 
                case 50:
                    setChecksum(input.readBytes());
                    break;
                default:
                    // When parseUnknownField returns false, the loop exits and returns what has
                    // been read.
                    if (!parseUnknownField(input, tag)) return this;
            }
        }
    }

    public Envelope setData(ByteStringMicro value) 
    {
        dataSet = true;
        data = value;
        return this;
    }

    public Envelope setChecksum(ByteStringMicro value) 
    {
        checksumSet = true;
        checksum = value;
        return this;
    }

    public Envelope setName(ByteStringMicro value) 
    {
        nameSet = true;
        name = value;
        return this;
    }

    public Envelope setHeader(Bounds value) 
    {
        // Null acts as a clear, so headerSet becomes false and a later writeTo skips field 5.
        if (value == null) { return clearHeader(); }
        headerSet = true;
        header = value;
        return this;
    }

    public Envelope setSignature(ByteStringMicro value) 
    {
        signatureSet = true;
        signature = value;
        return this;
    }

    public Envelope setPublicKey(ByteStringMicro value) 
    {
        publicKeySet = true;
        publicKey = value;
        return this;
    }

    /**
     * Reuses the stored size when there is one; setters leave cachedSize alone, and only clear()
     * resets it.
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

        // Each term covers the field's tag, length prefix and bytes, and the sum must equal what
        // writeTo emits.
        if (hasName()) { size += CodedOutputStreamMicro.computeBytesSize(1, getName()); }
        if (hasData()) { size += CodedOutputStreamMicro.computeBytesSize(2, getData()); }
        if (hasSignature()) { size += CodedOutputStreamMicro.computeBytesSize(3, getSignature()); }
        if (hasPublicKey()) { size += CodedOutputStreamMicro.computeBytesSize(4, getPublicKey()); }
        // Both this size term and the writeTo call for field 5 are guarded by hasHeader, so a null
        // header is never passed on.
        if (hasHeader()) { size += CodedOutputStreamMicro.computeMessageSize(5, getHeader()); }
        if (hasChecksum()) { size += CodedOutputStreamMicro.computeBytesSize(6, getChecksum()); }
        this.cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException 
    {
        // Emission order follows the field numbers and mirrors getSerializedSize.
        if (hasName()) { output.writeBytes(1, getName()); }
        if (hasData()) { output.writeBytes(2, getData()); }
        if (hasSignature()) { output.writeBytes(3, getSignature()); }
        if (hasPublicKey()) { output.writeBytes(4, getPublicKey()); }
        if (hasHeader()) { output.writeMessage(5, getHeader()); }
        if (hasChecksum()) { output.writeBytes(6, getChecksum()); }
    }

    public final Envelope clear() 
    {
        clearName();
        clearData();
        clearSignature();
        clearPublicKey();
        clearHeader();
        clearChecksum();
        // The cached size is invalidated after all fields are reset.
        this.cachedSize = -1;
        return this;
    }

    public Envelope clearData() { dataSet = false; data = com.google.protobuf.micro.ByteStringMicro.EMPTY; return this; }
    public Envelope clearChecksum() { checksumSet = false; checksum = com.google.protobuf.micro.ByteStringMicro.EMPTY; return this; }
    public Envelope clearName() { nameSet = false; name = com.google.protobuf.micro.ByteStringMicro.EMPTY; return this; }
    /**
     * Resets both the flag and the reference, which is the same state setHeader(null) produces.
     */
    public Envelope clearHeader() { headerSet = false; header = null; return this; }
    public Envelope clearSignature() { signatureSet = false; signature = com.google.protobuf.micro.ByteStringMicro.EMPTY; return this; }
    public Envelope clearPublicKey() { publicKeySet = false; publicKey = com.google.protobuf.micro.ByteStringMicro.EMPTY; return this; }
}
