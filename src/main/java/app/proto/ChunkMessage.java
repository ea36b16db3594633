/*
 * Stores six optional length-delimited fields, five byte strings and one text label, and converts
 * them to and from the protobuf micro wire format. parseFrom creates a fresh instance and
 * mergeFrom reads tags in a loop, passing each field's value to its setter, which raises that
 * field's presence flag. writeTo and getSerializedSize() visit the flagged fields in field-number
 * order 1 to 6. They write with writeBytes or writeString and size with the matching compute
 * method. getCachedSize() returns the size that getSerializedSize() last cached, and clear() resets
 * every field and that cache.
 */
package app.proto;

import java.io.IOException;

public final class ChunkMessage extends com.google.protobuf.micro.MessageMicro
{
    /**
     * Starts every byte field at ByteStringMicro.EMPTY and the label at the empty string, the same
     * values the clear methods restore, so a new instance and a cleared one look alike. All
     * presence flags start false.
     */
    public ChunkMessage()
    {
        payload = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        label = "";
        checksum = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        signature = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        nonce = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        trailer = com.google.protobuf.micro.ByteStringMicro.EMPTY;
    }

    public boolean hasLabel()
    {
        return labelSet;
    }
    public boolean hasTrailer()
    {
        return trailerSet;
    }
    /**
     * Presence is tracked apart from the value, so a field set to an empty value still has its
     * flag raised and is still written.
     */
    private com.google.protobuf.micro.ByteStringMicro payload;
    private boolean payloadSet;

    private String label;
    private boolean labelSet;

    private com.google.protobuf.micro.ByteStringMicro checksum;
    private boolean checksumSet;

    private com.google.protobuf.micro.ByteStringMicro signature;
    private boolean signatureSet;

    private com.google.protobuf.micro.ByteStringMicro nonce;
    private boolean nonceSet;

    private com.google.protobuf.micro.ByteStringMicro trailer;
    private boolean trailerSet;

    /**
     * These are the wire field numbers. mergeFrom matches them as field number << 3 with wire type
     * 2 in the low bits, so PAYLOAD 1 gives tag 10 and TRAILER 6 gives tag 50. writeTo and
     * getSerializedSize() repeat them as literals.
     */
    public static final int PAYLOAD_FIELD_NUMBER = 1;
    public static final int LABEL_FIELD_NUMBER = 2;
    public static final int CHECKSUM_FIELD_NUMBER = 3;
    public static final int SIGNATURE_FIELD_NUMBER = 4;
    public static final int NONCE_FIELD_NUMBER = 5;
    public static final int TRAILER_FIELD_NUMBER = 6;

    /**
     * Merges into a brand-new instance, so no earlier state carries over. Stream errors surface as
     * IOException.
     */
    public static ChunkMessage parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
        throws IOException
    {
        return new ChunkMessage()
                   .mergeFrom(input);
    }

    /**
     * Works like the stream variant but for a whole byte array, reporting malformed data as
     * InvalidProtocolBufferMicroException. The cast narrows the result back to ChunkMessage.
     */
    public static ChunkMessage parseFrom(byte[] data)
        throws com.google.protobuf.micro.InvalidProtocolBufferMicroException
    {
        return (ChunkMessage)new ChunkMessage()
                   .mergeFrom(data);
    }

    /**
     * No field is required, so even an empty message counts as initialized.
     */
    public final boolean isInitialized()
    {
        return true;
    }

    /**
     * Fields absent from the input keep their current values, and a repeated tag replaces the
     * earlier value because each setter overwrites. The label is the only field read through
     * input.readString(); every byte field goes through input.readBytes().
     */
    @Override
    public ChunkMessage mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
        throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            // Tag 0 marks the end of the input.
            switch (tag)
            {
                case 0:
                    return this;
                // Unlisted tags go to parseUnknownField, and a false result ends parsing with what
                // was read so far. The position of default among the cases has no effect, since
                // Java matches cases by value.
                default:
                {
                    if (!parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 10:
                {
                    setPayload(input.readBytes());
                    break;
                }
                case 18:
                {
                    setLabel(input.readString());
                    break;
                }
                case 26:
                {
                    setChecksum(input.readBytes());
                    break;
                }
                case 34:
                {
                    setSignature(input.readBytes());
                    break;
                }
                case 42:
                {
                    setNonce(input.readBytes());
                    break;
                }
                case 50:
                {
                    setTrailer(input.readBytes());
                    break;
                }
            }
        }
    }

    /**
     * Writes only flagged fields, in order 1 to 6, so an empty message writes nothing. The label
     * goes through writeString and the rest through writeBytes, and these choices must mirror the
     * compute calls in getSerializedSize() so the size matches the output.
     */
    @Override
    public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
        throws IOException
    {
        if (hasPayload())
        {
            output.writeBytes(1, getPayload());
        }
        if (hasLabel())
        {
            output.writeString(2, getLabel());
        }
        if (hasChecksum())
        {
            output.writeBytes(3, getChecksum());
        }
        if (hasSignature())
        {
            output.writeBytes(4, getSignature());
        }
        if (hasNonce())
        {
            output.writeBytes(5, getNonce());
        }
        if (hasTrailer())
        {
            output.writeBytes(6, getTrailer());
        }
    }

    /**
     * A value of -1 means not yet computed. Only clear() sets it back to -1; setters and mergeFrom
     * leave any earlier value in place.
     */
    private int cachedSize = -1;

    /**
     * Computes through getSerializedSize() only while the cache is negative; after that it returns
     * the stored total as is.
     */
    @Override
    public int getCachedSize()
    {
        if (cachedSize < 0)
            getSerializedSize();
        return cachedSize;
    }

    /**
     * Sums the sizes of the flagged fields from scratch and caches the total. For example, with
     * only the label set, the result is just computeStringSize(2, label).
     */
    @Override
    public int getSerializedSize()
    {
        int size = 0;
        if (hasPayload())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(1, getPayload());
        }
        if (hasLabel())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeStringSize(2, getLabel());
        }
        if (hasChecksum())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(3, getChecksum());
        }
        if (hasSignature())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(4, getSignature());
        }
        if (hasNonce())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(5, getNonce());
        }
        if (hasTrailer())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(6, getTrailer());
        }
        cachedSize = size;
        return size;
    }

    public com.google.protobuf.micro.ByteStringMicro getSignature()
    {
        return signature;
    }
    /**
     * Stores the given reference as is and raises the flag. clearSignature later restores
     * ByteStringMicro.EMPTY.
     */
    public ChunkMessage setSignature(com.google.protobuf.micro.ByteStringMicro value)
    {
        signatureSet = true;
        signature = value;
        return this;
    }
    public ChunkMessage clearSignature()
    {
        signatureSet = false;
        signature = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        return this;
    }
    public com.google.protobuf.micro.ByteStringMicro getNonce()
    {
        return nonce;
    }
    public ChunkMessage setNonce(com.google.protobuf.micro.ByteStringMicro value)
    {
        nonceSet = true;
        nonce = value;
        return this;
    }

    public ChunkMessage clearNonce()
    {
        nonceSet = false;
        nonce = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        return this;
    }
    public boolean hasSignature()
    {
        return signatureSet;
    }
    public boolean hasNonce()
    {
        return nonceSet;
    }
    public com.google.protobuf.micro.ByteStringMicro getChecksum()
    {
        return checksum;
    }
    public boolean hasChecksum()
    {
        return checksumSet;
    }
    public ChunkMessage setChecksum(com.google.protobuf.micro.ByteStringMicro value)
    {
        checksumSet = true;
        checksum = value;
        return this;
    }
    public ChunkMessage clearChecksum()
    {
        checksumSet = false;
        checksum = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        return this;
    }
    /**
     * Clears all six fields and then invalidates the cached size, leaving the instance equivalent
     * to a newly constructed one.
     */
    public final ChunkMessage clear(){
    	clearPayload();
    	clearLabel();
    	clearChecksum();
    	clearSignature();
    	clearNonce();
    	clearTrailer();
    	cachedSize = -1;
    	return this;
    }
    public com.google.protobuf.micro.ByteStringMicro getPayload()
    {
        return payload;
    }
    public boolean hasPayload()
    {
        return payloadSet;
    }
    public ChunkMessage setPayload(com.google.protobuf.micro.ByteStringMicro value)
    {
        payloadSet = true;
        payload = value;
        return this;
    }
    public ChunkMessage clearPayload()
    {
        payloadSet = false;
        payload = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        return this;
    }
    public String getLabel()
    {
        return label;
    }
    public ChunkMessage setLabel(String value)
    {
        labelSet = true;
        label = value;
        return this;
    }
    /**
     * Restores the empty-string default and lowers the flag, so writeTo and getSerializedSize()
     * skip field 2.
     */
    public ChunkMessage clearLabel()
    {
        labelSet = false;
        label = "";
        return this;
    }
    public com.google.protobuf.micro.ByteStringMicro getTrailer()
    {
        return trailer;
    }
    public ChunkMessage setTrailer(com.google.protobuf.micro.ByteStringMicro value)
    {
        trailerSet = true;
        trailer = value;
        return this;
    }
    public ChunkMessage clearTrailer()
    {
        trailerSet = false;
        trailer = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        return this;
    }
}
