/*
 * Represents one protobuf message with twenty numbered fields: bytes, int and nested-message
 * singular fields plus three repeated message lists, and it converts between that message and its
 * encoded form. Singular fields pair a value with a has-flag, and repeated fields are plain lists
 * that grow through the add methods. Parsing runs through mergeFrom, which dispatches each tag to
 * a setter or add method. Encoding runs through getSerializedSize(), which sums the field sizes
 * into cachedSize and which getCachedSize() reuses, and through writeTo, which writes the same
 * fields in the same order. getSerializedSize() and writeTo check the same conditions, so the size
 * they report matches the bytes written.
 */
package app.bubble.proto;

import app.proto.SessionInfo;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The {@code ServerMessage} type (declared as a top-level message
 * type).
 */
public final class ServerMessage
        extends com.google.protobuf.micro.MessageMicro {
    /**
     * Field number of the optional bytes {@code key} field.
     */
    public static final int KEY_FIELD_NUMBER = 1;
    /**
     * Field number of the optional {@link UgcResponse}
     * {@code header} field.
     */
    public static final int HEADER_FIELD_NUMBER = 2;
    /**
     * Field number of the optional integer {@code flags} field.
     */
    public static final int FLAGS_FIELD_NUMBER = 3;
    /**
     * Field number of the optional {@link SessionInfo}
     * {@code body} field.
     */
    public static final int BODY_FIELD_NUMBER = 4;
    /**
     * Field number of the repeated {@link RecordList}
     * {@code items} field.
     */
    public static final int ITEMS_FIELD_NUMBER = 5;
    /**
     * Field number of the optional integer {@code offset} field.
     */
    public static final int OFFSET_FIELD_NUMBER = 6;
    /**
     * Field number of the optional integer {@code limit} field.
     */
    public static final int LIMIT_FIELD_NUMBER = 7;
    /**
     * Field number of the optional bytes {@code token} field.
     */
    public static final int TOKEN_FIELD_NUMBER = 8;
    /**
     * Field number of the optional bytes {@code payload} field.
     */
    public static final int PAYLOAD_FIELD_NUMBER = 9;
    /**
     * Field number of the optional integer {@code page} field.
     */
    public static final int PAGE_FIELD_NUMBER = 10;
    /**
     * Field number of the optional integer {@code status} field.
     */
    public static final int STATUS_FIELD_NUMBER = 11;
    /**
     * Field number of the optional integer {@code count} field.
     */
    public static final int COUNT_FIELD_NUMBER = 12;
    /**
     * Field number of the repeated {@link SessionInfo}
     * {@code entries} field.
     */
    public static final int ENTRIES_FIELD_NUMBER = 13;
    /**
     * Field number of the optional integer {@code total} field.
     */
    public static final int TOTAL_FIELD_NUMBER = 14;
    /**
     * Field number of the repeated {@link MediaInfo}
     * {@code results} field.
     */
    public static final int RESULTS_FIELD_NUMBER = 15;
    /**
     * Field number of the optional bytes {@code signature} field.
     */
    public static final int SIGNATURE_FIELD_NUMBER = 16;
    /**
     * Field number of the optional {@link RecordList}
     * {@code extra} field.
     */
    public static final int EXTRA_FIELD_NUMBER = 17;
    /**
     * Field number of the optional {@link ItemAttributes}
     * {@code meta} field.
     */
    public static final int META_FIELD_NUMBER = 18;
    /**
     * Field number of the optional {@link KeyValuePair}
     * {@code detail} field.
     */
    public static final int DETAIL_FIELD_NUMBER = 19;
    /**
     * Field number of the optional integer {@code timeout} field.
     */
    public static final int TIMEOUT_FIELD_NUMBER = 20;

    /**
     * Presence flags for the singular fields. getSerializedSize() and writeTo check only these, so
     * a field set to 0 or to a default value through its setter is still encoded, while an unset
     * field is skipped. The three repeated fields have no flag and are encoded once per element.
     */
    private boolean hasBody;
    private boolean hasDetail;
    private boolean hasFlags;
    private boolean hasHeader;
    private boolean hasTimeout;
    private boolean hasKey;
    private boolean hasCount;
    private boolean hasExtra;
    private boolean hasMeta;
    private boolean hasOffset;
    private boolean hasLimit;
    private boolean hasToken;
    private boolean hasPayload;
    private boolean hasPage;
    private boolean hasStatus;
    private boolean hasSignature;
    private boolean hasTotal;

    /**
     * Field values. While a field is unset its getter returns the default placed here by the
     * constructor or by the matching clear method.
     */
    private com.google.protobuf.micro.ByteStringMicro key;
    private UgcResponse header;
    private int flags;
    private SessionInfo body;
    /**
     * Each repeated field starts as the shared immutable Collections.emptyList(). The add methods
     * swap in an ArrayList on the first add.
     */
    private List<RecordList> items;
    private int offset;
    private int limit;
    private com.google.protobuf.micro.ByteStringMicro token;
    private com.google.protobuf.micro.ByteStringMicro payload;
    private int page;
    private int status;
    private int count;
    private List<SessionInfo> entries;
    private int total;
    private List<MediaInfo> results;
    private com.google.protobuf.micro.ByteStringMicro signature;
    private RecordList extra;
    private ItemAttributes meta;
    private KeyValuePair detail;
    private int timeout;

    /**
     * Encoded size from the last getSerializedSize() call. A value of -1 means no size has been
     * computed yet.
     */
    private int cachedSize;

    /**
     * Constructs a new {@code ServerMessage} instance.
     */
    public ServerMessage() {
        // Bytes fields start at ByteStringMicro.EMPTY, message fields at null, int fields at 0 and
        // lists empty. The has-flags keep Java's default of false, so a new message encodes no
        // singular fields.
        key = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        header = null;
        flags = 0;
        body = null;
        items = Collections.emptyList();
        offset = 0;
        limit = 0;
        token = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        payload = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        page = 0;
        status = 0;
        count = 0;
        entries = Collections.emptyList();
        total = 0;
        results = Collections.emptyList();
        signature = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        extra = null;
        meta = null;
        detail = null;
        timeout = 0;
        // Starting at -1 makes the first getCachedSize() call compute the size through
        // getSerializedSize().
        cachedSize = -1;
    }

    /**
     * Parses a new {@code ServerMessage} instance from the given
     * {@link com.google.protobuf.micro.CodedInputStreamMicro}.
     */
    public static ServerMessage parseFrom(
            final com.google.protobuf.micro.CodedInputStreamMicro in)
            throws java.io.IOException {
        // Merging into a fresh instance means no earlier list elements carry over. Parsing ends
        // without an error when tag 0 arrives or when parseUnknownField rejects a tag, so a
        // partial message can be returned.
        return new ServerMessage().mergeFrom(in);
    }

    /**
     * Parses an instance of {@code ServerMessage} from the
     * serialized representation in {@code b}.
     *
     * @return parsed instance
     */
    public static ServerMessage parseFrom(final byte[] b)
            throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
        // The byte-array mergeFrom is inherited rather than overridden here, so its result is cast
        // back to ServerMessage.
        return (ServerMessage) new ServerMessage().mergeFrom(b);
    }

    /**
     * Clears the value of the {@code status} field.
     */
    public ServerMessage clearStatus() {
        // Every clear method follows this pattern: it drops the has-flag, restores the constructor
        // default and returns this for chaining.
        hasStatus = false;
        status = 0;
        return this;
    }

    /**
     * Clears the value of the {@code token} field.
     */
    public ServerMessage clearToken() {
        hasToken = false;
        // The token is reset to the same ByteStringMicro.EMPTY constant the constructor uses.
        token = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        return this;
    }

    /**
     * Clears the value of the {@code detail} field.
     */
    public ServerMessage clearDetail() {
        hasDetail = false;
        detail = null;
        return this;
    }

    /**
     * Retrieves the value of the {@code extra} field.
     */
    public RecordList getExtra() {
        // Returns null while unset, because null is the default, so check hasExtra() before using
        // the result.
        return extra;
    }

    /**
     * Clears the value of the {@code timeout} field.
     */
    public ServerMessage clearTimeout() {
        hasTimeout = false;
        timeout = 0;
        return this;
    }

    /**
     * Sets the value of the {@code payload} field.
     */
    public ServerMessage setPayload(
            final com.google.protobuf.micro.ByteStringMicro value) {
        // Stores the reference as given and marks the field present, so writeTo will emit it.
        hasPayload = true;
        payload = value;
        return this;
    }

    /**
     * Clears the value of the {@code flags} field.
     */
    public ServerMessage clearFlags() {
        hasFlags = false;
        flags = 0;
        return this;
    }

    /**
     * Retrieves the value of the {@code meta} field.
     */
    public ItemAttributes getMeta() {
        return meta;
    }

    /**
     * Retrieves the value of the {@code payload} field.
     */
    public com.google.protobuf.micro.ByteStringMicro getPayload() {
        return payload;
    }

    /**
     * Retrieves the value of the given {@code entries} field.
     */
    public SessionInfo getEntry(final int index) {
        // Delegates to List.get, so an index outside 0 to size-1 throws IndexOutOfBoundsException,
        // and an empty list has no valid index.
        return entries.get(index);
    }

    /**
     * Clears the value of the {@code page} field.
     */
    public ServerMessage clearPage() {
        hasPage = false;
        page = 0;
        return this;
    }

    /**
     * Returns the count of instances of {@code entries} fields.
     */
    public int getEntriesCount() {
        // Returns 0 until the first addEntry, or after clearEntries.
        return entries.size();
    }

    /**
     * Retrieves the values of the {@code entries} field.
     */
    public List<SessionInfo> getEntries() {
        // Returns the held list itself, not a copy. While it is the shared empty list, adding
        // through it throws UnsupportedOperationException. Once it is an ArrayList, changes made
        // through it are what getSerializedSize() and writeTo see.
        return entries;
    }

    /**
     * Retrieves the value of the {@code body} field.
     */
    public SessionInfo getBody() {
        // Returns null while unset. hasBody() tells an unset field apart from a set one.
        return body;
    }

    /**
     * Retrieves the value of the {@code count} field.
     */
    public int getCount() {
        // Returns 0 both when unset and when set to 0. Only hasCount() separates the two cases,
        // and only a set field is encoded.
        return count;
    }

    /**
     * Retrieves the value of the {@code offset} field.
     */
    public int getOffset() {
        return offset;
    }

    /**
     * Retrieves the value of the {@code page} field.
     */
    public int getPage() {
        return page;
    }

    /**
     * Retrieves the value of the {@code detail} field.
     */
    public KeyValuePair getDetail() {
        return detail;
    }

    /**
     * Retrieves the value of the {@code timeout} field.
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * Same contract as getEntry: the index must lie within the current size of results.
     */
    public MediaInfo getResult(final int index) {
        return results.get(index);
    }

    /**
     * Retrieves the value of the {@code flags} field.
     */
    public int getFlags() {
        return flags;
    }

    /**
     * Returns the count of instances of {@code results} fields.
     */
    public int getResultsCount() {
        return results.size();
    }

    /**
     * Retrieves the value of the {@code header} field.
     */
    public UgcResponse getHeader() {
        return header;
    }

    /**
     * Returns the live results list, with the same immutability caveat as getEntries while the
     * list is empty.
     */
    public List<MediaInfo> getResults() {
        return results;
    }

    /**
     * Retrieves the value of the {@code signature} field.
     */
    public com.google.protobuf.micro.ByteStringMicro getSignature() {
        return signature;
    }

    /**
     * Retrieves the value of the {@code limit} field.
     */
    public int getLimit() {
        return limit;
    }

    /**
     * Retrieves the value of the {@code total} field.
     */
    public int getTotal() {
        return total;
    }

    /**
     * Retrieves the value of the given {@code items} field.
     */
    public RecordList getItem(final int index) {
        return items.get(index);
    }

    /**
     * Returns the count of instances of {@code items} fields.
     */
    public int getItemsCount() {
        return items.size();
    }

    /**
     * Returns the live items list, with the same immutability caveat as getEntries while the list
     * is empty.
     */
    public List<RecordList> getItems() {
        return items;
    }

    @Override
    public int getCachedSize() {
        // The size is computed lazily. The setters and add methods never reset cachedSize, so
        // after a change getCachedSize() keeps returning the earlier size until getSerializedSize()
        // runs again or clear() resets it to -1.
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    /**
     * Retrieves the value of the {@code status} field.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Retrieves the value of the {@code token} field.
     */
    public com.google.protobuf.micro.ByteStringMicro getToken() {
        return token;
    }

    /**
     * True only after setExtra with a non-null value or after parsing tag 138.
     */
    public boolean hasExtra() {
        return hasExtra;
    }

    /**
     * Computes the number of bytes required to encode this
     * {@code ServerMessage}.
     */
    @Override
    public int getSerializedSize() {
        // Adds up each present singular field and each list element in field-number order, then
        // stores the sum. For example, with only flags set and two items added, s is
        // computeInt32Size(3, flags) plus computeMessageSize(5, ...) for each item.
        int s = 0;

        if (hasKey()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeBytesSize(1, getKey());
        }

        if (hasHeader()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeMessageSize(2, getHeader());
        }

        if (hasFlags()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeInt32Size(3, getFlags());
        }

        if (hasBody()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeMessageSize(4, getBody());
        }

        // The repeated fields have no presence check: an empty list adds nothing, and each element
        // adds its own sized entry under field 5.
        for (final RecordList element : getItems()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeMessageSize(5, element);
        }

        if (hasOffset()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeInt32Size(6, getOffset());
        }

        if (hasLimit()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeInt32Size(7, getLimit());
        }

        if (hasToken()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeBytesSize(8, getToken());
        }

        if (hasPayload()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeBytesSize(9, getPayload());
        }

        if (hasPage()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeInt32Size(10, getPage());
        }

        if (hasStatus()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeInt32Size(11, getStatus());
        }

        if (hasCount()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeInt32Size(12, getCount());
        }

        for (final SessionInfo element : getEntries()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeMessageSize(13, element);
        }

        if (hasTotal()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeInt32Size(14, getTotal());
        }

        for (final MediaInfo element : getResults()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeMessageSize(15, element);
        }

        if (hasSignature()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeBytesSize(16, getSignature());
        }

        if (hasExtra()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeMessageSize(17, getExtra());
        }

        if (hasMeta()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeMessageSize(18, getMeta());
        }

        if (hasDetail()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeMessageSize(19, getDetail());
        }

        if (hasTimeout()) {
            s += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeInt32Size(20, getTimeout());
        }

        // Caching the sum here lets getCachedSize() skip this walk until the cache is cleared.
        cachedSize = s;
        return s;
    }

    /**
     * Retrieves the value of the {@code key} field.
     */
    public com.google.protobuf.micro.ByteStringMicro getKey() {
        return key;
    }

    /**
     * Checks if the {@code header} field has been assigned.
     *
     * @return whether a value is present
     */
    public boolean hasHeader() {
        return hasHeader;
    }

    /**
     * Serializes this {@code ServerMessage}.
     */
    @Override
    public void writeTo(final com.google.protobuf.micro.CodedOutputStreamMicro o)
            throws java.io.IOException {
        // Writes fields in ascending field number, condition for condition the same as
        // getSerializedSize(). A field added to one method must be added to the other, or the size
        // from getCachedSize() will not match the bytes written.
        if (hasKey()) {
            o.writeBytes(1, getKey());
        }

        if (hasHeader()) {
            o.writeMessage(2, getHeader());
        }

        if (hasFlags()) {
            o.writeInt32(3, getFlags());
        }

        if (hasBody()) {
            o.writeMessage(4, getBody());
        }

        // Each element is written separately under field 5, in list order. Parsing appends
        // elements in the order it meets them, so a round trip keeps the order.
        for (final RecordList element : getItems()) {
            o.writeMessage(5, element);
        }

        if (hasOffset()) {
            o.writeInt32(6, getOffset());
        }

        if (hasLimit()) {
            o.writeInt32(7, getLimit());
        }

        if (hasToken()) {
            o.writeBytes(8, getToken());
        }

        if (hasPayload()) {
            o.writeBytes(9, getPayload());
        }

        if (hasPage()) {
            o.writeInt32(10, getPage());
        }

        if (hasStatus()) {
            o.writeInt32(11, getStatus());
        }

        if (hasCount()) {
            o.writeInt32(12, getCount());
        }

        for (final SessionInfo element : getEntries()) {
            o.writeMessage(13, element);
        }

        if (hasTotal()) {
            o.writeInt32(14, getTotal());
        }

        for (final MediaInfo element : getResults()) {
            o.writeMessage(15, element);
        }

        if (hasSignature()) {
            o.writeBytes(16, getSignature());
        }

        if (hasExtra()) {
            o.writeMessage(17, getExtra());
        }

        if (hasMeta()) {
            o.writeMessage(18, getMeta());
        }

        if (hasDetail()) {
            o.writeMessage(19, getDetail());
        }

        if (hasTimeout()) {
            o.writeInt32(20, getTimeout());
        }
    }

    public boolean hasPayload() {
        return hasPayload;
    }

    /**
     * Adds a value to the {@code entries} field.
     */
    public ServerMessage addEntry(
            final SessionInfo value) {
        // A null value is ignored silently and the list stays unchanged.
        if (value == null) {
            return this;
        }
        // The default list is immutable, so it is replaced before the first add. isEmpty is also
        // true after clearEntries, so a new list is created again then.
        if (entries.isEmpty()) {
            entries = new ArrayList<>();
        }
        entries.add(value);
        return this;
    }

    /**
     * @return whether the {@code count} field has been assigned
     */
    public boolean hasCount() {
        return hasCount;
    }

    public ServerMessage addResult(
            final MediaInfo value) {
        // Same rules as addEntry: null is ignored, and the immutable empty list is swapped for an
        // ArrayList on the first add.
        if (value == null) {
            return this;
        }
        if (results.isEmpty()) {
            results = new ArrayList<>();
        }
        results.add(value);
        return this;
    }

    /**
     * @return whether the {@code key} field has been assigned
     */
    public boolean hasKey() {
        return hasKey;
    }

    /**
     * Adds a value to the {@code items} field.
     */
    public ServerMessage addItem(
            final RecordList value) {
        // Same rules as addEntry, applied to the items list.
        if (value == null) {
            return this;
        }
        if (items.isEmpty()) {
            items = new ArrayList<>();
        }
        items.add(value);
        return this;
    }

    /**
     * @return whether the {@code meta} field has been assigned
     */
    public boolean hasMeta() {
        return hasMeta;
    }

    /**
     * Clears all fields of this ServerMessage instance
     * and sets them to their default values.
     */
    public final ServerMessage clear() {
        // Resets every field through its own clear method, so flags, defaults and empty lists
        // match a new instance.
        clearKey();
        clearHeader();
        clearFlags();
        clearBody();
        clearItems();
        clearOffset();
        clearLimit();
        clearToken();
        clearPayload();
        clearPage();
        clearStatus();
        clearCount();
        clearEntries();
        clearTotal();
        clearResults();
        clearSignature();
        clearExtra();
        clearMeta();
        clearDetail();
        clearTimeout();
        // The clear methods leave the cache alone, so it is reset here to force the next
        // getCachedSize() to recompute.
        cachedSize = -1;
        return this;
    }

    /**
     * @return whether the {@code offset} field has been assigned
     */
    public boolean hasOffset() {
        return hasOffset;
    }

    /**
     * Clears the value of the {@code extra} field.
     */
    public ServerMessage clearExtra() {
        hasExtra = false;
        extra = null;
        return this;
    }

    /**
     * @return whether the {@code page} field has been assigned
     */
    public boolean hasPage() {
        return hasPage;
    }

    /**
     * Clears the value of the {@code payload} field.
     */
    public ServerMessage clearPayload() {
        hasPayload = false;
        payload = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        return this;
    }

    /**
     * @return whether the {@code limit} field has been assigned
     */
    public boolean hasLimit() {
        return hasLimit;
    }

    /**
     * Clears the value of the {@code entries} field.
     */
    public ServerMessage clearEntries() {
        // Repeated fields have no has-flag, so pointing back at the shared empty list is the whole
        // reset. A list obtained earlier from getEntries is no longer tied to this message.
        entries = Collections.emptyList();
        return this;
    }

    /**
     * Checks if the {@code body} field has been assigned.
     *
     * @return whether a value is present
     */
    public boolean hasBody() {
        return hasBody;
    }

    /**
     * Clears the value of the {@code count} field.
     */
    public ServerMessage clearCount() {
        hasCount = false;
        count = 0;
        return this;
    }

    /**
     * @return whether the {@code total} field has been assigned
     */
    public boolean hasTotal() {
        return hasTotal;
    }

    /**
     * Clears the value of the {@code key} field.
     */
    public ServerMessage clearKey() {
        hasKey = false;
        key = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        return this;
    }

    /**
     * @return whether the {@code status} field has been assigned
     */
    public boolean hasStatus() {
        return hasStatus;
    }

    /**
     * Clears the value of the {@code meta} field.
     */
    public ServerMessage clearMeta() {
        hasMeta = false;
        meta = null;
        return this;
    }

    /**
     * @return whether the {@code token} field has been assigned
     */
    public boolean hasToken() {
        return hasToken;
    }

    /**
     * Clears the value of the {@code offset} field.
     */
    public ServerMessage clearOffset() {
        hasOffset = false;
        offset = 0;
        return this;
    }

    /**
     * @return whether the {@code detail} field has been assigned
     */
    public boolean hasDetail() {
        return hasDetail;
    }

    /**
     * Clears the value of the {@code header} field.
     */
    public ServerMessage clearHeader() {
        hasHeader = false;
        header = null;
        return this;
    }

    /**
     * @return whether the {@code timeout} field has been
     *         assigned
     */
    public boolean hasTimeout() {
        return hasTimeout;
    }

    /**
     * Clears the value of the {@code limit} field.
     */
    public ServerMessage clearLimit() {
        hasLimit = false;
        limit = 0;
        return this;
    }

    /**
     * @return whether the {@code flags} field has been assigned
     */
    public boolean hasFlags() {
        return hasFlags;
    }

    /**
     * Clears the value of the {@code body} field.
     */
    public ServerMessage clearBody() {
        hasBody = false;
        body = null;
        return this;
    }

    /**
     * Clears the value of the {@code signature} field.
     */
    public ServerMessage clearSignature() {
        hasSignature = false;
        signature = com.google.protobuf.micro.ByteStringMicro.EMPTY;
        return this;
    }

    /**
     * Sets the value of the given {@code entries} field.
     */
    public ServerMessage setEntry(final int index,
                                  final SessionInfo value) {
        // Replaces an existing element only and never appends, so the index must already exist. A
        // null value leaves the list unchanged.
        if (value == null) {
            return this;
        }
        entries.set(index, value);
        return this;
    }

    /**
     * Clears the value of the {@code results} field.
     */
    public ServerMessage clearResults() {
        results = Collections.emptyList();
        return this;
    }

    /**
     * @return whether the {@code signature} field has been
     *         assigned
     */
    public boolean hasSignature() {
        return hasSignature;
    }

    /**
     * Clears the value of the {@code total} field.
     */
    public ServerMessage clearTotal() {
        hasTotal = false;
        total = 0;
        return this;
    }

    /**
     * Returns whether all required fields have been assigned
     * or not; only an assigned {@code header} is checked.
     */
    public final boolean headerInitialized() {
        // Returns true when no header is present. Otherwise it delegates to the header's
        // isMessageInitialized(), and no other nested field is checked.
        return !hasHeader() || getHeader().isMessageInitialized();
    }

    /**
     * Clears the value of the {@code items} field.
     */
    public ServerMessage clearItems() {
        items = Collections.emptyList();
        return this;
    }

    /**
     * Reads fields from the input until the end tag or an
     * unparseable unknown field.
     */
    @Override
    public ServerMessage mergeFrom(
            final com.google.protobuf.micro.CodedInputStreamMicro in)
            throws java.io.IOException {
        // Each pass takes one int from in.readTag() and dispatches on it as a protobuf tag, which is the
        // field number shifted left by 3 and combined with the wire type. For example, 10 is field
        // 1 with wire type 2 (length-delimited) and 24 is field 3 with wire type 0 (varint).
        for (;;) {
            final int tag = in.readTag();
            switch (tag) {
                // Tag 0 ends the message and returns what has been merged so far.
                case 0:
                    return this;
                // Written first but, as with any Java switch, matched only for tags not listed
                // below. A false result from parseUnknownField stops parsing without an error.
                default: {
                    if (!parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    setKey(in.readBytes());
                    break;
                }
                case 18: {
                    // Builds a fresh nested message, fills it through readMessage, then stores it.
                    // A second tag 18 therefore replaces the earlier header instead of merging
                    // into it.
                    final UgcResponse value
                            = new UgcResponse();
                    in.readMessage(value);
                    setHeader(value);
                    break;
                }
                case 24: {
                    setFlags(in.readInt32());
                    break;
                }
                case 34: {
                    final SessionInfo value
                            = new SessionInfo();
                    in.readMessage(value);
                    setBody(value);
                    break;
                }
                case 42: {
                    // Repeated field: each occurrence of tag 42 (field 5, wire type 2) appends a
                    // new element.
                    final RecordList value
                            = new RecordList();
                    in.readMessage(value);
                    addItem(value);
                    break;
                }
                case 48: {
                    setOffset(in.readInt32());
                    break;
                }
                case 56: {
                    setLimit(in.readInt32());
                    break;
                }
                case 66: {
                    setToken(in.readBytes());
                    break;
                }
                case 74: {
                    setPayload(in.readBytes());
                    break;
                }
                case 80: {
                    setPage(in.readInt32());
                    break;
                }
                case 88: {
                    setStatus(in.readInt32());
                    break;
                }
                case 96: {
                    setCount(in.readInt32());
                    break;
                }
                case 106: {
                    final SessionInfo value
                            = new SessionInfo();
                    in.readMessage(value);
                    addEntry(value);
                    break;
                }
                case 112: {
                    setTotal(in.readInt32());
                    break;
                }
                case 122: {
                    final MediaInfo value
                            = new MediaInfo();
                    in.readMessage(value);
                    addResult(value);
                    break;
                }
                // Field numbers from 16 up give tags above 127. For example, 130 is 16 shifted
                // left by 3 plus wire type 2.
                case 130: {
                    setSignature(in.readBytes());
                    break;
                }
                case 138: {
                    final RecordList value
                            = new RecordList();
                    in.readMessage(value);
                    setExtra(value);
                    break;
                }
                case 146: {
                    final ItemAttributes value
                            = new ItemAttributes();
                    in.readMessage(value);
                    setMeta(value);
                    break;
                }
                case 154: {
                    final KeyValuePair value
                            = new KeyValuePair();
                    in.readMessage(value);
                    setDetail(value);
                    break;
                }
                // 160 is field 20 shifted left by 3 with wire type 0.
                case 160: {
                    setTimeout(in.readInt32());
                    break;
                }
            }
        }
    }

    /**
     * Registers a value for the {@code body} field.
     */
    public ServerMessage setBody(
            final SessionInfo value) {
        // A null value unsets the field through clearBody instead of storing null with the flag
        // marked present.
        if (value == null) {
            return clearBody();
        }
        hasBody = true;
        body = value;
        return this;
    }

    /**
     * Registers a value for the {@code count} field.
     */
    public ServerMessage setCount(final int value) {
        // Any int, 0 included, marks the field present, so it will be encoded.
        hasCount = true;
        count = value;
        return this;
    }

    /**
     * Sets the value of the given {@code results} field.
     */
    public ServerMessage setResult(final int index,
                                   final MediaInfo value) {
        // Replaces an existing results element only, so the index must be within the current size.
        // A null value is ignored.
        if (value == null) {
            return this;
        }
        results.set(index, value);
        return this;
    }

    /**
     * Registers a value for the {@code key} field.
     */
    public ServerMessage setKey(
            final com.google.protobuf.micro.ByteStringMicro value) {
        hasKey = true;
        key = value;
        return this;
    }

    /**
     * Registers a value for the {@code signature} field.
     */
    public ServerMessage setSignature(
            final com.google.protobuf.micro.ByteStringMicro value) {
        hasSignature = true;
        signature = value;
        return this;
    }

    /**
     * Registers a value for the {@code status} field.
     */
    public ServerMessage setStatus(final int value) {
        hasStatus = true;
        status = value;
        return this;
    }

    /**
     * Sets the value of the given {@code items} field.
     */
    public ServerMessage setItem(final int index,
                                 final RecordList value) {
        // Replaces an existing items element only, so the index must be within the current size. A
        // null value is ignored.
        if (value == null) {
            return this;
        }
        items.set(index, value);
        return this;
    }

    /**
     * Registers a value for the {@code limit} field.
     */
    public ServerMessage setLimit(final int value) {
        hasLimit = true;
        limit = value;
        return this;
    }

    /**
     * Registers a value for the {@code total} field.
     */
    public ServerMessage setTotal(final int value) {
        hasTotal = true;
        total = value;
        return this;
    }

    /**
     * Registers a value for the {@code header} field.
     */
    public ServerMessage setHeader(
            final UgcResponse value) {
        // A null value routes to clearHeader, which keeps hasHeader false and header null
        // together.
        if (value == null) {
            return clearHeader();
        }
        hasHeader = true;
        header = value;
        return this;
    }

    /**
     * Registers a value for the {@code page} field.
     */
    public ServerMessage setPage(final int value) {
        hasPage = true;
        page = value;
        return this;
    }

    /**
     * Registers a value for the {@code token} field.
     */
    public ServerMessage setToken(
            final com.google.protobuf.micro.ByteStringMicro value) {
        hasToken = true;
        token = value;
        return this;
    }

    /**
     * Registers a value for the {@code meta} field.
     */
    public ServerMessage setMeta(
            final ItemAttributes value) {
        // A null value routes to clearMeta rather than marking a null value present.
        if (value == null) {
            return clearMeta();
        }
        hasMeta = true;
        meta = value;
        return this;
    }

    /**
     * Registers a value for the {@code detail} field.
     */
    public ServerMessage setDetail(
            final KeyValuePair value) {
        // A null value routes to clearDetail rather than marking a null value present.
        if (value == null) {
            return clearDetail();
        }
        hasDetail = true;
        detail = value;
        return this;
    }

    /**
     * Registers a value for the {@code timeout} field.
     */
    public ServerMessage setTimeout(final int value) {
        hasTimeout = true;
        timeout = value;
        return this;
    }

    /**
     * Registers a value for the {@code flags} field.
     */
    public ServerMessage setFlags(final int value) {
        hasFlags = true;
        flags = value;
        return this;
    }

    /**
     * Registers a value for the {@code offset} field.
     */
    public ServerMessage setOffset(final int value) {
        hasOffset = true;
        offset = value;
        return this;
    }

    /**
     * Registers a value for the {@code extra} field.
     */
    public ServerMessage setExtra(
            final RecordList value) {
        // A null value routes to clearExtra, so hasExtra() is true only when extra holds an
        // object.
        if (value == null) {
            return clearExtra();
        }
        hasExtra = true;
        extra = value;
        return this;
    }
}
