/*
 * Holds one sensor reading as a protobuf-micro message with six optional fields: two long values,
 * three ints and a nested Marker. mergeFrom sends tags to the setters and creates a fresh Marker
 * for field 2. writeTo and getSerializedSize visit the present fields in field order, and the size
 * is cached for getCachedSize. No field is required, so isInitialized always returns true.
 */
package app.proto;

public final class SensorReading extends com.google.protobuf.micro.MessageMicro {
  static final public int TIMESTAMP_FIELD_NUMBER = 1;
  static final public int INFO_FIELD_NUMBER = 2;
  static final public int TYPE_FIELD_NUMBER = 3;
  static final public int FLAGS_FIELD_NUMBER = 4;
  static final public int DURATION_FIELD_NUMBER = 5;
  static final public int COUNT_FIELD_NUMBER = 6;
  private boolean hasTimestamp;

  static public SensorReading parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws java.io.IOException {
    return new SensorReading().mergeFrom(input);
  }

  static public SensorReading parseFrom(byte[] data) throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
    return (SensorReading) new SensorReading().mergeFrom(data);
  }

  private boolean hasInfo;

  public int getFlags() {
    return flags;
  }

  public int getCount() {
    return count;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public Marker getInfo() {
    return info;
  }

  public int getType() {
    return type;
  }

  public long getDuration() {
    return duration;
  }

  public boolean hasFlags() {
    return hasFlags;
  }

  public boolean hasCount() {
    return hasCount;
  }

  public boolean hasType() {
    return hasType;
  }

  public boolean hasDuration() {
    return hasDuration;
  }

  public boolean hasTimestamp() {
    return hasTimestamp;
  }

  public boolean hasInfo() {
    return hasInfo;
  }

  private int cachedSize = -1;
  private boolean hasType;

  public final boolean isInitialized() {
    return true;
  }

  private int flags = 0;
  private boolean hasDuration;
  private long duration = 0L;
  private boolean hasCount;

  @Override
  public SensorReading mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws java.io.IOException {
    while (true) {
      // Tags are the field number times eight plus the wire type: 8, 24, 32, 40 and 48 are fields
      // 1, 3, 4, 5 and 6 with wire type 0, and 18 is field 2, length-delimited. Tag 0 ends the
      // loop.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Unmatched tags go to parseUnknownField; a false result stops parsing and keeps the
        // fields read so far.
        default: {
          if (!parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          setTimestamp(input.readInt64());
          break;
        }
        // A new Marker is filled for each occurrence, so a repeated field 2 replaces the previous
        // one rather than merging into it.
        case 18: {
          Marker value = new Marker();
          input.readMessage(value);
          setInfo(value);
          break;
        }
        case 24: {
          setType(input.readInt32());
          break;
        }
        case 32: {
          setFlags(input.readInt32());
          break;
        }
        case 40: {
          setDuration(input.readInt64());
          break;
        }
        // Field 6 is read, written and sized with different calls from fields 3 and 4, although
        // all three are ints, so the three places must change together.
        case 48: {
          setCount(input.readUInt32());
          break;
        }
      }
    }
  }

  public SensorReading setFlags(int value) {
    hasFlags = true;
    flags = value;
    return this;
  }

  public SensorReading setCount(int value) {
    hasCount = true;
    count = value;
    return this;
  }

  public SensorReading setTimestamp(long value) {
    hasTimestamp = true;
    timestamp = value;
    return this;
  }

  /**
   * A null Marker clears the field instead of being stored, so hasInfo is true only with a
   * non-null reference.
   */
  public SensorReading setInfo(Marker value) {
    if (value == null) {
      return clearInfo();
    }

    hasInfo = true;
    info = value;
    return this;
  }

  private long timestamp = 0L;

  /**
   * info defaults to null rather than to an empty Marker, so getInfo returns null while hasInfo is
   * false.
   */
  private Marker info = null;
  private int type = 0;
  private boolean hasFlags;

  public SensorReading setType(int value) {
    hasType = true;
    type = value;
    return this;
  }

  public SensorReading setDuration(long value) {
    hasDuration = true;
    duration = value;
    return this;
  }

  private int count = 0;

  @Override
  public int getCachedSize() {
    // cachedSize is reset only by clear; setter calls leave a previously computed value in place.
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }

  @Override
  public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws java.io.IOException {
    if (hasTimestamp) {
      output.writeInt64(1, getTimestamp());
    }

    if (hasInfo) {
      output.writeMessage(2, getInfo());
    }

    if (hasType) {
      output.writeInt32(3, getType());
    }

    if (hasFlags) {
      output.writeInt32(4, getFlags());
    }

    if (hasDuration) {
      output.writeInt64(5, getDuration());
    }

    if (hasCount) {
      output.writeUInt32(6, getCount());
    }

  }

  @Override
  public int getSerializedSize() {
    // For example, a present Marker whose own size is 10 adds 1 tag byte + 1 length byte + 10 = 12
    // through computeMessageSize.
    int size = 0;

    if (hasTimestamp) {
      size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt64Size(1, getTimestamp());
    }

    if (hasInfo) {
      size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(2, getInfo());
    }

    if (hasType) {
      size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(3, getType());
    }

    if (hasFlags) {
      size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(4, getFlags());
    }

    if (hasDuration) {
      size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt64Size(5, getDuration());
    }

    if (hasCount) {
      size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt32Size(6, getCount());
    }

    cachedSize = size;
    return size;
  }

  /**
   * Restores all six fields to their defaults and marks the cached size as unknown, so the next
   * getCachedSize recomputes it.
   */
  public final SensorReading clear() {
    clearTimestamp();
    clearInfo();
    clearType();
    clearFlags();
    clearDuration();
    clearCount();
    cachedSize = -1;
    return this;
  }

  public SensorReading clearFlags() {
    hasFlags = false;
    flags = 0;
    return this;
  }

  public SensorReading clearCount() {
    hasCount = false;
    count = 0;
    return this;
  }

  public SensorReading clearTimestamp() {
    hasTimestamp = false;
    timestamp = 0L;
    return this;
  }

  public SensorReading clearInfo() {
    hasInfo = false;
    info = null;
    return this;
  }

  public SensorReading clearType() {
    hasType = false;
    type = 0;
    return this;
  }

  public SensorReading clearDuration() {
    hasDuration = false;
    duration = 0L;
    return this;
  }

}
