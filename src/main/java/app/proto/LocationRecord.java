/*
 * Holds one location record as a protobuf-micro message with thirteen optional scalar fields, each
 * paired with a presence flag that its setter raises and its clear method drops. mergeFrom reads
 * tags from a stream and sends each one to the matching setter, so only fields found in the input
 * are marked. writeTo and getSerializedSize then visit the same fields in field-number order and
 * write or count only the marked ones. getSerializedSize stores its total in cachedSize, which
 * getCachedSize reuses while it is non-negative.
 */
package app.proto;

public final class LocationRecord extends com.google.protobuf.micro.MessageMicro {
    /**
     * Field numbers as they appear on the wire; each matches the number passed in writeTo and
     * getSerializedSize, and multiplying it by eight and adding the wire type gives the tag value
     * matched in mergeFrom.
     */
    static final public int NAME_FIELD_NUMBER = 1;
    static final public int LABEL_FIELD_NUMBER = 2;
    static final public int LATITUDE_FIELD_NUMBER = 3;
    static final public int LONGITUDE_FIELD_NUMBER = 4;
    static final public int TIMESTAMP_FIELD_NUMBER = 5;
    static final public int TYPE_FIELD_NUMBER = 6;
    static final public int COUNT_FIELD_NUMBER = 7;
    static final public int CODE_FIELD_NUMBER = 8;
    static final public int RADIUS_FIELD_NUMBER = 9;
    static final public int STATUS_FIELD_NUMBER = 10;
    static final public int VERSION_FIELD_NUMBER = 11;
    static final public int EXTRA_FIELD_NUMBER = 12;
    static final public int LEVEL_FIELD_NUMBER = 13;
    /**
     * Presence flags are separate from values: a field set to its default, such as setCount(0), is
     * still marked and still written, while a cleared field holds the same default but is skipped.
     */
    private boolean hasName;

    /**
     * Builds a fresh record and fills it from the stream, so the result carries only fields found
     * in the input; an IOException from the stream propagates to the caller.
     */
    static public LocationRecord parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws java.io.IOException {
        return new LocationRecord().mergeFrom(input);
    }

    /**
     * The byte-array mergeFrom is inherited from MessageMicro and declares the base type as its
     * result, hence the cast; malformed bytes surface as InvalidProtocolBufferMicroException.
     */
    static public LocationRecord parseFrom(byte[] data) throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
        return (LocationRecord) new LocationRecord().mergeFrom(data);
    }

    public double getLatitude() {
        return latitude;
    }

    public int getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    private double longitude = 0D;
    private long timestamp = 0L;
    private int version = 0;
    private boolean hasLabel;
    private boolean hasStatus;

    public int getVersion() {
        return version;
    }

    public String getLabel() {
        return label;
    }

    public int getStatus() {
        return status;
    }

    private int status = 0;
    private boolean hasLongitude;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getCode() {
        return code;
    }

    private int level = 0;

    public int getLevel() {
        return level;
    }

    private boolean hasVersion;
    public boolean hasExtra() {
        return hasExtra;
    }

    public boolean hasRadius() {
        return hasRadius;
    }

    public boolean hasLongitude() {
        return hasLongitude;
    }

    public boolean hasLatitude() {
        return hasLatitude;
    }

    public boolean hasType() {
        return hasType;
    }

    public boolean hasTimestamp() {
        return hasTimestamp;
    }

    public boolean hasVersion() {
        return hasVersion;
    }

    private boolean hasExtra;
    public boolean hasLabel() {
        return hasLabel;
    }

    public boolean hasStatus() {
        return hasStatus;
    }

    private boolean hasRadius;
    private int radius = 0;
    public boolean hasName() {
        return hasName;
    }

    public boolean hasCount() {
        return hasCount;
    }

    public boolean hasCode() {
        return hasCode;
    }

    private int count = 0;
    private int code = 0;

    public boolean hasLevel() {
        return hasLevel;
    }

    private boolean hasLatitude;

    // Required fields: name, label, timestamp, type and version.
    public final boolean isInitialized() {
        // Only presence flags are checked, never values, so a type set to 0 still passes; the
        // remaining eight fields never affect the result.
        if (!hasName) {
            return false;
        }

        if (!hasLabel) {
            return false;
        }

        if (!hasTimestamp) {
            return false;
        }

        if (!hasType) {
            return false;
        }

        if (!hasVersion) {
            return false;
        }

        return true;
    }

    private String name = "";
    private String label = "";
    private double latitude = 0D;
    private boolean hasTimestamp;
    private boolean hasType;

    @Override
    public LocationRecord mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws java.io.IOException {
        // Loops until readTag yields 0, which marks the end of input; every other tag is compared
        // with the known field tags.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Unmatched tags, including a known field number sent with a different wire type,
                // go to parseUnknownField; when it returns false, parsing stops and the partly
                // filled record is returned as it is.
                default: {
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited), and tag 18 below is field
                // 2 in the same form. A repeated occurrence calls the setter again, so the last
                // value read wins.
                case 10: {
                    setName(input.readString());
                    break;
                }
                case 18: {
                    setLabel(input.readString());
                    break;
                }
                // Tag 25 is field 3 with wire type 1, the fixed 64-bit form; tag 33 is field 4 in
                // the same form.
                case 25: {
                    setLatitude(input.readDouble());
                    break;
                }
                case 33: {
                    setLongitude(input.readDouble());
                    break;
                }
                // Tags 40 through 104 step by eight, one for each field from 5 to 13, all with
                // wire type 0.
                case 40: {
                    setTimestamp(input.readUInt64());
                    break;
                }
                case 48: {
                    setType(input.readUInt32());
                    break;
                }
                case 56: {
                    setCount(input.readUInt32());
                    break;
                }
                case 64: {
                    setCode(input.readUInt32());
                    break;
                }
                case 72: {
                    setRadius(input.readUInt32());
                    break;
                }
                case 80: {
                    setStatus(input.readUInt32());
                    break;
                }
                case 88: {
                    setVersion(input.readUInt32());
                    break;
                }
                // Fields 12 and 13 use a different read call from fields 6 to 11, and writeTo and
                // getSerializedSize also use a separate pair of calls for them, so an encoding
                // change must be made in all three places together.
                case 96: {
                    setExtra(input.readInt32());
                    break;
                }
                case 104: {
                    setLevel(input.readInt32());
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws java.io.IOException {
        // Fields are written in ascending field-number order and only when marked present;
        // getSerializedSize must count exactly the same fields with matching calls, because the
        // two methods are kept in step by hand.
        if (hasName) {
            output.writeString(1, getName());
        }

        if (hasLabel) {
            output.writeString(2, getLabel());
        }

        if (hasLatitude) {
            output.writeDouble(3, getLatitude());
        }

        if (hasLongitude) {
            output.writeDouble(4, getLongitude());
        }

        if (hasTimestamp) {
            output.writeUInt64(5, getTimestamp());
        }

        if (hasType) {
            output.writeUInt32(6, getType());
        }

        if (hasCount) {
            output.writeUInt32(7, getCount());
        }

        if (hasCode) {
            output.writeUInt32(8, getCode());
        }

        if (hasRadius) {
            output.writeUInt32(9, getRadius());
        }

        if (hasStatus) {
            output.writeUInt32(10, getStatus());
        }

        if (hasVersion) {
            output.writeUInt32(11, getVersion());
        }

        if (hasExtra) {
            output.writeInt32(12, getExtra());
        }

        if (hasLevel) {
            output.writeInt32(13, getLevel());
        }

    }

    @Override
    public int getCachedSize() {
        // cachedSize starts at -1 and is set back to -1 only by clear; setters leave it unchanged,
        // so a total cached before a later setter call is returned until getSerializedSize runs
        // again.
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public int getSerializedSize() {
        // Each present field adds its tag and its payload. For example, name "abc" costs 1 tag
        // byte + 1 length byte + 3 bytes = 5, and a present latitude costs 1 + 8 = 9, so a record
        // with only those two fields totals 14.
        int size = 0;

        if (hasName) {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeStringSize(1, getName());
        }

        if (hasLabel) {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeStringSize(2, getLabel());
        }

        if (hasLatitude) {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeDoubleSize(3, getLatitude());
        }

        if (hasLongitude) {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeDoubleSize(4, getLongitude());
        }

        if (hasTimestamp) {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt64Size(5, getTimestamp());
        }

        if (hasType) {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt32Size(6, getType());
        }

        if (hasCount) {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt32Size(7, getCount());
        }

        if (hasCode) {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt32Size(8, getCode());
        }

        if (hasRadius) {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt32Size(9, getRadius());
        }

        if (hasStatus) {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt32Size(10, getStatus());
        }

        if (hasVersion) {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt32Size(11, getVersion());
        }

        if (hasExtra) {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(12, getExtra());
        }

        if (hasLevel) {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(13, getLevel());
        }

        cachedSize = size;
        return size;
    }

    /**
     * -1 means that no size has been computed since construction or since the last clear.
     */
    private int cachedSize = -1;
    private int extra = 0;
    private int type = 0;

    /**
     * Each setter marks its field present and stores the value, then returns this so that calls
     * can be chained.
     */
    public LocationRecord setExtra(int value) {
        hasExtra = true;
        extra = value;
        return this;
    }

    public LocationRecord setRadius(int value) {
        hasRadius = true;
        radius = value;
        return this;
    }

    public LocationRecord setLongitude(double value) {
        hasLongitude = true;
        longitude = value;
        return this;
    }

    private boolean hasCode;
    private boolean hasCount;

    public LocationRecord setLatitude(double value) {
        hasLatitude = true;
        latitude = value;
        return this;
    }

    public LocationRecord setType(int value) {
        hasType = true;
        type = value;
        return this;
    }

    private boolean hasLevel;

    public LocationRecord setTimestamp(long value) {
        hasTimestamp = true;
        timestamp = value;
        return this;
    }

    public LocationRecord setVersion(int value) {
        hasVersion = true;
        version = value;
        return this;
    }

    /**
     * The string is stored as given, and hasLabel is raised whatever its content.
     */
    public LocationRecord setLabel(String value) {
        hasLabel = true;
        label = value;
        return this;
    }

    /**
     * Clears each of the thirteen fields through its own method and then resets cachedSize,
     * leaving the record in the same state as a new instance, so the next getCachedSize
     * recomputes.
     */
    public final LocationRecord clear() {
        clearName();
        clearLabel();
        clearLatitude();
        clearLongitude();
        clearTimestamp();
        clearType();
        clearCount();
        clearCode();
        clearRadius();
        clearStatus();
        clearVersion();
        clearExtra();
        clearLevel();
        cachedSize = -1;
        return this;
    }

    public LocationRecord setStatus(int value) {
        hasStatus = true;
        status = value;
        return this;
    }

    /**
     * Each clear method drops the presence flag and restores the field's initial default, so the
     * getter afterwards returns what a new instance would return.
     */
    public LocationRecord clearExtra() {
        hasExtra = false;
        extra = 0;
        return this;
    }

    public LocationRecord clearRadius() {
        hasRadius = false;
        radius = 0;
        return this;
    }

    public LocationRecord clearLongitude() {
        hasLongitude = false;
        longitude = 0D;
        return this;
    }

    public LocationRecord clearLatitude() {
        hasLatitude = false;
        latitude = 0D;
        return this;
    }

    public LocationRecord clearType() {
        hasType = false;
        type = 0;
        return this;
    }

    public LocationRecord clearTimestamp() {
        hasTimestamp = false;
        timestamp = 0L;
        return this;
    }

    public LocationRecord clearVersion() {
        hasVersion = false;
        version = 0;
        return this;
    }

    public LocationRecord clearLabel() {
        hasLabel = false;
        label = "";
        return this;
    }

    public LocationRecord clearStatus() {
        hasStatus = false;
        status = 0;
        return this;
    }

    public LocationRecord clearName() {
        hasName = false;
        name = "";
        return this;
    }

    public LocationRecord clearCount() {
        hasCount = false;
        count = 0;
        return this;
    }

    public LocationRecord clearCode() {
        hasCode = false;
        code = 0;
        return this;
    }

    public LocationRecord clearLevel() {
        hasLevel = false;
        level = 0;
        return this;
    }

    public int getExtra() {
        return extra;
    }

    public int getRadius() {
        return radius;
    }

    public double getLongitude() {
        return longitude;
    }

    public LocationRecord setName(String value) {
        hasName = true;
        name = value;
        return this;
    }

    public LocationRecord setCount(int value) {
        hasCount = true;
        count = value;
        return this;
    }

    public LocationRecord setCode(int value) {
        hasCode = true;
        code = value;
        return this;
    }

    public LocationRecord setLevel(int value) {
        hasLevel = true;
        level = value;
        return this;
    }

}
