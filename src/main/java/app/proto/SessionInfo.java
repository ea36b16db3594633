/*
 * Holds one message made of five singular byte-string or long fields, a nested Marker, a repeated
 * int list and a repeated Span list, and converts it to and from protobuf wire format through the
 * micro runtime. mergeFrom reads tags and routes each one to a setter or adder, which also raises
 * the matching presence flag. getSerializedSize and writeTo then walk the same fields in
 * field-number order and emit only flagged fields plus every list element. getSerializedSize also
 * stores its total in cachedSize, which getCachedSize reads.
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

public final class SessionInfo extends com.google.protobuf.micro.MessageMicro 
{
    /**
     * Each mergeFrom case label is one of these numbers times 8 plus the wire type. For example,
     * KEY_FIELD 1 with length-delimited type 2 gives tag 10, and ENTRIES_FIELD 8 gives 66.
     */
    public static final int KEY_FIELD = 1;
    public static final int VALUE_FIELD = 2;
    public static final int HEADER_FIELD = 3;
    public static final int TIMESTAMP_FIELD = 4;
    public static final int DIGEST_FIELD = 5;
    public static final int FLAGS_FIELD = 6;
    public static final int EXTRA_FIELD = 7;
    public static final int ENTRIES_FIELD = 8;

    /**
     * Presence is tracked apart from the value, so a field explicitly set to an empty byte string
     * is still written, while an unset one is skipped. The lists have no flag and count as present
     * whenever they are non-empty.
     */
    private boolean keySet;
    private boolean valueSet;
    private boolean headerSet;
    private boolean timestampSet;
    private boolean digestSet;
    private boolean extraSet;

    private ByteStringMicro key = com.google.protobuf.micro.ByteStringMicro.EMPTY;
    private ByteStringMicro value = com.google.protobuf.micro.ByteStringMicro.EMPTY;
    private Marker header = null;
    private long timestamp = 0L;
    private ByteStringMicro digest = com.google.protobuf.micro.ByteStringMicro.EMPTY;
    /**
     * Repeated fields start as the shared immutable empty list. addFlag and addEntry swap in a
     * fresh ArrayList on the first add, and the clear methods switch back to the empty list.
     */
    private List<Integer> flags = Collections.emptyList();
    private ByteStringMicro extra = com.google.protobuf.micro.ByteStringMicro.EMPTY;
    private List<Span> entries = Collections.emptyList();

    /**
     * -1 means no size has been computed yet; getSerializedSize overwrites it on every call, and
     * clear() resets it.
     */
    private int cachedSize = -1;

    public static SessionInfo parseFrom(CodedInputStreamMicro input) throws IOException 
    {
        return new SessionInfo().mergeFrom(input);
    }

    /**
     * The cast narrows the inherited byte-array mergeFrom's result back to SessionInfo.
     */
    public static SessionInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException 
    {
        return (SessionInfo) new SessionInfo().mergeFrom(data);
    }

    public Span getEntry(int index) { return entries.get(index); }
    public int getEntryCount() { return entries.size(); }
    /**
     * Returns the backing list itself, not a copy: an immutable empty list before the first
     * addEntry, and the live ArrayList after it.
     */
    public List<Span> getEntryList() { return entries; }

    public Marker getHeader() { return header; }

    public ByteStringMicro getDigest() { return digest; }

    public long getTimestamp() { return timestamp; }

    public boolean hasValue() { return valueSet; }
    public boolean hasExtra() { return extraSet; }
    public boolean hasKey() { return keySet; }
    public boolean hasHeader() { return headerSet; }
    public boolean hasDigest() { return digestSet; }
    public boolean hasTimestamp() { return timestampSet; }

    public final boolean isInitialized() { return true; }

    @Override
    public SessionInfo mergeFrom(CodedInputStreamMicro input) throws IOException 
    {
        // Reads tags until the input ends. Repeated fields append to what is already held, while
        // singular fields overwrite, so merging two encodings keeps the later scalar and both sets
        // of list elements.
        while (true) 
        {
            int tag = input.readTag();
            switch (tag) 
            {
                // A tag of 0 marks the end of input.
                case 0: return this;
                case 10:
                    setKey(input.readBytes());
                    break;
                case 18:
                    setValue(input.readBytes());
                    break;
                case 26: 
                { 
                    // Each header occurrence builds a fresh Marker and replaces the previous one
                    // rather than merging into it.
                    Marker value = new Marker();
                    input.readMessage(value);
                    setHeader(value);
                    break;
                } 
                case 32:
                    setTimestamp(input.readInt64());
                    break;
                case 42:
                    setDigest(input.readBytes());
                    break;
                case 48:
                    // Tag 48 is field 6 as a varint (6*8+0), with one value per tag. A
                    // length-delimited field 6 (tag 50) is not matched here and goes to the
                    // default branch.
                    addFlag(input.readInt32());
                    break;
                case 58:
                    setExtra(input.readBytes());
                    break;
                case 66:
                {
                    Span value = new Span();
                    input.readMessage(value);
                    addEntry(value);
                    break;
                }
                default:
                    // When parseUnknownField returns false, parsing stops and the message keeps
                    // whatever was read so far.
                    if (!parseUnknownField(input, tag)) return this;
            }
        }
    }

    public SessionInfo setExtra(ByteStringMicro value) { extraSet = true; extra = value; return this; }
    public SessionInfo setKey(ByteStringMicro value) { keySet = true; key = value; return this; }
    public SessionInfo setValue(ByteStringMicro value) { valueSet = true; this.value = value; return this; }
    /**
     * Replaces an existing element only, so the index must be below getFlagCount().
     */
    public SessionInfo setFlag(int index, int value) { flags.set(index, value); return this; }

    public SessionInfo setEntry(int index, Span value) 
    {
        // A null Span is ignored; otherwise the index must already exist in the list.
        if (value == null) { return this; }
        entries.set(index, value);
        return this;
    }

    public SessionInfo setHeader(Marker value) 
    {
        // Null clears the header and its presence flag instead of storing null.
        if (value == null) { return clearHeader(); }
        headerSet = true;
        header = value;
        return this;
    }

    public SessionInfo setDigest(ByteStringMicro value) 
    {
        digestSet = true;
        digest = value;
        return this;
    }

    public SessionInfo setTimestamp(long value) 
    {
        timestampSet = true;
        timestamp = value;
        return this;
    }

    /**
     * Reuses a previously computed size; setter calls do not reset cachedSize, and only clear()
     * does.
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

        // Terms follow field-number order to mirror writeTo, one per present field.
        if (hasKey()) { size += CodedOutputStreamMicro.computeBytesSize(1, getKey()); }
        if (hasValue()) { size += CodedOutputStreamMicro.computeBytesSize(2, getValue()); }
        if (hasHeader()) { size += CodedOutputStreamMicro.computeMessageSize(3, getHeader()); }
        if (hasTimestamp()) { size += CodedOutputStreamMicro.computeInt64Size(4, getTimestamp()); }
        if (hasDigest()) { size += CodedOutputStreamMicro.computeBytesSize(5, getDigest()); }

        int dataSize = 0;

        // The value bytes of all flags are summed first, and their tag bytes are added separately
        // below.
        for (int element : getFlagList()) 
        {
            dataSize += CodedOutputStreamMicro.computeInt32SizeNoTag(element);
        }

        size += dataSize;
        // one tag byte per flag
        int flagsSize = getFlagList().size();
        // Tag 48 is below 128, so each tag is a single varint byte; for example, three flags add 3
        // here on top of their value bytes.
        size += flagsSize;
        if (hasExtra()) { size += CodedOutputStreamMicro.computeBytesSize(7, getExtra()); }
        // Each Span is sized together with its own tag, so an empty list adds nothing.
        for (Span element : getEntryList()) { size += CodedOutputStreamMicro.computeMessageSize(8, element); }
        this.cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException 
    {
        // Every flag is written as its own tagged value, not packed, which matches the per-flag
        // tag byte counted in getSerializedSize.
        if (hasKey()) { output.writeBytes(1, getKey()); }
        if (hasValue()) { output.writeBytes(2, getValue()); }
        if (hasHeader()) { output.writeMessage(3, getHeader()); }
        if (hasTimestamp()) { output.writeInt64(4, getTimestamp()); }
        if (hasDigest()) { output.writeBytes(5, getDigest()); }
        for (int element : getFlagList()) { output.writeInt32(6, element); }
        if (hasExtra()) { output.writeBytes(7, getExtra()); }
        for (Span element : getEntryList()) { output.writeMessage(8, element); }
    }

    public SessionInfo addFlag(int value) 
    {
        // The initial empty list rejects add, so the first value installs an ArrayList that later
        // calls reuse.
        if (flags.isEmpty()) { flags = new ArrayList<> (); }
        flags.add(value);
        return this;
    }

    public SessionInfo addEntry(Span value) 
    {
        // Null entries are dropped, so the list never holds null.
        if (value == null) { return this; }
        if (entries.isEmpty()) { entries = new ArrayList<> (); }
        entries.add(value);
        return this;
    }

    public final SessionInfo clear() 
    {
        clearKey();
        clearValue();
        clearHeader();
        clearTimestamp();
        clearDigest();
        clearFlags();
        clearExtra();
        clearEntries();
        // After every field is reset, the cached size is invalidated so the next getCachedSize
        // recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public SessionInfo clearValue() { valueSet = false; value = com.google.protobuf.micro.ByteStringMicro.EMPTY; return this; }
    public SessionInfo clearExtra() { extraSet = false; extra = com.google.protobuf.micro.ByteStringMicro.EMPTY; return this; }
    public SessionInfo clearKey() { keySet = false; key = com.google.protobuf.micro.ByteStringMicro.EMPTY; return this; }
    /**
     * Swaps back to the shared empty list instead of clearing in place, so a list obtained earlier
     * from getFlagList keeps its contents.
     */
    public SessionInfo clearFlags() { flags = Collections.emptyList(); return this; }
    public SessionInfo clearEntries() { entries = Collections.emptyList(); return this; }
    public SessionInfo clearHeader() { headerSet = false; header = null; return this; }
    public SessionInfo clearDigest() { digestSet = false; digest = com.google.protobuf.micro.ByteStringMicro.EMPTY; return this; }
    public SessionInfo clearTimestamp() { timestampSet = false; timestamp = 0L; return this; }
    public ByteStringMicro getValue() { return value; }
    public ByteStringMicro getExtra() { return extra; }
    public ByteStringMicro getKey() { return key; }
    public int getFlag(int index) { return flags.get(index); }
    public int getFlagCount() { return flags.size(); }
    public List<Integer> getFlagList() { return flags; }
}
