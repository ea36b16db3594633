/*
 * Holds an int version and two byte-string fields, nonce and secret, and reads and writes them in
 * protobuf wire format through the micro runtime. mergeFrom maps tags 8, 18 and 26 to the setters,
 * which store each value and mark it present. getSerializedSize and writeTo visit the same three
 * fields in field-number order and skip any field not marked present.
 */
package app.proto;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import java.io.IOException;

public final class Token extends com.google.protobuf.micro.MessageMicro 
{
    /**
     * The tags derive from these numbers: version 1 as a varint is 1*8+0 = 8, while nonce 2 and
     * secret 3 as length-delimited fields give 18 and 26.
     */
    public static final int VERSION_FIELD = 1;
    public static final int NONCE_FIELD = 2;
    public static final int SECRET_FIELD = 3;

    /**
     * Each flag belongs to its own field, whatever the declaration order, and an explicitly set
     * version of 0 still counts as present.
     */
    private boolean nonceSet;
    private boolean versionSet;
    private boolean secretSet;

    private int version = 0;
    private ByteStringMicro nonce = com.google.protobuf.micro.ByteStringMicro.EMPTY;
    private ByteStringMicro secret = com.google.protobuf.micro.ByteStringMicro.EMPTY;

    /**
     * Holds -1 until a size has been computed, and clear() restores -1.
     */
    private int cachedSize = -1;

    public static Token parseFrom(CodedInputStreamMicro input) throws IOException 
    {
        return new Token().mergeFrom(input);
    }

    public static Token parseFrom(byte[] data) throws InvalidProtocolBufferMicroException 
    {
        return (Token) new Token().mergeFrom(data);
    }

    public ByteStringMicro getNonce() { return nonce; }
    public int getVersion() { return version; }
    public ByteStringMicro getSecret() { return secret; }
    public boolean hasNonce() { return nonceSet; }
    public boolean hasVersion() { return versionSet; }
    public boolean hasSecret() { return secretSet; }
    public final boolean isInitialized() { return true; }

    @Override
    public Token mergeFrom(CodedInputStreamMicro input) throws IOException 
    {
        // A field that appears more than once keeps the last value read.
        while (true) 
        {
            int tag = input.readTag();
            switch (tag) 
            {
                // A zero tag signals the end of input.
                case 0: return this;
                case 8:
                    setVersion(input.readInt32());
                    break;
                case 18:
                    setNonce(input.readBytes());
                    break;
                case 26:
                    setSecret(input.readBytes());
                    break;
                default:
                    // A false return from parseUnknownField stops parsing, keeping the fields read
                    // so far.
                    if (!parseUnknownField(input, tag)) return this;
            }
        }
    }

    public Token setNonce(ByteStringMicro value) 
    {
        nonceSet = true;
        nonce = value;
        return this;
    }

    public Token setVersion(int value) 
    {
        versionSet = true;
        version = value;
        return this;
    }

    public Token setSecret(ByteStringMicro value) 
    {
        secretSet = true;
        secret = value;
        return this;
    }

    /**
     * Computes the size only while cachedSize is negative; later setter calls do not refresh it.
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
        // Only present fields add bytes, so an empty Token sizes to 0.
        if (hasVersion()) { size += CodedOutputStreamMicro.computeInt32Size(1, getVersion()); }
        if (hasNonce()) { size += CodedOutputStreamMicro.computeBytesSize(2, getNonce()); }
        if (hasSecret()) { size += CodedOutputStreamMicro.computeBytesSize(3, getSecret()); }
        this.cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException 
    {
        // Uses the same order and conditions as getSerializedSize, so the written length matches
        // the computed one.
        if (hasVersion()) { output.writeInt32(1, getVersion()); }
        if (hasNonce()) { output.writeBytes(2, getNonce()); }
        if (hasSecret()) { output.writeBytes(3, getSecret()); }
    }

    public final Token clear() 
    {
        clearVersion();
        clearNonce();
        clearSecret();
        // The cached size is invalidated after the fields are reset.
        this.cachedSize = -1;
        return this;
    }

    public Token clearNonce() { nonceSet = false; nonce = com.google.protobuf.micro.ByteStringMicro.EMPTY; return this; }
    public Token clearVersion() { versionSet = false; version = 0; return this; }
    public Token clearSecret() { secretSet = false; secret = com.google.protobuf.micro.ByteStringMicro.EMPTY; return this; }
}
