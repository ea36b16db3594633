/*
 * Encodes and decodes a protobuf-micro message with three optional fields: an int at field 1 and
 * byte strings at fields 2 and 3. Setters raise a presence flag and clear methods drop it, and
 * only flagged fields are sized and written. getSerializedSize() computes the encoded size and
 * stores it in cachedSize, which getCachedSize() reuses. mergeFrom reads tags until a zero tag, or
 * until an unknown field is not accepted.
 */
package app.bubble.proto;

public final class BubbleAction extends com.google.protobuf.micro.MessageMicro {

  public static final int TAG_NUMBER = 1;
  public static final int TAG_PAYLOAD = 2;
  public static final int TAG_EXTRA = 3;

  private boolean hasNumber;
  private int number = 0;
  private boolean hasPayload;
  private com.google.protobuf.micro.ByteStringMicro payload = com.google.protobuf.micro.ByteStringMicro.EMPTY;
  private boolean hasExtra;
  private com.google.protobuf.micro.ByteStringMicro extra = com.google.protobuf.micro.ByteStringMicro.EMPTY;
  /**
   * -1 means no size has been computed yet. clear() restores it, but setters leave it unchanged,
   * so call getSerializedSize() for a fresh size after editing fields.
   */
  private int cachedSize = -1;

  public static BubbleAction parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws java.io.IOException {
    return new BubbleAction().mergeFrom(input);
  }
  public static BubbleAction parseFrom(byte[] data) throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
    return (BubbleAction) new BubbleAction().mergeFrom(data);
  }

  @Override
  public int getCachedSize() {
    if (cachedSize < 0) getSerializedSize();
    return cachedSize;
  }

  @Override
  public int getSerializedSize() {
    int size = 0;
    // Each term adds the tag and value size of one present field, so a message with no fields set
    // sizes to 0.
    if (hasNumber) size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(TAG_NUMBER, getNumber());
    if (hasPayload) size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(TAG_PAYLOAD, payload);
    if (hasExtra) size += com.google.protobuf.micro.CodedOutputStreamMicro.computeBytesSize(TAG_EXTRA, extra);
    cachedSize = size;
    return cachedSize;
  }

  @Override
  public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws java.io.IOException {
    // Fields are written in ascending field-number order, the same order getSerializedSize() sums
    // them in.
    if (hasNumber) output.writeInt32(TAG_NUMBER, getNumber());
    if (hasPayload) output.writeBytes(TAG_PAYLOAD, payload);
    if (hasExtra) output.writeBytes(TAG_EXTRA, extra);
  }

  public final BubbleAction clear() {
    clearNumber();
    clearPayload();
    clearExtra();
    cachedSize = -1;
    return this;
  }

  public BubbleAction clearNumber() {
    hasNumber = false;
    number = 0;
    return this;
  }

  public BubbleAction clearPayload() {
    hasPayload = false;
    payload = com.google.protobuf.micro.ByteStringMicro.EMPTY;
    return this;
  }

  public BubbleAction clearExtra() {
    hasExtra = false;
    extra = com.google.protobuf.micro.ByteStringMicro.EMPTY;
    return this;
  }

  public int getNumber() { return number; }

  public BubbleAction setNumber(int value) {
    hasNumber = true;
    number = value;
    return this;
  }

  public boolean hasNumber() { return hasNumber; }

  public com.google.protobuf.micro.ByteStringMicro getPayload() { return payload; }

  public BubbleAction setPayload(com.google.protobuf.micro.ByteStringMicro value) {
    hasPayload = true;
    payload = value;
    return this;
  }

  public boolean hasPayload() { return hasPayload; }

  public com.google.protobuf.micro.ByteStringMicro getExtra() { return extra; }

  public BubbleAction setExtra(com.google.protobuf.micro.ByteStringMicro value) {
    hasExtra = true;
    extra = value;
    return this;
  }

  public boolean hasExtra() { return hasExtra; }

  /**
   * No field is required, so every state counts as initialized.
   */
  public final boolean isInitialized() { return true; }

  @Override
  public BubbleAction mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 marks the end of input and returns the message built so far.
        case 0: return this;
        default: {
          // Any other tag goes to parseUnknownField, and a false result stops parsing with what
          // was read.
          if (!parseUnknownField(input, tag)) return this;
          break;
        }
        // Tags are (field number << 3) | wire type: 8 is field 1 as a varint, and 18 and 26 are
        // fields 2 and 3 as length-delimited. A field seen twice keeps its last value, since the
        // setter overwrites.
        case 8: {
          setNumber(input.readInt32()); break;
        }
        case 18: {
          setPayload(input.readBytes()); break;
        }
        case 26: {
          setExtra(input.readBytes()); break;
        }
      }
    }
  }
}
