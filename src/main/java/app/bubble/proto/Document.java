/*
 * Defines a tree of protobuf-micro message classes rooted at Document. A Document holds a Meta
 * header, a RouteQuery footer, a Section of cells, columns, records and groups, repeated Items, a
 * Payload and two integer fields. Every class follows one cycle: setters store a value and raise a
 * presence flag, writeTo emits only present fields in ascending field-number order,
 * getSerializedSize adds up the same fields and stores the total in cachedSize, and mergeFrom
 * reads tags until tag 0 or an unknown tag the base class refuses. A parent's mergeFrom builds
 * each nested message as a fresh child, fills it through readMessage, then sets or appends it.
 * Repeated fields keep the shared immutable empty list until their first add puts an ArrayList in
 * its place.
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

/**
 * Top-level message. Header, footer, section and payload are singular message fields that stay
 * null until set and each carry a has-flag. Items is repeated, and count and total are integers
 * with their own has-flags. writeTo, getSerializedSize and mergeFrom must stay in step: each
 * field's number, the condition for emitting it, and the tag mergeFrom accepts for it have to
 * agree, or a written document will not read back into the same values.
 */
public final class Document extends MessageMicro {
    /**
     * Presence flags are kept apart from the values, so a field set to its default (0, false, null
     * or the empty string) still counts as present and is written. Each setter raises its flag and
     * each clear method lowers it. writeTo and getSerializedSize test only these flags, never the
     * values.
     */
    private boolean hasCount;
    private boolean hasFooter;
    private boolean hasHeader;
    private boolean hasPayload;
    private boolean hasSection;
    private boolean hasTotal;
    /**
     * Starts as the shared immutable empty list. addItem puts a new ArrayList in its place on the
     * first add, so while the document has no items, callers must use addItem rather than adding
     * to the list returned by getItems, which would reject the add.
     */
    private List<Item> items = Collections.emptyList();
    /**
     * Message fields default to null, not to an empty instance. getHeader, getFooter, getSection
     * and getPayload therefore return null until a value is set or parsed, so test the has-flag
     * before dereferencing.
     */
    private Meta header = null;
    private RouteQuery footer = null;
    private Section section = null;
    private int count = 0;
    private Payload payload = null;
    private int total = 0;
    /**
     * Wire field numbers. Combined with the wire type they give the tags matched in mergeFrom: tag
     * = number * 8 + wire type. Header (1, length-delimited type 2) becomes 10, and count (5, type
     * 0) becomes 40.
     */
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int FOOTER_FIELD_NUMBER = 2;
    public static final int SECTION_FIELD_NUMBER = 3;
    public static final int ITEMS_FIELD_NUMBER = 4;
    public static final int COUNT_FIELD_NUMBER = 5;
    public static final int PAYLOAD_FIELD_NUMBER = 6;
    public static final int TOTAL_FIELD_NUMBER = 7;
    /**
     * Byte size stored by the last getSerializedSize call, or -1 if none has run. Setters never
     * touch it and only clear resets it, so after fields change, getCachedSize returns whatever
     * the last computation stored until getSerializedSize runs again.
     */
    private int cachedSize = -1;

    /**
     * Two optional fields: raw bytes as field 1 and a string as field 2. Both default to empty
     * values and are written only when their has-flag is set. An explicitly set empty text still
     * costs two bytes on the wire: tag 18 and a length of 0.
     */
    public static final class Payload extends MessageMicro {
        private boolean hasData;
        private boolean hasText;
        private ByteStringMicro data = ByteStringMicro.EMPTY;
        private String text = "";
        private int cachedSize = -1;
        public static final int DATA_FIELD_NUMBER = 1;
        public static final int TEXT_FIELD_NUMBER = 2;

        /**
         * Creates a new Payload and fills it from the stream through mergeFrom, so the result
         * holds only what the stream supplies plus the defaults.
         */
        public static Payload parseFrom(CodedInputStreamMicro _cis) throws IOException {
            return new Payload().mergeFrom(_cis);
        }

        /**
         * Byte-array entry point. It delegates to the inherited mergeFrom(byte[]), whose declared
         * result is a MessageMicro, hence the cast back to Payload. Malformed input is reported as
         * InvalidProtocolBufferMicroException, per the declared throws clause.
         */
        public static Payload parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (Payload) new Payload().mergeFrom(data);
        }

        public boolean hasData() {
            return this.hasData;
        }

        public ByteStringMicro getData() {
            return this.data;
        }

        /**
         * Marks data present even when the value is empty, so writeTo still emits field 1 with a
         * zero length. Presence, not content, decides whether the field goes out.
         */
        public Payload setData(ByteStringMicro value) {
            this.hasData = true;
            this.data = value;
            return this;
        }

        /**
         * Resets to ByteStringMicro.EMPTY rather than null, so getData returns the empty value
         * after a clear and hasData reports false.
         */
        public Payload clearData() {
            this.hasData = false;
            this.data = ByteStringMicro.EMPTY;
            return this;
        }

        public boolean hasText() {
            return this.hasText;
        }

        public String getText() {
            return this.text;
        }

        public Payload setText(String value) {
            this.hasText = true;
            this.text = value;
            return this;
        }

        public Payload clearText() {
            this.hasText = false;
            this.text = "";
            return this;
        }

        /**
         * No field is required, so a Payload is reported complete whichever fields are set.
         */
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro _output) throws IOException {
            // Writes data (1) before text (2), matching field-number order. Only fields whose
            // has-flag is set are emitted, so a fresh Payload writes nothing.
            if (hasData()) {
                _output.writeBytes(1, getData());
            }
            if (hasText()) {
                _output.writeString(2, getText());
            }
        }

        /**
         * Returns the stored size and computes it only while the stored value is negative, that
         * is, after construction or clear.
         */
        @Override
        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        @Override
        public int getSerializedSize() {
            // Sums only present fields and stores the total in cachedSize. Example: data of 3
            // bytes and text "hi" give (1 tag + 1 length + 3) + (1 tag + 1 length + 2) = 9 bytes.
            int size = 0;
            if (hasData()) {
                // The first present field assigns rather than adds; since size starts at 0, the
                // result is the same either way.
                size = 0 + CodedOutputStreamMicro.computeBytesSize(1, getData());
            }
            if (hasText()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getText());
            }
            this.cachedSize = size;
            return size;
        }

        @Override
        public Payload mergeFrom(CodedInputStreamMicro _input) throws IOException {
            // Loops over tags until tag 0 (end of input) or until parseUnknownField declines a
            // tag. A field seen twice keeps its last value, because setData and setText replace
            // rather than append.
            while (true) {
                int tag = _input.readTag();
                if (tag != 0) {
                    // Tag 10 is field 1 with wire type 2 (1 * 8 + 2), and tag 18 is field 2 (2 * 8
                    // + 2). Anything else, including field 1 sent with another wire type, goes to
                    // parseUnknownField.
                    if (tag != 10) {
                        if (tag != 18) {
                            // A false return ends the loop, and the message is returned with
                            // whatever was read up to that point.
                            if (!parseUnknownField(_input, tag)) {
                                break;
                            }
                        } else {
                            setText(_input.readString());
                        }
                    } else {
                        setData(_input.readBytes());
                    }
                } else {
                    break;
                }
            }
            return this;
        }

        /**
         * Resets both fields to their defaults, then sets cachedSize back to -1 so the next
         * getCachedSize recomputes instead of returning the old size.
         */
        public final Payload clear() {
            clearData();
            clearText();
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Holds four repeated message lists: cells (1), columns (2), records (3) and groups (4).
     * Section has no singular fields, so its encoded size is the sum of its element sizes and an
     * empty Section encodes to zero bytes. The lists are independent; nothing in the code ties a
     * cell to a column or a record.
     */
    public static final class Section extends MessageMicro {
        /**
         * These lists get their values in the constructor, not at declaration. Each starts as the
         * immutable empty list and becomes an ArrayList on its first add.
         */
        private List<Cell> cells;
        private List<Column> columns;
        private List<Group> groups;
        private List<Record> records;
        private int cachedSize = -1;
        /**
         * These numbers fix the write order. writeTo emits records (3) before groups (4), although
         * the list fields above are declared in a different order.
         */
        public static final int CELLS_FIELD_NUMBER = 1;
        public static final int COLUMNS_FIELD_NUMBER = 2;
        public static final int RECORDS_FIELD_NUMBER = 3;
        public static final int GROUPS_FIELD_NUMBER = 4;

        /**
         * Wraps one repeated Option list under field 1. A Group with no options is valid and
         * encodes to zero bytes, so it shows up on the wire only as its parent's tag and a zero
         * length.
         */
        public static final class Group extends MessageMicro {
            private List<Option> options;
            private int cachedSize = -1;
            public static final int OPTIONS_FIELD_NUMBER = 1;

            /**
             * Six optional fields. Kind (1) and level (3) are integers; label (2), hint (4), code
             * (5) and note (6) are strings. Integer fields use wire type 0 and strings use wire
             * type 2, which is why mergeFrom matches 8 and 24 for the integers and 18, 34, 42 and
             * 50 for the strings.
             */
            public static final class Option extends MessageMicro {
                private boolean hasCode;
                private boolean hasHint;
                private boolean hasKind;
                private boolean hasLabel;
                private boolean hasLevel;
                private boolean hasNote;
                /**
                 * Size from the last getSerializedSize call: -1 until first computed and again
                 * after clear.
                 */
                private int cachedSize = -1;
                private int kind = 0;
                private String label = "";
                private int level = 0;
                private String hint = "";
                private String code = "";
                private String note = "";
                public static final int KIND_FIELD_NUMBER = 1;
                public static final int LABEL_FIELD_NUMBER = 2;
                public static final int LEVEL_FIELD_NUMBER = 3;
                public static final int HINT_FIELD_NUMBER = 4;
                public static final int CODE_FIELD_NUMBER = 5;
                public static final int NOTE_FIELD_NUMBER = 6;

                /**
                 * Creates an empty Option and merges the stream into it.
                 */
                public static Option parseFrom(CodedInputStreamMicro _cis) throws IOException {
                    return new Option().mergeFrom(_cis);
                }

                public static Option parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
                    return (Option) new Option().mergeFrom(data);
                }

                public boolean hasKind() {
                    return this.hasKind;
                }

                public int getKind() {
                    return this.kind;
                }

                /**
                 * Sets kind and its presence flag. A kind explicitly set to 0 is still written,
                 * while an unset kind is not.
                 */
                public Option setKind(int value) {
                    this.hasKind = true;
                    this.kind = value;
                    return this;
                }

                public Option clearKind() {
                    this.hasKind = false;
                    this.kind = 0;
                    return this;
                }

                public boolean hasLabel() {
                    return this.hasLabel;
                }

                public String getLabel() {
                    return this.label;
                }

                /**
                 * Stores the string as given and records presence, even for the empty string.
                 */
                public Option setLabel(String value) {
                    this.hasLabel = true;
                    this.label = value;
                    return this;
                }

                public Option clearLabel() {
                    this.hasLabel = false;
                    this.label = "";
                    return this;
                }

                public boolean hasLevel() {
                    return this.hasLevel;
                }

                public int getLevel() {
                    return this.level;
                }

                public Option setLevel(int value) {
                    this.hasLevel = true;
                    this.level = value;
                    return this;
                }

                public Option clearLevel() {
                    this.hasLevel = false;
                    this.level = 0;
                    return this;
                }

                public boolean hasHint() {
                    return this.hasHint;
                }

                public String getHint() {
                    return this.hint;
                }

                public Option setHint(String value) {
                    this.hasHint = true;
                    this.hint = value;
                    return this;
                }

                public Option clearHint() {
                    this.hasHint = false;
                    this.hint = "";
                    return this;
                }

                public boolean hasCode() {
                    return this.hasCode;
                }

                public String getCode() {
                    return this.code;
                }

                public Option setCode(String value) {
                    this.hasCode = true;
                    this.code = value;
                    return this;
                }

                public Option clearCode() {
                    this.hasCode = false;
                    this.code = "";
                    return this;
                }

                public boolean hasNote() {
                    return this.hasNote;
                }

                public String getNote() {
                    return this.note;
                }

                public Option setNote(String value) {
                    this.hasNote = true;
                    this.note = value;
                    return this;
                }

                public Option clearNote() {
                    this.hasNote = false;
                    this.note = "";
                    return this;
                }

                /**
                 * Always true, because Option declares no required fields.
                 */
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public void writeTo(CodedOutputStreamMicro _output) throws IOException {
                    // Emits present fields in ascending field number, 1 through 6, choosing the
                    // integer or string writer according to each field's type.
                    if (hasKind()) {
                        _output.writeInt32(1, getKind());
                    }
                    if (hasLabel()) {
                        _output.writeString(2, getLabel());
                    }
                    if (hasLevel()) {
                        _output.writeInt32(3, getLevel());
                    }
                    if (hasHint()) {
                        _output.writeString(4, getHint());
                    }
                    if (hasCode()) {
                        _output.writeString(5, getCode());
                    }
                    if (hasNote()) {
                        _output.writeString(6, getNote());
                    }
                }

                @Override
                public int getCachedSize() {
                    if (this.cachedSize < 0) {
                        getSerializedSize();
                    }
                    return this.cachedSize;
                }

                @Override
                public int getSerializedSize() {
                    // Adds up the bytes of each present field under the same presence tests as
                    // writeTo, so the two agree. For instance, a label of "ab" alone sizes to 1
                    // tag byte + 1 length byte + 2 = 4 bytes.
                    int size = 0;
                    if (hasKind()) {
                        size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getKind());
                    }
                    if (hasLabel()) {
                        size += CodedOutputStreamMicro.computeStringSize(2, getLabel());
                    }
                    if (hasLevel()) {
                        size += CodedOutputStreamMicro.computeInt32Size(3, getLevel());
                    }
                    if (hasHint()) {
                        size += CodedOutputStreamMicro.computeStringSize(4, getHint());
                    }
                    if (hasCode()) {
                        size += CodedOutputStreamMicro.computeStringSize(5, getCode());
                    }
                    if (hasNote()) {
                        size += CodedOutputStreamMicro.computeStringSize(6, getNote());
                    }
                    this.cachedSize = size;
                    return size;
                }

                @Override
                public Option mergeFrom(CodedInputStreamMicro _input) throws IOException {
                    // Dispatches on the full tag value. Each case label is field number * 8 + wire
                    // type, so note is 6 * 8 + 2 = 50. A field arriving with an unexpected wire
                    // type matches no case and goes to parseUnknownField.
                    while (true) {
                        int tag = _input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            // Tag 8 is field 1 (kind) with wire type 0.
                            case 8:
                                setKind(_input.readInt32());
                                break;
                            case 18:
                                setLabel(_input.readString());
                                break;
                            // Tag 24 is field 3 (level): 3 * 8 + 0.
                            case 24:
                                setLevel(_input.readInt32());
                                break;
                            case 34:
                                setHint(_input.readString());
                                break;
                            case 42:
                                setCode(_input.readString());
                                break;
                            case 50:
                                setNote(_input.readString());
                                break;
                            // Hands unknown tags to the base class. When it returns false, the
                            // Option is returned with the fields read so far.
                            default:
                                if (!parseUnknownField(_input, tag)) {
                                    return this;
                                }
                                break;
                        }
                    }
                }

                /**
                 * Clears every field, then invalidates the cached size; clearing the fields alone
                 * would leave the old size in cachedSize.
                 */
                public final Option clear() {
                    clearKind();
                    clearLabel();
                    clearLevel();
                    clearHint();
                    clearCode();
                    clearNote();
                    this.cachedSize = -1;
                    return this;
                }
            }

            /**
             * Builds a new Group from the stream; options are appended in the order they arrive.
             */
            public static Group parseFrom(CodedInputStreamMicro _cis) throws IOException {
                return new Group().mergeFrom(_cis);
            }

            public static Group parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
                return (Group) new Group().mergeFrom(data);
            }

            /**
             * Returns the backing list itself, not a copy. While it is empty it is the shared
             * immutable list, so changes must go through addOption.
             */
            public List<Option> getOptions() {
                return this.options;
            }

            /**
             * Index must lie between 0 and getOptionCount() - 1, or List.get throws.
             */
            public Option getOption(int index) {
                return this.options.get(index);
            }

            public int getOptionCount() {
                return this.options.size();
            }

            /**
             * A null value is ignored, so the count is unchanged and no exception is raised.
             */
            public Group addOption(Option value) {
                if (value == null) {
                    return this;
                }
                // The immutable empty list cannot take an add, so it is first replaced by a fresh
                // ArrayList. Once the list holds elements, later adds reuse the same ArrayList.
                if (this.options.isEmpty()) {
                    this.options = new ArrayList();
                }
                this.options.add(value);
                return this;
            }

            /**
             * Replaces an existing element. A null value is ignored, and the index must already
             * exist, because List.set never extends the list.
             */
            public Group setOption(int index, Option value) {
                if (value == null) {
                    return this;
                }
                this.options.set(index, value);
                return this;
            }

            /**
             * Points back to the shared empty list instead of emptying the old ArrayList, so a
             * list obtained earlier from getOptions keeps its elements.
             */
            public Group clearOptions() {
                this.options = Collections.emptyList();
                return this;
            }

            /**
             * The options field has no initializer, so the constructor gives it its starting
             * value.
             */
            public Group() {
                List<Option> emptyList = Collections.emptyList();
                this.options = emptyList;
                this.cachedSize = -1;
            }

            public final boolean isInitialized() {
                return true;
            }

            @Override
            public void writeTo(CodedOutputStreamMicro _output) throws IOException {
                // Each option is written as its own field-1 message, in list order; an empty list
                // writes nothing.
                for (Option element : getOptions()) {
                    _output.writeMessage(1, element);
                }
            }

            @Override
            public int getCachedSize() {
                if (this.cachedSize < 0) {
                    getSerializedSize();
                }
                return this.cachedSize;
            }

            @Override
            public int getSerializedSize() {
                int size = 0;
                // Each element adds its own tag, a length prefix and its body. Two options with
                // 4-byte bodies give 2 * (1 + 1 + 4) = 12 bytes.
                for (Option element : getOptions()) {
                    size += CodedOutputStreamMicro.computeMessageSize(1, element);
                }
                this.cachedSize = size;
                return size;
            }

            @Override
            public Group mergeFrom(CodedInputStreamMicro _input) throws IOException {
                // Each tag 10 (field 1, wire type 2) starts a new Option, which readMessage fills
                // from the embedded bytes before it is appended; tag 0 or a refused unknown tag
                // ends the loop.
                while (true) {
                    int tag = _input.readTag();
                    if (tag != 0) {
                        if (tag != 10) {
                            if (!parseUnknownField(_input, tag)) {
                                break;
                            }
                        } else {
                            // A new Option per occurrence keeps the elements independent. Reusing
                            // one instance would leave every list entry pointing at the same
                            // object, holding the last occurrence's fields.
                            Option value = new Option();
                            _input.readMessage(value);
                            addOption(value);
                        }
                    } else {
                        break;
                    }
                }
                return this;
            }

            /**
             * Empties the option list and forces the next size request to recompute.
             */
            public final Group clear() {
                clearOptions();
                this.cachedSize = -1;
                return this;
            }
        }

        /**
         * Thirteen optional fields mixing integers (rank 1, size 3, depth 9, weight 10), strings
         * and one bytes field (blob 12). Fields 10 to 13 still fit a one-byte tag because number *
         * 8 + wire type stays below 128; comment, for example, is 13 * 8 + 2 = 106.
         */
        public static final class Record extends MessageMicro {
            private boolean hasAuthor;
            private boolean hasBlob;
            private boolean hasComment;
            private boolean hasDepth;
            private boolean hasKind;
            private boolean hasName;
            private boolean hasPath;
            private boolean hasRank;
            private boolean hasSize;
            private boolean hasSource;
            private boolean hasSummary;
            private boolean hasTarget;
            private boolean hasWeight;
            /**
             * -1 means no size has been computed since construction or the last clear.
             */
            private int cachedSize = -1;
            /**
             * Defaults that getters return while a field is absent: 0 for integers, the empty
             * string for strings and ByteStringMicro.EMPTY for blob.
             */
            private int rank = 0;
            private String name = "";
            private int size = 0;
            private String path = "";
            private String kind = "";
            private String author = "";
            private String source = "";
            private String target = "";
            private int depth = 0;
            private int weight = 0;
            private String summary = "";
            private ByteStringMicro blob = ByteStringMicro.EMPTY;
            private String comment = "";
            /**
             * Field numbers 1 to 13. The case labels in mergeFrom follow from them, and writeTo
             * emits fields in this order.
             */
            public static final int RANK_FIELD_NUMBER = 1;
            public static final int NAME_FIELD_NUMBER = 2;
            public static final int SIZE_FIELD_NUMBER = 3;
            public static final int PATH_FIELD_NUMBER = 4;
            public static final int KIND_FIELD_NUMBER = 5;
            public static final int AUTHOR_FIELD_NUMBER = 6;
            public static final int SOURCE_FIELD_NUMBER = 7;
            public static final int TARGET_FIELD_NUMBER = 8;
            public static final int DEPTH_FIELD_NUMBER = 9;
            public static final int WEIGHT_FIELD_NUMBER = 10;
            public static final int SUMMARY_FIELD_NUMBER = 11;
            public static final int BLOB_FIELD_NUMBER = 12;
            public static final int COMMENT_FIELD_NUMBER = 13;

            public static Record parseFrom(CodedInputStreamMicro _cis) throws IOException {
                return new Record().mergeFrom(_cis);
            }

            public static Record parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
                return (Record) new Record().mergeFrom(data);
            }

            public boolean hasRank() {
                return this.hasRank;
            }

            public int getRank() {
                return this.rank;
            }

            /**
             * Sets rank and its presence flag together. There is no range check; any int is stored
             * and later written.
             */
            public Record setRank(int value) {
                this.hasRank = true;
                this.rank = value;
                return this;
            }

            public Record clearRank() {
                this.hasRank = false;
                this.rank = 0;
                return this;
            }

            public boolean hasName() {
                return this.hasName;
            }

            public String getName() {
                return this.name;
            }

            public Record setName(String value) {
                this.hasName = true;
                this.name = value;
                return this;
            }

            public Record clearName() {
                this.hasName = false;
                this.name = "";
                return this;
            }

            public boolean hasSize() {
                return this.hasSize;
            }

            public int getSize() {
                return this.size;
            }

            public Record setSize(int value) {
                this.hasSize = true;
                this.size = value;
                return this;
            }

            public Record clearSize() {
                this.hasSize = false;
                this.size = 0;
                return this;
            }

            public boolean hasPath() {
                return this.hasPath;
            }

            public String getPath() {
                return this.path;
            }

            public Record setPath(String value) {
                this.hasPath = true;
                this.path = value;
                return this;
            }

            public Record clearPath() {
                this.hasPath = false;
                this.path = "";
                return this;
            }

            public boolean hasKind() {
                return this.hasKind;
            }

            public String getKind() {
                return this.kind;
            }

            public Record setKind(String value) {
                this.hasKind = true;
                this.kind = value;
                return this;
            }

            public Record clearKind() {
                this.hasKind = false;
                this.kind = "";
                return this;
            }

            public boolean hasAuthor() {
                return this.hasAuthor;
            }

            public String getAuthor() {
                return this.author;
            }

            public Record setAuthor(String value) {
                this.hasAuthor = true;
                this.author = value;
                return this;
            }

            public Record clearAuthor() {
                this.hasAuthor = false;
                this.author = "";
                return this;
            }

            public boolean hasSource() {
                return this.hasSource;
            }

            public String getSource() {
                return this.source;
            }

            public Record setSource(String value) {
                this.hasSource = true;
                this.source = value;
                return this;
            }

            public Record clearSource() {
                this.hasSource = false;
                this.source = "";
                return this;
            }

            public boolean hasTarget() {
                return this.hasTarget;
            }

            public String getTarget() {
                return this.target;
            }

            public Record setTarget(String value) {
                this.hasTarget = true;
                this.target = value;
                return this;
            }

            public Record clearTarget() {
                this.hasTarget = false;
                this.target = "";
                return this;
            }

            public boolean hasDepth() {
                return this.hasDepth;
            }

            public int getDepth() {
                return this.depth;
            }

            public Record setDepth(int value) {
                this.hasDepth = true;
                this.depth = value;
                return this;
            }

            public Record clearDepth() {
                this.hasDepth = false;
                this.depth = 0;
                return this;
            }

            public boolean hasWeight() {
                return this.hasWeight;
            }

            public int getWeight() {
                return this.weight;
            }

            public Record setWeight(int value) {
                this.hasWeight = true;
                this.weight = value;
                return this;
            }

            public Record clearWeight() {
                this.hasWeight = false;
                this.weight = 0;
                return this;
            }

            public boolean hasSummary() {
                return this.hasSummary;
            }

            public String getSummary() {
                return this.summary;
            }

            public Record setSummary(String value) {
                this.hasSummary = true;
                this.summary = value;
                return this;
            }

            public Record clearSummary() {
                this.hasSummary = false;
                this.summary = "";
                return this;
            }

            public boolean hasBlob() {
                return this.hasBlob;
            }

            public ByteStringMicro getBlob() {
                return this.blob;
            }

            /**
             * Marks blob present and stores the given bytes. An empty value is still written as
             * field 12 with length 0.
             */
            public Record setBlob(ByteStringMicro value) {
                this.hasBlob = true;
                this.blob = value;
                return this;
            }

            public Record clearBlob() {
                this.hasBlob = false;
                this.blob = ByteStringMicro.EMPTY;
                return this;
            }

            public boolean hasComment() {
                return this.hasComment;
            }

            public String getComment() {
                return this.comment;
            }

            public Record setComment(String value) {
                this.hasComment = true;
                this.comment = value;
                return this;
            }

            public Record clearComment() {
                this.hasComment = false;
                this.comment = "";
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            @Override
            public void writeTo(CodedOutputStreamMicro _output) throws IOException {
                // Writes present fields strictly by field number, 1 to 13, in the same order in
                // which getSerializedSize adds them.
                if (hasRank()) {
                    _output.writeInt32(1, getRank());
                }
                if (hasName()) {
                    _output.writeString(2, getName());
                }
                if (hasSize()) {
                    _output.writeInt32(3, getSize());
                }
                if (hasPath()) {
                    _output.writeString(4, getPath());
                }
                if (hasKind()) {
                    _output.writeString(5, getKind());
                }
                if (hasAuthor()) {
                    _output.writeString(6, getAuthor());
                }
                if (hasSource()) {
                    _output.writeString(7, getSource());
                }
                if (hasTarget()) {
                    _output.writeString(8, getTarget());
                }
                if (hasDepth()) {
                    _output.writeInt32(9, getDepth());
                }
                if (hasWeight()) {
                    _output.writeInt32(10, getWeight());
                }
                if (hasSummary()) {
                    _output.writeString(11, getSummary());
                }
                if (hasBlob()) {
                    _output.writeBytes(12, getBlob());
                }
                if (hasComment()) {
                    _output.writeString(13, getComment());
                }
            }

            @Override
            public int getCachedSize() {
                if (this.cachedSize < 0) {
                    getSerializedSize();
                }
                return this.cachedSize;
            }

            @Override
            public int getSerializedSize() {
                // Sums only present fields. Example: name "doc" and a 10-byte blob add (1 + 1 + 3)
                // + (1 + 1 + 10) = 17 bytes, and that total is stored in cachedSize.
                int size = 0;
                if (hasRank()) {
                    size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getRank());
                }
                if (hasName()) {
                    size += CodedOutputStreamMicro.computeStringSize(2, getName());
                }
                if (hasSize()) {
                    size += CodedOutputStreamMicro.computeInt32Size(3, getSize());
                }
                if (hasPath()) {
                    size += CodedOutputStreamMicro.computeStringSize(4, getPath());
                }
                if (hasKind()) {
                    size += CodedOutputStreamMicro.computeStringSize(5, getKind());
                }
                if (hasAuthor()) {
                    size += CodedOutputStreamMicro.computeStringSize(6, getAuthor());
                }
                if (hasSource()) {
                    size += CodedOutputStreamMicro.computeStringSize(7, getSource());
                }
                if (hasTarget()) {
                    size += CodedOutputStreamMicro.computeStringSize(8, getTarget());
                }
                if (hasDepth()) {
                    size += CodedOutputStreamMicro.computeInt32Size(9, getDepth());
                }
                if (hasWeight()) {
                    size += CodedOutputStreamMicro.computeInt32Size(10, getWeight());
                }
                if (hasSummary()) {
                    size += CodedOutputStreamMicro.computeStringSize(11, getSummary());
                }
                if (hasBlob()) {
                    size += CodedOutputStreamMicro.computeBytesSize(12, getBlob());
                }
                if (hasComment()) {
                    size += CodedOutputStreamMicro.computeStringSize(13, getComment());
                }
                this.cachedSize = size;
                return size;
            }

            @Override
            public Record mergeFrom(CodedInputStreamMicro _input) throws IOException {
                // Reads until tag 0 or an unknown tag the base class refuses. A field appearing
                // twice keeps its last value, since every setter overwrites.
                while (true) {
                    int tag = _input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            setRank(_input.readInt32());
                            break;
                        case 18:
                            setName(_input.readString());
                            break;
                        case 24:
                            setSize(_input.readInt32());
                            break;
                        case 34:
                            setPath(_input.readString());
                            break;
                        case 42:
                            setKind(_input.readString());
                            break;
                        case 50:
                            setAuthor(_input.readString());
                            break;
                        case 58:
                            setSource(_input.readString());
                            break;
                        case 66:
                            setTarget(_input.readString());
                            break;
                        // Tag 72 is field 9 (depth) with wire type 0: 9 * 8 = 72.
                        case 72:
                            setDepth(_input.readInt32());
                            break;
                        // Tag 80 is field 10 (weight): 10 * 8 = 80.
                        case 80:
                            setWeight(_input.readInt32());
                            break;
                        case 90:
                            setSummary(_input.readString());
                            break;
                        // Tag 98 is field 12 (blob), read as raw bytes: 12 * 8 + 2 = 98.
                        case 98:
                            setBlob(_input.readBytes());
                            break;
                        // Tag 106 is field 13 (comment): 13 * 8 + 2.
                        case 106:
                            setComment(_input.readString());
                            break;
                        default:
                            if (!parseUnknownField(_input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Clears all thirteen fields, then the size cache. A field added to Record must also
             * be cleared here, or it survives clear.
             */
            public final Record clear() {
                clearRank();
                clearName();
                clearSize();
                clearPath();
                clearKind();
                clearAuthor();
                clearSource();
                clearTarget();
                clearDepth();
                clearWeight();
                clearSummary();
                clearBlob();
                clearComment();
                this.cachedSize = -1;
                return this;
            }
        }

        /**
         * Eleven optional fields. Index (1) and span (3) are integers, data (10) is bytes and the
         * rest are strings. As in Record, presence flags control writing, sizing and clearing, and
         * integer fields are read with wire type 0.
         */
        public static final class Cell extends MessageMicro {
            private boolean hasColor;
            private boolean hasData;
            private boolean hasExtra;
            private boolean hasFormat;
            private boolean hasIcon;
            private boolean hasIndex;
            private boolean hasLink;
            private boolean hasSpan;
            private boolean hasStyle;
            private boolean hasText;
            private boolean hasTooltip;
            /**
             * Absent fields read back as 0, the empty string or ByteStringMicro.EMPTY, depending
             * on type.
             */
            private int index = 0;
            private String text = "";
            private int span = 0;
            private String format = "";
            private String style = "";
            private String link = "";
            private String tooltip = "";
            private String color = "";
            private String icon = "";
            private ByteStringMicro data = ByteStringMicro.EMPTY;
            private String extra = "";
            private int cachedSize = -1;
            /**
             * Field numbers 1 to 11; the tags in mergeFrom come from them as number * 8 + wire
             * type.
             */
            public static final int INDEX_FIELD_NUMBER = 1;
            public static final int TEXT_FIELD_NUMBER = 2;
            public static final int SPAN_FIELD_NUMBER = 3;
            public static final int FORMAT_FIELD_NUMBER = 4;
            public static final int STYLE_FIELD_NUMBER = 5;
            public static final int LINK_FIELD_NUMBER = 6;
            public static final int TOOLTIP_FIELD_NUMBER = 7;
            public static final int COLOR_FIELD_NUMBER = 8;
            public static final int ICON_FIELD_NUMBER = 9;
            public static final int DATA_FIELD_NUMBER = 10;
            public static final int EXTRA_FIELD_NUMBER = 11;

            /**
             * Returns a new Cell filled from the stream.
             */
            public static Cell parseFrom(CodedInputStreamMicro _cis) throws IOException {
                return new Cell().mergeFrom(_cis);
            }

            public static Cell parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
                return (Cell) new Cell().mergeFrom(data);
            }

            public boolean hasIndex() {
                return this.hasIndex;
            }

            public int getIndex() {
                return this.index;
            }

            public Cell setIndex(int value) {
                this.hasIndex = true;
                this.index = value;
                return this;
            }

            public Cell clearIndex() {
                this.hasIndex = false;
                this.index = 0;
                return this;
            }

            public boolean hasText() {
                return this.hasText;
            }

            public String getText() {
                return this.text;
            }

            public Cell setText(String value) {
                this.hasText = true;
                this.text = value;
                return this;
            }

            public Cell clearText() {
                this.hasText = false;
                this.text = "";
                return this;
            }

            public boolean hasSpan() {
                return this.hasSpan;
            }

            public int getSpan() {
                return this.span;
            }

            public Cell setSpan(int value) {
                this.hasSpan = true;
                this.span = value;
                return this;
            }

            public Cell clearSpan() {
                this.hasSpan = false;
                this.span = 0;
                return this;
            }

            public boolean hasFormat() {
                return this.hasFormat;
            }

            public String getFormat() {
                return this.format;
            }

            public Cell setFormat(String value) {
                this.hasFormat = true;
                this.format = value;
                return this;
            }

            public Cell clearFormat() {
                this.hasFormat = false;
                this.format = "";
                return this;
            }

            public boolean hasStyle() {
                return this.hasStyle;
            }

            public String getStyle() {
                return this.style;
            }

            public Cell setStyle(String value) {
                this.hasStyle = true;
                this.style = value;
                return this;
            }

            public Cell clearStyle() {
                this.hasStyle = false;
                this.style = "";
                return this;
            }

            public boolean hasLink() {
                return this.hasLink;
            }

            public String getLink() {
                return this.link;
            }

            public Cell setLink(String value) {
                this.hasLink = true;
                this.link = value;
                return this;
            }

            public Cell clearLink() {
                this.hasLink = false;
                this.link = "";
                return this;
            }

            public boolean hasTooltip() {
                return this.hasTooltip;
            }

            public String getTooltip() {
                return this.tooltip;
            }

            public Cell setTooltip(String value) {
                this.hasTooltip = true;
                this.tooltip = value;
                return this;
            }

            public Cell clearTooltip() {
                this.hasTooltip = false;
                this.tooltip = "";
                return this;
            }

            public boolean hasColor() {
                return this.hasColor;
            }

            public String getColor() {
                return this.color;
            }

            public Cell setColor(String value) {
                this.hasColor = true;
                this.color = value;
                return this;
            }

            public Cell clearColor() {
                this.hasColor = false;
                this.color = "";
                return this;
            }

            public boolean hasIcon() {
                return this.hasIcon;
            }

            public String getIcon() {
                return this.icon;
            }

            public Cell setIcon(String value) {
                this.hasIcon = true;
                this.icon = value;
                return this;
            }

            public Cell clearIcon() {
                this.hasIcon = false;
                this.icon = "";
                return this;
            }

            public boolean hasData() {
                return this.hasData;
            }

            public ByteStringMicro getData() {
                return this.data;
            }

            /**
             * Stores the bytes and marks them present. Presence, not content, decides whether
             * field 10 is written.
             */
            public Cell setData(ByteStringMicro value) {
                this.hasData = true;
                this.data = value;
                return this;
            }

            public Cell clearData() {
                this.hasData = false;
                this.data = ByteStringMicro.EMPTY;
                return this;
            }

            public boolean hasExtra() {
                return this.hasExtra;
            }

            public String getExtra() {
                return this.extra;
            }

            public Cell setExtra(String value) {
                this.hasExtra = true;
                this.extra = value;
                return this;
            }

            public Cell clearExtra() {
                this.hasExtra = false;
                this.extra = "";
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            @Override
            public void writeTo(CodedOutputStreamMicro _output) throws IOException {
                // Emits fields 1 to 11 in order, each only when its has-flag is set.
                if (hasIndex()) {
                    _output.writeInt32(1, getIndex());
                }
                if (hasText()) {
                    _output.writeString(2, getText());
                }
                if (hasSpan()) {
                    _output.writeInt32(3, getSpan());
                }
                if (hasFormat()) {
                    _output.writeString(4, getFormat());
                }
                if (hasStyle()) {
                    _output.writeString(5, getStyle());
                }
                if (hasLink()) {
                    _output.writeString(6, getLink());
                }
                if (hasTooltip()) {
                    _output.writeString(7, getTooltip());
                }
                if (hasColor()) {
                    _output.writeString(8, getColor());
                }
                if (hasIcon()) {
                    _output.writeString(9, getIcon());
                }
                if (hasData()) {
                    _output.writeBytes(10, getData());
                }
                if (hasExtra()) {
                    _output.writeString(11, getExtra());
                }
            }

            @Override
            public int getCachedSize() {
                if (this.cachedSize < 0) {
                    getSerializedSize();
                }
                return this.cachedSize;
            }

            @Override
            public int getSerializedSize() {
                // Uses the same presence checks as writeTo. For example, text "x" and color "red"
                // give (1 + 1 + 1) + (1 + 1 + 3) = 8 bytes.
                int size = 0;
                if (hasIndex()) {
                    size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getIndex());
                }
                if (hasText()) {
                    size += CodedOutputStreamMicro.computeStringSize(2, getText());
                }
                if (hasSpan()) {
                    size += CodedOutputStreamMicro.computeInt32Size(3, getSpan());
                }
                if (hasFormat()) {
                    size += CodedOutputStreamMicro.computeStringSize(4, getFormat());
                }
                if (hasStyle()) {
                    size += CodedOutputStreamMicro.computeStringSize(5, getStyle());
                }
                if (hasLink()) {
                    size += CodedOutputStreamMicro.computeStringSize(6, getLink());
                }
                if (hasTooltip()) {
                    size += CodedOutputStreamMicro.computeStringSize(7, getTooltip());
                }
                if (hasColor()) {
                    size += CodedOutputStreamMicro.computeStringSize(8, getColor());
                }
                if (hasIcon()) {
                    size += CodedOutputStreamMicro.computeStringSize(9, getIcon());
                }
                if (hasData()) {
                    size += CodedOutputStreamMicro.computeBytesSize(10, getData());
                }
                if (hasExtra()) {
                    size += CodedOutputStreamMicro.computeStringSize(11, getExtra());
                }
                this.cachedSize = size;
                return size;
            }

            @Override
            public Cell mergeFrom(CodedInputStreamMicro _input) throws IOException {
                // Dispatches on the tag. An unmatched tag goes to parseUnknownField, whose false
                // return ends parsing and returns the Cell as it stands.
                while (true) {
                    int tag = _input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            setIndex(_input.readInt32());
                            break;
                        case 18:
                            setText(_input.readString());
                            break;
                        case 24:
                            setSpan(_input.readInt32());
                            break;
                        case 34:
                            setFormat(_input.readString());
                            break;
                        case 42:
                            setStyle(_input.readString());
                            break;
                        case 50:
                            setLink(_input.readString());
                            break;
                        case 58:
                            setTooltip(_input.readString());
                            break;
                        case 66:
                            setColor(_input.readString());
                            break;
                        // Tag 74 is field 9 (icon) as a string: 9 * 8 + 2.
                        case 74:
                            setIcon(_input.readString());
                            break;
                        // Tag 82 is field 10 (data) as bytes: 10 * 8 + 2.
                        case 82:
                            setData(_input.readBytes());
                            break;
                        // Tag 90 is field 11 (extra): 11 * 8 + 2.
                        case 90:
                            setExtra(_input.readString());
                            break;
                        default:
                            if (!parseUnknownField(_input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Resets every field, then the cached size, so the next size request recomputes from
             * the cleared fields.
             */
            public final Cell clear() {
                clearIndex();
                clearText();
                clearSpan();
                clearFormat();
                clearStyle();
                clearLink();
                clearTooltip();
                clearColor();
                clearIcon();
                clearData();
                clearExtra();
                this.cachedSize = -1;
                return this;
            }
        }

        /**
         * Fifteen optional fields. Order, width, maxLength, minWidth and flags are integers, icon
         * is bytes and the rest are strings. With field 15 the largest tag is 15 * 8 + 2 = 122,
         * still one byte; a field numbered 16 or higher would need a two-byte tag.
         */
        public static final class Column extends MessageMicro {
            private boolean hasAlign;
            private boolean hasCaption;
            private boolean hasFlags;
            private boolean hasFormat;
            private boolean hasGroup;
            private boolean hasHint;
            private boolean hasIcon;
            private boolean hasMaxLength;
            private boolean hasMinWidth;
            private boolean hasOrder;
            private boolean hasPrefix;
            private boolean hasSortKey;
            private boolean hasSuffix;
            private boolean hasTitle;
            private boolean hasWidth;
            /**
             * Size cache: -1 until computed and again after clear.
             */
            private int cachedSize = -1;
            private int order = 0;
            private String title = "";
            private int width = 0;
            private String align = "";
            private String format = "";
            private String prefix = "";
            private String suffix = "";
            private int maxLength = 0;
            private String hint = "";
            private String sortKey = "";
            private int minWidth = 0;
            private int flags = 0;
            private String group = "";
            private ByteStringMicro icon = ByteStringMicro.EMPTY;
            private String caption = "";
            /**
             * Wire field numbers; mergeFrom's case labels and writeTo's order both follow from
             * them.
             */
            public static final int ORDER_FIELD_NUMBER = 1;
            public static final int TITLE_FIELD_NUMBER = 2;
            public static final int WIDTH_FIELD_NUMBER = 3;
            public static final int ALIGN_FIELD_NUMBER = 4;
            public static final int FORMAT_FIELD_NUMBER = 5;
            public static final int PREFIX_FIELD_NUMBER = 6;
            public static final int SUFFIX_FIELD_NUMBER = 7;
            public static final int MAX_LENGTH_FIELD_NUMBER = 8;
            public static final int HINT_FIELD_NUMBER = 9;
            public static final int SORT_KEY_FIELD_NUMBER = 10;
            public static final int MIN_WIDTH_FIELD_NUMBER = 11;
            public static final int FLAGS_FIELD_NUMBER = 12;
            public static final int GROUP_FIELD_NUMBER = 13;
            public static final int ICON_FIELD_NUMBER = 14;
            public static final int CAPTION_FIELD_NUMBER = 15;

            /**
             * Builds a Column from the stream.
             */
            public static Column parseFrom(CodedInputStreamMicro _cis) throws IOException {
                return new Column().mergeFrom(_cis);
            }

            public static Column parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
                return (Column) new Column().mergeFrom(data);
            }

            public boolean hasOrder() {
                return this.hasOrder;
            }

            public int getOrder() {
                return this.order;
            }

            public Column setOrder(int value) {
                this.hasOrder = true;
                this.order = value;
                return this;
            }

            public Column clearOrder() {
                this.hasOrder = false;
                this.order = 0;
                return this;
            }

            public boolean hasTitle() {
                return this.hasTitle;
            }

            public String getTitle() {
                return this.title;
            }

            public Column setTitle(String value) {
                this.hasTitle = true;
                this.title = value;
                return this;
            }

            public Column clearTitle() {
                this.hasTitle = false;
                this.title = "";
                return this;
            }

            public boolean hasWidth() {
                return this.hasWidth;
            }

            public int getWidth() {
                return this.width;
            }

            public Column setWidth(int value) {
                this.hasWidth = true;
                this.width = value;
                return this;
            }

            public Column clearWidth() {
                this.hasWidth = false;
                this.width = 0;
                return this;
            }

            public boolean hasAlign() {
                return this.hasAlign;
            }

            public String getAlign() {
                return this.align;
            }

            public Column setAlign(String value) {
                this.hasAlign = true;
                this.align = value;
                return this;
            }

            public Column clearAlign() {
                this.hasAlign = false;
                this.align = "";
                return this;
            }

            public boolean hasFormat() {
                return this.hasFormat;
            }

            public String getFormat() {
                return this.format;
            }

            public Column setFormat(String value) {
                this.hasFormat = true;
                this.format = value;
                return this;
            }

            public Column clearFormat() {
                this.hasFormat = false;
                this.format = "";
                return this;
            }

            public boolean hasPrefix() {
                return this.hasPrefix;
            }

            public String getPrefix() {
                return this.prefix;
            }

            public Column setPrefix(String value) {
                this.hasPrefix = true;
                this.prefix = value;
                return this;
            }

            public Column clearPrefix() {
                this.hasPrefix = false;
                this.prefix = "";
                return this;
            }

            public boolean hasSuffix() {
                return this.hasSuffix;
            }

            public String getSuffix() {
                return this.suffix;
            }

            public Column setSuffix(String value) {
                this.hasSuffix = true;
                this.suffix = value;
                return this;
            }

            public Column clearSuffix() {
                this.hasSuffix = false;
                this.suffix = "";
                return this;
            }

            public boolean hasMaxLength() {
                return this.hasMaxLength;
            }

            public int getMaxLength() {
                return this.maxLength;
            }

            public Column setMaxLength(int value) {
                this.hasMaxLength = true;
                this.maxLength = value;
                return this;
            }

            public Column clearMaxLength() {
                this.hasMaxLength = false;
                this.maxLength = 0;
                return this;
            }

            public boolean hasHint() {
                return this.hasHint;
            }

            public String getHint() {
                return this.hint;
            }

            public Column setHint(String value) {
                this.hasHint = true;
                this.hint = value;
                return this;
            }

            public Column clearHint() {
                this.hasHint = false;
                this.hint = "";
                return this;
            }

            public boolean hasSortKey() {
                return this.hasSortKey;
            }

            public String getSortKey() {
                return this.sortKey;
            }

            public Column setSortKey(String value) {
                this.hasSortKey = true;
                this.sortKey = value;
                return this;
            }

            public Column clearSortKey() {
                this.hasSortKey = false;
                this.sortKey = "";
                return this;
            }

            public boolean hasMinWidth() {
                return this.hasMinWidth;
            }

            public int getMinWidth() {
                return this.minWidth;
            }

            public Column setMinWidth(int value) {
                this.hasMinWidth = true;
                this.minWidth = value;
                return this;
            }

            public Column clearMinWidth() {
                this.hasMinWidth = false;
                this.minWidth = 0;
                return this;
            }

            public boolean hasFlags() {
                return this.hasFlags;
            }

            public int getFlags() {
                return this.flags;
            }

            public Column setFlags(int value) {
                this.hasFlags = true;
                this.flags = value;
                return this;
            }

            public Column clearFlags() {
                this.hasFlags = false;
                this.flags = 0;
                return this;
            }

            public boolean hasGroup() {
                return this.hasGroup;
            }

            public String getGroup() {
                return this.group;
            }

            public Column setGroup(String value) {
                this.hasGroup = true;
                this.group = value;
                return this;
            }

            public Column clearGroup() {
                this.hasGroup = false;
                this.group = "";
                return this;
            }

            public boolean hasIcon() {
                return this.hasIcon;
            }

            public ByteStringMicro getIcon() {
                return this.icon;
            }

            /**
             * Icon here is raw bytes (field 14), whereas Cell carries its icon as a string.
             * Presence is set even for empty bytes.
             */
            public Column setIcon(ByteStringMicro value) {
                this.hasIcon = true;
                this.icon = value;
                return this;
            }

            public Column clearIcon() {
                this.hasIcon = false;
                this.icon = ByteStringMicro.EMPTY;
                return this;
            }

            public boolean hasCaption() {
                return this.hasCaption;
            }

            public String getCaption() {
                return this.caption;
            }

            public Column setCaption(String value) {
                this.hasCaption = true;
                this.caption = value;
                return this;
            }

            public Column clearCaption() {
                this.hasCaption = false;
                this.caption = "";
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            @Override
            public void writeTo(CodedOutputStreamMicro _output) throws IOException {
                // Writes fields 1 to 15 in ascending order and skips absent ones.
                if (hasOrder()) {
                    _output.writeInt32(1, getOrder());
                }
                if (hasTitle()) {
                    _output.writeString(2, getTitle());
                }
                if (hasWidth()) {
                    _output.writeInt32(3, getWidth());
                }
                if (hasAlign()) {
                    _output.writeString(4, getAlign());
                }
                if (hasFormat()) {
                    _output.writeString(5, getFormat());
                }
                if (hasPrefix()) {
                    _output.writeString(6, getPrefix());
                }
                if (hasSuffix()) {
                    _output.writeString(7, getSuffix());
                }
                if (hasMaxLength()) {
                    _output.writeInt32(8, getMaxLength());
                }
                if (hasHint()) {
                    _output.writeString(9, getHint());
                }
                if (hasSortKey()) {
                    _output.writeString(10, getSortKey());
                }
                if (hasMinWidth()) {
                    _output.writeInt32(11, getMinWidth());
                }
                if (hasFlags()) {
                    _output.writeInt32(12, getFlags());
                }
                if (hasGroup()) {
                    _output.writeString(13, getGroup());
                }
                if (hasIcon()) {
                    _output.writeBytes(14, getIcon());
                }
                if (hasCaption()) {
                    _output.writeString(15, getCaption());
                }
            }

            @Override
            public int getCachedSize() {
                if (this.cachedSize < 0) {
                    getSerializedSize();
                }
                return this.cachedSize;
            }

            @Override
            public int getSerializedSize() {
                // Sums present fields under the same checks as writeTo. A title of "Name" alone
                // gives 1 + 1 + 4 = 6 bytes.
                int size = 0;
                if (hasOrder()) {
                    size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getOrder());
                }
                if (hasTitle()) {
                    size += CodedOutputStreamMicro.computeStringSize(2, getTitle());
                }
                if (hasWidth()) {
                    size += CodedOutputStreamMicro.computeInt32Size(3, getWidth());
                }
                if (hasAlign()) {
                    size += CodedOutputStreamMicro.computeStringSize(4, getAlign());
                }
                if (hasFormat()) {
                    size += CodedOutputStreamMicro.computeStringSize(5, getFormat());
                }
                if (hasPrefix()) {
                    size += CodedOutputStreamMicro.computeStringSize(6, getPrefix());
                }
                if (hasSuffix()) {
                    size += CodedOutputStreamMicro.computeStringSize(7, getSuffix());
                }
                if (hasMaxLength()) {
                    size += CodedOutputStreamMicro.computeInt32Size(8, getMaxLength());
                }
                if (hasHint()) {
                    size += CodedOutputStreamMicro.computeStringSize(9, getHint());
                }
                if (hasSortKey()) {
                    size += CodedOutputStreamMicro.computeStringSize(10, getSortKey());
                }
                if (hasMinWidth()) {
                    size += CodedOutputStreamMicro.computeInt32Size(11, getMinWidth());
                }
                if (hasFlags()) {
                    size += CodedOutputStreamMicro.computeInt32Size(12, getFlags());
                }
                if (hasGroup()) {
                    size += CodedOutputStreamMicro.computeStringSize(13, getGroup());
                }
                if (hasIcon()) {
                    size += CodedOutputStreamMicro.computeBytesSize(14, getIcon());
                }
                if (hasCaption()) {
                    size += CodedOutputStreamMicro.computeStringSize(15, getCaption());
                }
                this.cachedSize = size;
                return size;
            }

            @Override
            public Column mergeFrom(CodedInputStreamMicro _input) throws IOException {
                // Reads fields until tag 0 or a refused unknown tag. A later value for the same
                // field replaces an earlier one.
                while (true) {
                    int tag = _input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            setOrder(_input.readInt32());
                            break;
                        case 18:
                            setTitle(_input.readString());
                            break;
                        case 24:
                            setWidth(_input.readInt32());
                            break;
                        case 34:
                            setAlign(_input.readString());
                            break;
                        case 42:
                            setFormat(_input.readString());
                            break;
                        case 50:
                            setPrefix(_input.readString());
                            break;
                        case 58:
                            setSuffix(_input.readString());
                            break;
                        // Tag 64 is field 8 (maxLength) with wire type 0: 8 * 8 = 64.
                        case 64:
                            setMaxLength(_input.readInt32());
                            break;
                        case 74:
                            setHint(_input.readString());
                            break;
                        case 82:
                            setSortKey(_input.readString());
                            break;
                        // Tag 88 is field 11 (minWidth): 11 * 8 = 88.
                        case 88:
                            setMinWidth(_input.readInt32());
                            break;
                        // Tag 96 is field 12 (flags): 12 * 8 = 96.
                        case 96:
                            setFlags(_input.readInt32());
                            break;
                        case 106:
                            setGroup(_input.readString());
                            break;
                        // Tag 114 is field 14 (icon), read as bytes: 14 * 8 + 2.
                        case 114:
                            setIcon(_input.readBytes());
                            break;
                        // Tag 122 is field 15 (caption): 15 * 8 + 2, the highest tag Column
                        // accepts.
                        case 122:
                            setCaption(_input.readString());
                            break;
                        default:
                            if (!parseUnknownField(_input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Clears all fifteen fields, then the size cache.
             */
            public final Column clear() {
                clearOrder();
                clearTitle();
                clearWidth();
                clearAlign();
                clearFormat();
                clearPrefix();
                clearSuffix();
                clearMaxLength();
                clearHint();
                clearSortKey();
                clearMinWidth();
                clearFlags();
                clearGroup();
                clearIcon();
                clearCaption();
                this.cachedSize = -1;
                return this;
            }
        }

        /**
         * Builds a Section from the stream; every list element arrives as an embedded message.
         */
        public static Section parseFrom(CodedInputStreamMicro _cis) throws IOException {
            return new Section().mergeFrom(_cis);
        }

        public static Section parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (Section) new Section().mergeFrom(data);
        }

        /**
         * Returns the live list. While empty it is the shared immutable list, so add through
         * addCell.
         */
        public List<Cell> getCells() {
            return this.cells;
        }

        /**
         * Index must lie between 0 and getCellCount() - 1.
         */
        public Cell getCell(int index) {
            return this.cells.get(index);
        }

        public int getCellCount() {
            return this.cells.size();
        }

        /**
         * Null is ignored, and the first add puts an ArrayList in place of the immutable empty
         * list.
         */
        public Section addCell(Cell value) {
            if (value == null) {
                return this;
            }
            if (this.cells.isEmpty()) {
                this.cells = new ArrayList();
            }
            this.cells.add(value);
            return this;
        }

        /**
         * Replaces an existing cell. Null is ignored, and the index must already exist.
         */
        public Section setCell(int index, Cell value) {
            if (value == null) {
                return this;
            }
            this.cells.set(index, value);
            return this;
        }

        /**
         * Puts the shared empty list back instead of emptying in place, so a list handed out
         * earlier keeps its contents.
         */
        public Section clearCells() {
            this.cells = Collections.emptyList();
            return this;
        }

        public List<Column> getColumns() {
            return this.columns;
        }

        public Column getColumn(int index) {
            return this.columns.get(index);
        }

        public int getColumnCount() {
            return this.columns.size();
        }

        /**
         * Same rules as addCell: null is ignored, and an ArrayList is created on the first add.
         */
        public Section addColumn(Column value) {
            if (value == null) {
                return this;
            }
            if (this.columns.isEmpty()) {
                this.columns = new ArrayList();
            }
            this.columns.add(value);
            return this;
        }

        public Section setColumn(int index, Column value) {
            if (value == null) {
                return this;
            }
            this.columns.set(index, value);
            return this;
        }

        public Section clearColumns() {
            this.columns = Collections.emptyList();
            return this;
        }

        public List<Group> getGroups() {
            return this.groups;
        }

        public Group getGroup(int index) {
            return this.groups.get(index);
        }

        public int getGroupCount() {
            return this.groups.size();
        }

        /**
         * Null is ignored; the first add allocates the ArrayList.
         */
        public Section addGroup(Group value) {
            if (value == null) {
                return this;
            }
            if (this.groups.isEmpty()) {
                this.groups = new ArrayList();
            }
            this.groups.add(value);
            return this;
        }

        public Section setGroup(int index, Group value) {
            if (value == null) {
                return this;
            }
            this.groups.set(index, value);
            return this;
        }

        public Section clearGroups() {
            this.groups = Collections.emptyList();
            return this;
        }

        public List<Record> getRecords() {
            return this.records;
        }

        public Record getRecord(int index) {
            return this.records.get(index);
        }

        public int getRecordCount() {
            return this.records.size();
        }

        /**
         * Null is ignored; the first add allocates the ArrayList.
         */
        public Section addRecord(Record value) {
            if (value == null) {
                return this;
            }
            if (this.records.isEmpty()) {
                this.records = new ArrayList();
            }
            this.records.add(value);
            return this;
        }

        public Section setRecord(int index, Record value) {
            if (value == null) {
                return this;
            }
            this.records.set(index, value);
            return this;
        }

        public Section clearRecords() {
            this.records = Collections.emptyList();
            return this;
        }

        /**
         * All four lists start as the immutable empty list, and cachedSize starts at -1.
         */
        public Section() {
            List<Cell> emptyList = Collections.emptyList();
            this.cells = emptyList;
            List<Column> emptyList2 = Collections.emptyList();
            this.columns = emptyList2;
            List<Record> emptyList3 = Collections.emptyList();
            this.records = emptyList3;
            List<Group> emptyList4 = Collections.emptyList();
            this.groups = emptyList4;
            this.cachedSize = -1;
        }

        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro _output) throws IOException {
            // Writes each list in turn, cells (1), columns (2), records (3) and groups (4), each
            // element as a length-delimited message under its field number.
            for (Cell element : getCells()) {
                _output.writeMessage(1, element);
            }
            for (Column element2 : getColumns()) {
                _output.writeMessage(2, element2);
            }
            for (Record element3 : getRecords()) {
                _output.writeMessage(3, element3);
            }
            for (Group element4 : getGroups()) {
                _output.writeMessage(4, element4);
            }
        }

        @Override
        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        @Override
        public int getSerializedSize() {
            // Adds each element's tag, length prefix and body, list by list. One cell with a
            // 3-byte body and one record with a 5-byte body give (1 + 1 + 3) + (1 + 1 + 5) = 12.
            int size = 0;
            for (Cell element : getCells()) {
                size += CodedOutputStreamMicro.computeMessageSize(1, element);
            }
            for (Column element2 : getColumns()) {
                size += CodedOutputStreamMicro.computeMessageSize(2, element2);
            }
            for (Record element3 : getRecords()) {
                size += CodedOutputStreamMicro.computeMessageSize(3, element3);
            }
            for (Group element4 : getGroups()) {
                size += CodedOutputStreamMicro.computeMessageSize(4, element4);
            }
            this.cachedSize = size;
            return size;
        }

        @Override
        public Section mergeFrom(CodedInputStreamMicro _input) throws IOException {
            // Each recognized tag creates a new element, fills it through readMessage and appends
            // it. Repeated fields therefore accumulate across merges instead of being replaced.
            while (true) {
                int tag = _input.readTag();
                if (tag != 0) {
                    // Tags: 10 for cells, 18 for columns, 26 for records and 34 for groups, all
                    // wire type 2 (number * 8 + 2).
                    if (tag != 10) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (tag != 34) {
                                    // An unknown tag refused by the base class ends parsing, and
                                    // the lists read so far are kept.
                                    if (!parseUnknownField(_input, tag)) {
                                        break;
                                    }
                                } else {
                                    Group value = new Group();
                                    _input.readMessage(value);
                                    addGroup(value);
                                }
                            } else {
                                Record value2 = new Record();
                                _input.readMessage(value2);
                                addRecord(value2);
                            }
                        } else {
                            Column value3 = new Column();
                            _input.readMessage(value3);
                            addColumn(value3);
                        }
                    } else {
                        Cell value4 = new Cell();
                        _input.readMessage(value4);
                        addCell(value4);
                    }
                } else {
                    break;
                }
            }
            return this;
        }

        /**
         * Empties all four lists and drops the size cache.
         */
        public final Section clear() {
            clearCells();
            clearColumns();
            clearRecords();
            clearGroups();
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Builds a Document from the stream, recursing into each nested message.
     */
    public static Document parseFrom(CodedInputStreamMicro _cis) throws IOException {
        return new Document().mergeFrom(_cis);
    }

    /**
     * Byte-array entry point; the cast narrows the inherited MessageMicro result to Document.
     */
    public static Document parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (Document) new Document().mergeFrom(data);
    }

    public boolean hasHeader() {
        return this.hasHeader;
    }

    public Meta getHeader() {
        return this.header;
    }

    /**
     * Passing null clears the header, so hasHeader is never true alongside a null header set
     * through here.
     */
    public Document setHeader(Meta value) {
        if (value == null) {
            return clearHeader();
        }
        this.hasHeader = true;
        this.header = value;
        return this;
    }

    /**
     * Nulls the header as well as lowering the flag, so getHeader returns null afterwards.
     */
    public Document clearHeader() {
        this.hasHeader = false;
        this.header = null;
        return this;
    }

    public boolean hasFooter() {
        return this.hasFooter;
    }

    public RouteQuery getFooter() {
        return this.footer;
    }

    /**
     * Null clears the footer instead of storing null with the flag raised.
     */
    public Document setFooter(RouteQuery value) {
        if (value == null) {
            return clearFooter();
        }
        this.hasFooter = true;
        this.footer = value;
        return this;
    }

    public Document clearFooter() {
        this.hasFooter = false;
        this.footer = null;
        return this;
    }

    public boolean hasSection() {
        return this.hasSection;
    }

    public Section getSection() {
        return this.section;
    }

    /**
     * Null clears the section. Any other value replaces the previous Section object; the two are
     * not merged.
     */
    public Document setSection(Section value) {
        if (value == null) {
            return clearSection();
        }
        this.hasSection = true;
        this.section = value;
        return this;
    }

    public Document clearSection() {
        this.hasSection = false;
        this.section = null;
        return this;
    }

    /**
     * The live list; while it is empty, add through addItem.
     */
    public List<Item> getItems() {
        return this.items;
    }

    public Item getItem(int index) {
        return this.items.get(index);
    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Null is ignored, and the first add puts an ArrayList in place of the immutable empty list.
     */
    public Document addItem(Item value) {
        if (value == null) {
            return this;
        }
        if (this.items.isEmpty()) {
            this.items = new ArrayList();
        }
        this.items.add(value);
        return this;
    }

    /**
     * Replaces an existing item. Null is ignored, and the index must already exist.
     */
    public Document setItem(int index, Item value) {
        if (value == null) {
            return this;
        }
        this.items.set(index, value);
        return this;
    }

    /**
     * Puts the shared empty list back; lists obtained earlier keep their elements.
     */
    public Document clearItems() {
        this.items = Collections.emptyList();
        return this;
    }

    public boolean hasCount() {
        return this.hasCount;
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Sets count and marks it present, so an explicit 0 is still written as field 5.
     */
    public Document setCount(int value) {
        this.hasCount = true;
        this.count = value;
        return this;
    }

    public Document clearCount() {
        this.hasCount = false;
        this.count = 0;
        return this;
    }

    public boolean hasPayload() {
        return this.hasPayload;
    }

    public Payload getPayload() {
        return this.payload;
    }

    /**
     * Null clears the payload; otherwise the given instance is stored and will be written as field
     * 6.
     */
    public Document setPayload(Payload value) {
        if (value == null) {
            return clearPayload();
        }
        this.hasPayload = true;
        this.payload = value;
        return this;
    }

    public Document clearPayload() {
        this.hasPayload = false;
        this.payload = null;
        return this;
    }

    public boolean hasTotal() {
        return this.hasTotal;
    }

    public int getTotal() {
        return this.total;
    }

    /**
     * Marks total present, so an explicit 0 is written as field 7.
     */
    public Document setTotal(int value) {
        this.hasTotal = true;
        this.total = value;
        return this;
    }

    public Document clearTotal() {
        this.hasTotal = false;
        this.total = 0;
        return this;
    }

    /**
     * Holds four repeated string lists (names, aliases, tags, labels), an optional title and
     * enabled flag, an optional nested Ref and a repeated list of Pair messages. The string-list
     * add and set methods throw NullPointerException on null. The Pair methods ignore null, and
     * setRef treats null as a clear.
     */
    public static final class Meta extends MessageMicro {
        private boolean hasEnabled;
        private boolean hasRef;
        private boolean hasTitle;
        /**
         * Given a value here and again in the constructor; both assignments produce the shared
         * immutable empty list.
         */
        private List<String> names = Collections.emptyList();
        private List<String> aliases = Collections.emptyList();
        private List<String> tags = Collections.emptyList();
        private String title = "";
        private List<String> labels = Collections.emptyList();
        /**
         * Defaults to false; hasEnabled tells an explicit false apart from an absent field.
         */
        private boolean enabled = false;
        /**
         * Stays null until set or parsed; check hasRef first.
         */
        private Ref ref = null;
        private List<Pair> pairs = Collections.emptyList();
        private int cachedSize = -1;
        public static final int NAMES_FIELD_NUMBER = 1;
        public static final int ALIASES_FIELD_NUMBER = 2;
        public static final int TAGS_FIELD_NUMBER = 3;
        public static final int TITLE_FIELD_NUMBER = 4;
        public static final int LABELS_FIELD_NUMBER = 5;
        public static final int ENABLED_FIELD_NUMBER = 6;
        public static final int REF_FIELD_NUMBER = 7;
        public static final int PAIRS_FIELD_NUMBER = 8;

        /**
         * Two optional fields: index (1, an integer) and path (2, a string).
         */
        public static final class Ref extends MessageMicro {
            private boolean hasIndex;
            private boolean hasPath;
            private int index = 0;
            private String path = "";
            private int cachedSize = -1;
            public static final int INDEX_FIELD_NUMBER = 1;
            public static final int PATH_FIELD_NUMBER = 2;

            /**
             * Builds a Ref from the stream.
             */
            public static Ref parseFrom(CodedInputStreamMicro _cis) throws IOException {
                return new Ref().mergeFrom(_cis);
            }

            public static Ref parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
                return (Ref) new Ref().mergeFrom(data);
            }

            public boolean hasIndex() {
                return this.hasIndex;
            }

            public int getIndex() {
                return this.index;
            }

            /**
             * Marks index present, so an explicit 0 is still written.
             */
            public Ref setIndex(int value) {
                this.hasIndex = true;
                this.index = value;
                return this;
            }

            public Ref clearIndex() {
                this.hasIndex = false;
                this.index = 0;
                return this;
            }

            public boolean hasPath() {
                return this.hasPath;
            }

            public String getPath() {
                return this.path;
            }

            public Ref setPath(String value) {
                this.hasPath = true;
                this.path = value;
                return this;
            }

            public Ref clearPath() {
                this.hasPath = false;
                this.path = "";
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            @Override
            public void writeTo(CodedOutputStreamMicro _output) throws IOException {
                // Writes index, then path, each only when present.
                if (hasIndex()) {
                    _output.writeInt32(1, getIndex());
                }
                if (hasPath()) {
                    _output.writeString(2, getPath());
                }
            }

            @Override
            public int getCachedSize() {
                if (this.cachedSize < 0) {
                    getSerializedSize();
                }
                return this.cachedSize;
            }

            @Override
            public int getSerializedSize() {
                // Sums present fields. A path of "a/b" alone gives 1 + 1 + 3 = 5 bytes.
                int size = 0;
                if (hasIndex()) {
                    size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getIndex());
                }
                if (hasPath()) {
                    size += CodedOutputStreamMicro.computeStringSize(2, getPath());
                }
                this.cachedSize = size;
                return size;
            }

            @Override
            public Ref mergeFrom(CodedInputStreamMicro _input) throws IOException {
                // Tag 8 is field 1 (index, wire type 0) and tag 18 is field 2 (path, wire type 2).
                // End of input or a refused unknown tag stops the loop.
                while (true) {
                    int tag = _input.readTag();
                    if (tag != 0) {
                        if (tag != 8) {
                            if (tag != 18) {
                                if (!parseUnknownField(_input, tag)) {
                                    break;
                                }
                            } else {
                                setPath(_input.readString());
                            }
                        } else {
                            setIndex(_input.readInt32());
                        }
                    } else {
                        break;
                    }
                }
                return this;
            }

            /**
             * Resets both fields and the cached size.
             */
            public final Ref clear() {
                clearIndex();
                clearPath();
                this.cachedSize = -1;
                return this;
            }
        }

        /**
         * A key-value entry with an integer key (1) and a string value (2), both optional. Nothing
         * here enforces unique keys across a Meta's pairs.
         */
        public static final class Pair extends MessageMicro {
            private boolean hasKey;
            private boolean hasValue;
            private int key = 0;
            private String value = "";
            private int cachedSize = -1;
            public static final int KEY_FIELD_NUMBER = 1;
            public static final int VALUE_FIELD_NUMBER = 2;

            public static Pair parseFrom(CodedInputStreamMicro _cis) throws IOException {
                return new Pair().mergeFrom(_cis);
            }

            public static Pair parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
                return (Pair) new Pair().mergeFrom(data);
            }

            public boolean hasKey() {
                return this.hasKey;
            }

            public int getKey() {
                return this.key;
            }

            /**
             * Sets key and its presence flag.
             */
            public Pair setKey(int value) {
                this.hasKey = true;
                this.key = value;
                return this;
            }

            public Pair clearKey() {
                this.hasKey = false;
                this.key = 0;
                return this;
            }

            public boolean hasValue() {
                return this.hasValue;
            }

            public String getValue() {
                return this.value;
            }

            /**
             * The parameter shares the field's name, which is why the assignment needs this.value.
             */
            public Pair setValue(String value) {
                this.hasValue = true;
                this.value = value;
                return this;
            }

            public Pair clearValue() {
                this.hasValue = false;
                this.value = "";
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            @Override
            public void writeTo(CodedOutputStreamMicro _output) throws IOException {
                // Writes key first, then value, each only when present.
                if (hasKey()) {
                    _output.writeInt32(1, getKey());
                }
                if (hasValue()) {
                    _output.writeString(2, getValue());
                }
            }

            @Override
            public int getCachedSize() {
                if (this.cachedSize < 0) {
                    getSerializedSize();
                }
                return this.cachedSize;
            }

            @Override
            public int getSerializedSize() {
                // A value of "on" alone gives 1 + 1 + 2 = 4 bytes.
                int size = 0;
                if (hasKey()) {
                    size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getKey());
                }
                if (hasValue()) {
                    size += CodedOutputStreamMicro.computeStringSize(2, getValue());
                }
                this.cachedSize = size;
                return size;
            }

            @Override
            public Pair mergeFrom(CodedInputStreamMicro _input) throws IOException {
                // Tag 8 sets the key and tag 18 the value; any other tag goes to
                // parseUnknownField.
                while (true) {
                    int tag = _input.readTag();
                    if (tag != 0) {
                        if (tag != 8) {
                            if (tag != 18) {
                                if (!parseUnknownField(_input, tag)) {
                                    break;
                                }
                            } else {
                                setValue(_input.readString());
                            }
                        } else {
                            setKey(_input.readInt32());
                        }
                    } else {
                        break;
                    }
                }
                return this;
            }

            /**
             * Clears key, value and the cached size.
             */
            public final Pair clear() {
                clearKey();
                clearValue();
                this.cachedSize = -1;
                return this;
            }
        }

        /**
         * Builds a Meta from the stream.
         */
        public static Meta parseFrom(CodedInputStreamMicro _cis) throws IOException {
            return new Meta().mergeFrom(_cis);
        }

        public static Meta parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (Meta) new Meta().mergeFrom(data);
        }

        /**
         * The live list of names; use addName while it is empty.
         */
        public List<String> getNames() {
            return this.names;
        }

        public String getName(int index) {
            return this.names.get(index);
        }

        public int getNameCount() {
            return this.names.size();
        }

        /**
         * A null string throws NullPointerException instead of being skipped as in the message
         * lists. The first add puts an ArrayList in place of the immutable empty list.
         */
        public Meta addName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (this.names.isEmpty()) {
                this.names = new ArrayList();
            }
            this.names.add(value);
            return this;
        }

        /**
         * Null throws NullPointerException, and the index must already exist.
         */
        public Meta setName(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.names.set(index, value);
            return this;
        }

        public Meta clearNames() {
            this.names = Collections.emptyList();
            return this;
        }

        public List<String> getAliases() {
            return this.aliases;
        }

        public String getAlias(int index) {
            return this.aliases.get(index);
        }

        public int getAliasCount() {
            return this.aliases.size();
        }

        /**
         * Null throws; the first add allocates the ArrayList.
         */
        public Meta addAlias(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (this.aliases.isEmpty()) {
                this.aliases = new ArrayList();
            }
            this.aliases.add(value);
            return this;
        }

        public Meta setAlias(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.aliases.set(index, value);
            return this;
        }

        public Meta clearAliases() {
            this.aliases = Collections.emptyList();
            return this;
        }

        public List<String> getTags() {
            return this.tags;
        }

        public String getTag(int index) {
            return this.tags.get(index);
        }

        public int getTagCount() {
            return this.tags.size();
        }

        /**
         * Null throws; the first add allocates the ArrayList.
         */
        public Meta addTag(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (this.tags.isEmpty()) {
                this.tags = new ArrayList();
            }
            this.tags.add(value);
            return this;
        }

        public Meta setTag(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.tags.set(index, value);
            return this;
        }

        public Meta clearTags() {
            this.tags = Collections.emptyList();
            return this;
        }

        public boolean hasTitle() {
            return this.hasTitle;
        }

        public String getTitle() {
            return this.title;
        }

        /**
         * Marks title present even for the empty string, so it is then written as field 4.
         */
        public Meta setTitle(String value) {
            this.hasTitle = true;
            this.title = value;
            return this;
        }

        public Meta clearTitle() {
            this.hasTitle = false;
            this.title = "";
            return this;
        }

        public List<String> getLabels() {
            return this.labels;
        }

        public String getLabel(int index) {
            return this.labels.get(index);
        }

        public int getLabelCount() {
            return this.labels.size();
        }

        /**
         * Null throws; the first add allocates the ArrayList.
         */
        public Meta addLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (this.labels.isEmpty()) {
                this.labels = new ArrayList();
            }
            this.labels.add(value);
            return this;
        }

        public Meta setLabel(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.labels.set(index, value);
            return this;
        }

        public Meta clearLabels() {
            this.labels = Collections.emptyList();
            return this;
        }

        public boolean hasEnabled() {
            return this.hasEnabled;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        /**
         * Marks enabled present, so setEnabled(false) still writes field 6.
         */
        public Meta setEnabled(boolean value) {
            this.hasEnabled = true;
            this.enabled = value;
            return this;
        }

        public Meta clearEnabled() {
            this.hasEnabled = false;
            this.enabled = false;
            return this;
        }

        public boolean hasRef() {
            return this.hasRef;
        }

        public Ref getRef() {
            return this.ref;
        }

        /**
         * Null clears the ref. Any other value replaces the current Ref object.
         */
        public Meta setRef(Ref value) {
            if (value == null) {
                return clearRef();
            }
            this.hasRef = true;
            this.ref = value;
            return this;
        }

        public Meta clearRef() {
            this.hasRef = false;
            this.ref = null;
            return this;
        }

        public List<Pair> getPairs() {
            return this.pairs;
        }

        public Pair getPair(int index) {
            return this.pairs.get(index);
        }

        public int getPairCount() {
            return this.pairs.size();
        }

        /**
         * Null is skipped here, unlike the string lists, which throw on null.
         */
        public Meta addPair(Pair value) {
            if (value == null) {
                return this;
            }
            if (this.pairs.isEmpty()) {
                this.pairs = new ArrayList();
            }
            this.pairs.add(value);
            return this;
        }

        /**
         * Replaces an existing pair. Null is ignored, and the index must exist.
         */
        public Meta setPair(int index, Pair value) {
            if (value == null) {
                return this;
            }
            this.pairs.set(index, value);
            return this;
        }

        public Meta clearPairs() {
            this.pairs = Collections.emptyList();
            return this;
        }

        /**
         * Sets every field to the defaults its declaration already gives: empty lists, the empty
         * title, false and a null ref.
         */
        public Meta() {
            List<String> emptyList = Collections.emptyList();
            this.names = emptyList;
            List<String> emptyList2 = Collections.emptyList();
            this.aliases = emptyList2;
            List<String> emptyList3 = Collections.emptyList();
            this.tags = emptyList3;
            this.title = "";
            List<String> emptyList4 = Collections.emptyList();
            this.labels = emptyList4;
            this.enabled = false;
            this.ref = null;
            List<Pair> emptyList5 = Collections.emptyList();
            this.pairs = emptyList5;
            this.cachedSize = -1;
        }

        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro _output) throws IOException {
            // Writes each string in names, aliases, tags and labels as its own tag-and-string
            // entry in list order, with fields emitted 1 through 8.
            for (String element : getNames()) {
                _output.writeString(1, element);
            }
            for (String element2 : getAliases()) {
                _output.writeString(2, element2);
            }
            for (String element3 : getTags()) {
                _output.writeString(3, element3);
            }
            if (hasTitle()) {
                _output.writeString(4, getTitle());
            }
            for (String element4 : getLabels()) {
                _output.writeString(5, element4);
            }
            if (hasEnabled()) {
                _output.writeBool(6, isEnabled());
            }
            if (hasRef()) {
                _output.writeMessage(7, getRef());
            }
            for (Pair element5 : getPairs()) {
                _output.writeMessage(8, element5);
            }
        }

        @Override
        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        @Override
        public int getSerializedSize() {
            // size is not a running total here. It ends up holding only the label bytes and is
            // folded into size5 once the labels are summed.
            int size = 0;
            int dataSize = 0;
            // Example: names ["ab", "c"] give no-tag sizes of 3 and 2, so dataSize is 5. With one
            // tag byte per element, names add 7 bytes in all.
            for (String element : getNames()) {
                dataSize += CodedOutputStreamMicro.computeStringSizeNoTag(element);
            }
            // each repeated string also takes one tag byte
            int size2 = dataSize + getNames().size();
            int dataSize2 = 0;
            for (String element2 : getAliases()) {
                dataSize2 += CodedOutputStreamMicro.computeStringSizeNoTag(element2);
            }
            // Aliases, and then tags, follow the same rule: element bytes plus one byte per
            // element.
            int size3 = size2 + dataSize2 + getAliases().size();
            int dataSize3 = 0;
            for (String element3 : getTags()) {
                dataSize3 += CodedOutputStreamMicro.computeStringSizeNoTag(element3);
            }
            int size4 = size3 + dataSize3 + getTags().size();
            if (hasTitle()) {
                // Title is singular, so it goes through computeStringSize with its own tag, and
                // only when present.
                size4 += CodedOutputStreamMicro.computeStringSize(4, getTitle());
            }
            // Label bytes accumulate into size, which is still 0 at this point.
            for (String element4 : getLabels()) {
                size += CodedOutputStreamMicro.computeStringSizeNoTag(element4);
            }
            // size5 combines everything so far with one tag byte per label.
            int size5 = size4 + size + getLabels().size();
            if (hasEnabled()) {
                // computeBoolSize for field 6 covers both the tag and the value.
                size5 += CodedOutputStreamMicro.computeBoolSize(6, isEnabled());
            }
            if (hasRef()) {
                // The sizes of the nested Ref and of each Pair include their tag and length
                // prefix.
                size5 += CodedOutputStreamMicro.computeMessageSize(7, getRef());
            }
            for (Pair element5 : getPairs()) {
                size5 += CodedOutputStreamMicro.computeMessageSize(8, element5);
            }
            // Stored so getCachedSize can return it without recomputing.
            this.cachedSize = size5;
            return size5;
        }

        @Override
        public Meta mergeFrom(CodedInputStreamMicro _input) throws IOException {
            // Repeated strings (tags 10, 18, 26 and 42) append. Title (34) and enabled (48)
            // overwrite. Ref (58) replaces any earlier Ref with a fresh one, and pairs (66)
            // append.
            while (true) {
                int tag = _input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (tag != 34) {
                                    if (tag != 42) {
                                        if (tag != 48) {
                                            if (tag != 58) {
                                                if (tag != 66) {
                                                    if (!parseUnknownField(_input, tag)) {
                                                        break;
                                                    }
                                                } else {
                                                    // A fresh Pair for each occurrence, appended once
                                                    // readMessage has filled it.
                                                    Pair value = new Pair();
                                                    _input.readMessage(value);
                                                    addPair(value);
                                                }
                                            } else {
                                                // A second Ref on the wire replaces the first rather
                                                // than merging into it.
                                                Ref value2 = new Ref();
                                                _input.readMessage(value2);
                                                setRef(value2);
                                            }
                                        } else {
                                            // Tag 48 is field 6 with wire type 0: 6 * 8 = 48.
                                            setEnabled(_input.readBool());
                                        }
                                    } else {
                                        addLabel(_input.readString());
                                    }
                                } else {
                                    setTitle(_input.readString());
                                }
                            } else {
                                addTag(_input.readString());
                            }
                        } else {
                            addAlias(_input.readString());
                        }
                    } else {
                        addName(_input.readString());
                    }
                } else {
                    break;
                }
            }
            return this;
        }

        /**
         * Clears all eight fields and invalidates the size.
         */
        public final Meta clear() {
            clearNames();
            clearAliases();
            clearTags();
            clearTitle();
            clearLabels();
            clearEnabled();
            clearRef();
            clearPairs();
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * A single optional string value under field 1, used as the element type of Document's
     * repeated items.
     */
    public static final class Item extends MessageMicro {
        private boolean hasValue;
        private String value = "";
        private int cachedSize = -1;
        public static final int VALUE_FIELD_NUMBER = 1;

        /**
         * Builds an Item from the stream.
         */
        public static Item parseFrom(CodedInputStreamMicro _cis) throws IOException {
            return new Item().mergeFrom(_cis);
        }

        public static Item parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (Item) new Item().mergeFrom(data);
        }

        public boolean hasValue() {
            return this.hasValue;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Marks value present, so an empty string is then written as field 1 with length 0.
         */
        public Item setValue(String value) {
            this.hasValue = true;
            this.value = value;
            return this;
        }

        public Item clearValue() {
            this.hasValue = false;
            this.value = "";
            return this;
        }

        /**
         * Always complete, because Item has no required fields.
         */
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro _output) throws IOException {
            if (hasValue()) {
                _output.writeString(1, getValue());
            }
        }

        @Override
        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        @Override
        public int getSerializedSize() {
            // A value of "abc" gives 1 + 1 + 3 = 5 bytes; an absent value gives 0.
            int size = 0;
            if (hasValue()) {
                size = 0 + CodedOutputStreamMicro.computeStringSize(1, getValue());
            }
            this.cachedSize = size;
            return size;
        }

        @Override
        public Item mergeFrom(CodedInputStreamMicro _input) throws IOException {
            // Tag 10 (field 1, wire type 2) sets the value and overwrites any earlier one; other
            // tags go to parseUnknownField.
            while (true) {
                int tag = _input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (!parseUnknownField(_input, tag)) {
                            break;
                        }
                    } else {
                        setValue(_input.readString());
                    }
                } else {
                    break;
                }
            }
            return this;
        }

        /**
         * Clears the value and the cached size.
         */
        public final Item clear() {
            clearValue();
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Nothing at any level is required, so a Document always reports itself initialized.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro _output) throws IOException {
        // Writes present fields by number: header 1, footer 2, section 3, each item under 4, count
        // 5, payload 6 and total 7.
        if (hasHeader()) {
            _output.writeMessage(1, getHeader());
        }
        if (hasFooter()) {
            _output.writeMessage(2, getFooter());
        }
        if (hasSection()) {
            _output.writeMessage(3, getSection());
        }
        // Items are written as separate field-4 messages in list order; an empty list writes
        // nothing.
        for (Item element : getItems()) {
            _output.writeMessage(4, element);
        }
        if (hasCount()) {
            _output.writeInt32(5, getCount());
        }
        if (hasPayload()) {
            _output.writeMessage(6, getPayload());
        }
        if (hasTotal()) {
            _output.writeInt32(7, getTotal());
        }
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    @Override
    public int getSerializedSize() {
        // Sums the same fields that writeTo emits. A header and a section with 4-byte bodies plus
        // two items of 3 bytes each give 2 * (1 + 1 + 4) + 2 * (1 + 1 + 3) = 22 bytes before the
        // integer fields.
        int size = 0;
        if (hasHeader()) {
            size = 0 + CodedOutputStreamMicro.computeMessageSize(1, getHeader());
        }
        if (hasFooter()) {
            size += CodedOutputStreamMicro.computeMessageSize(2, getFooter());
        }
        if (hasSection()) {
            size += CodedOutputStreamMicro.computeMessageSize(3, getSection());
        }
        for (Item element : getItems()) {
            size += CodedOutputStreamMicro.computeMessageSize(4, element);
        }
        if (hasCount()) {
            size += CodedOutputStreamMicro.computeInt32Size(5, getCount());
        }
        if (hasPayload()) {
            size += CodedOutputStreamMicro.computeMessageSize(6, getPayload());
        }
        if (hasTotal()) {
            size += CodedOutputStreamMicro.computeInt32Size(7, getTotal());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public Document mergeFrom(CodedInputStreamMicro _input) throws IOException {
        // Tags: 10 header, 18 footer, 26 section, 34 items, 40 count (5 * 8 + 0), 50 payload and
        // 56 total (7 * 8 + 0). Message fields build a fresh child that replaces the previous
        // value, items append, and the integers overwrite.
        while (true) {
            int tag = _input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (tag != 40) {
                                    if (tag != 50) {
                                        if (tag != 56) {
                                            // An unknown tag refused by the base class stops
                                            // parsing, and the fields read so far are kept.
                                            if (!parseUnknownField(_input, tag)) {
                                                break;
                                            }
                                        } else {
                                            setTotal(_input.readInt32());
                                        }
                                    } else {
                                        // A fresh Payload is filled from the embedded bytes before
                                        // it replaces any existing one.
                                        Payload value = new Payload();
                                        _input.readMessage(value);
                                        setPayload(value);
                                    }
                                } else {
                                    setCount(_input.readInt32());
                                }
                            } else {
                                // Each item occurrence is parsed into its own Item and appended.
                                Item value2 = new Item();
                                _input.readMessage(value2);
                                addItem(value2);
                            }
                        } else {
                            Section value3 = new Section();
                            _input.readMessage(value3);
                            setSection(value3);
                        }
                    } else {
                        // The footer is read into a new RouteQuery through readMessage and then
                        // set.
                        RouteQuery value4 = new RouteQuery();
                        _input.readMessage(value4);
                        setFooter(value4);
                    }
                } else {
                    // A repeated header occurrence replaces the earlier Meta rather than merging
                    // its lists into it.
                    Meta value5 = new Meta();
                    _input.readMessage(value5);
                    setHeader(value5);
                }
            } else {
                break;
            }
        }
        return this;
    }

    /**
     * Resets every field to its default and drops the cached size, so the next getCachedSize
     * recomputes from scratch.
     */
    public final Document clear() {
        clearHeader();
        clearFooter();
        clearSection();
        clearItems();
        clearCount();
        clearPayload();
        clearTotal();
        this.cachedSize = -1;
        return this;
    }
}
