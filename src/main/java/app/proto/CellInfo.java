/*
 * Holds a cell entry as a protobuf-micro message with six optional fields, two byte strings and
 * four integers, each tracked by a presence flag. mergeFrom sends stream tags to the setters, and
 * writeTo and getSerializedSize walk the marked fields in field order. getSerializedSize caches
 * its total for getCachedSize. No field is required, so isInitialized always returns true.
 */
package app.proto;

public final class CellInfo extends com.google.protobuf.micro.MessageMicro {
  static final public int TYPE_FIELD_NUMBER = 1;
  static final public int DATA_FIELD_NUMBER = 2;
  static final public int SIGNATURE_FIELD_NUMBER = 3;
  static final public int FLAGS_FIELD_NUMBER = 4;
  static final public int TIMESTAMP_FIELD_NUMBER = 5;
  static final public int COUNT_FIELD_NUMBER = 6;
  private boolean hasType;

  static public CellInfo parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws java.io.IOException {
    return new CellInfo().mergeFrom(input);
  }

  static public CellInfo parseFrom(byte[] data) throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
    return (CellInfo) new CellInfo().mergeFrom(data);
  }

  public int getType() {
    return type;
  }

  public int getCount() {
    return count;
  }

  /**
   * Byte fields start as the shared ByteStringMicro.EMPTY rather than null, and clearData and
   * clearSignature restore that same instance.
   */
  private com.google.protobuf.micro.ByteStringMicro data = com.google.protobuf.micro.ByteStringMicro.EMPTY;

  private com.google.protobuf.micro.ByteStringMicro signature = com.google.protobuf.micro.ByteStringMicro.EMPTY;
  private int flags = 0;
  private long timestamp = 0L;
  private boolean hasData;
  private int count = 0;
  private boolean hasCount;
  private boolean hasSignature;

  public com.google.protobuf.micro.ByteStringMicro getData() {
    return data;
  }

  private int type = 0;
  private boolean hasFlags;

  public com.google.protobuf.micro.ByteStringMicro getSignature() {
    return signature;
  }

  public int getFlags() {
    return flags;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public boolean hasType() {
    return hasType;
  }

  public boolean hasCount() {
    return hasCount;
  }

  private boolean hasTimestamp;

  public boolean hasData() {
    return hasData;
  }

  public boolean hasSignature() {
    return hasSignature;
  }

  public boolean hasFlags() {
    return hasFlags;
  }

  public boolean hasTimestamp() {
    return hasTimestamp;
  }

  private int cachedSize = -1;

  public final boolean isInitialized() {
    return true;
  }

  @Override
  public CellInfo mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws java.io.IOException {
    while (true) {
      // readTag returning 0 ends the message. Tags are the field number times eight plus the wire
      // type: 8 is field 1 with wire type 0, 18 and 26 are fields 2 and 3 with wire type 2, and
      // 32, 40 and 48 are fields 4 to 6 with wire type 0.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Unmatched tags go to parseUnknownField; a false result stops parsing and returns what
        // has been read so far.
        default: {
          if (!parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          setType(input.readInt32());
          break;
        }
        case 18: {
          // setData stores the byte string read here as it is; a repeated field 2 replaces the
          // earlier value rather than adding to it.
          setData(input.readBytes());
          break;
        }
        case 26: {
          setSignature(input.readBytes());
          break;
        }
        case 32: {
          setFlags(input.readInt32());
          break;
        }
        // Field 5 is read, written and sized with different calls from the other integer fields,
        // so an encoding change for it must be made in all three places together.
        case 40: {
          setTimestamp(input.readUInt64());
          break;
        }
        case 48: {
          setCount(input.readInt32());
          break;
        }
      }
    }
  }

  public CellInfo setType(int value) {
    hasType = true;
    type = value;
    return this;
  }

  public CellInfo setCount(int value) {
    hasCount = true;
    count = value;
    return this;
  }

  public CellInfo setData(com.google.protobuf.micro.ByteStringMicro value) {
    hasData = true;
    data = value;
    return this;
  }

  public CellInfo setSignature(com.google.protobuf.micro.ByteStringMicro value) {
    hasSignature = true;
    signature = value;
    return this;
  }

  public CellInfo setFlags(int value) {
    hasFlags = true;
    flags = value;
    return this;
  }

  public CellInfo setTimestamp(long value) {
    hasTimestamp = true;
    timestamp = value;
    return this;
  }

  @Override
  public int getCachedSize() {
    // Recomputes only while cachedSize is still -1; setters never reset it, and only clear does.
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }

  @Override
  public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws java.io.IOException {
    if (hasType) {
      output.writeInt32(1, getType());
    }

    if (hasData) {
      output.writeBytes(2, getData());
    }

    if (hasSignature) {
      output.writeBytes(3, getSignature());
    }

    if (hasFlags) {
      output.writeInt32(4, getFlags());
    }

    if (hasTimestamp) {
      output.writeUInt64(5, getTimestamp());
    }

    if (hasCount) {
      output.writeInt32(6, getCount());
    }

  }

  @Override
  public int getSerializedSize() {
    // For example, a 3-byte data and a 4-byte signature add 1 + 1 + 3 = 5 and 1 + 1 + 4 = 6, which
    // is 11 bytes before any integer field is counted.
    int size = 0;

    if (hasType) {
      size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(1, getType());
    }

    if (hasData) {
      size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(2, getData());
    }

    if (hasSignature) {
      size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(3, getSignature());
    }

    if (hasFlags) {
      size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(4, getFlags());
    }

    if (hasTimestamp) {
      size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt64Size(5, getTimestamp());
    }

    if (hasCount) {
      size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(6, getCount());
    }

    cachedSize = size;
    return size;
  }

  /**
   * Resets all six fields to their defaults and marks the cached size as unknown, so the next
   * getCachedSize recomputes it.
   */
  public final CellInfo clear() {
    clearType();
    clearData();
    clearSignature();
    clearFlags();
    clearTimestamp();
    clearCount();
    cachedSize = -1;
    return this;
  }

  public CellInfo clearType() {
    hasType = false;
    type = 0;
    return this;
  }

  public CellInfo clearCount() {
    hasCount = false;
    count = 0;
    return this;
  }

  public CellInfo clearData() {
    hasData = false;
    data = com.google.protobuf.micro.ByteStringMicro.EMPTY;
    return this;
  }

  public CellInfo clearSignature() {
    hasSignature = false;
    signature = com.google.protobuf.micro.ByteStringMicro.EMPTY;
    return this;
  }

  public CellInfo clearFlags() {
    hasFlags = false;
    flags = 0;
    return this;
  }

  public CellInfo clearTimestamp() {
    hasTimestamp = false;
    timestamp = 0L;
    return this;
  }
}
