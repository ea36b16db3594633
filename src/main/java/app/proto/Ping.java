/*
 * Holds a message with an optional int value and an optional byte-string payload and converts it
 * to and from the protobuf micro wire format, counting, writing and reporting a field only while
 * its presence flag is set.
 */
package app.proto;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

public final class Ping extends MessageMicro {
  public static final int VALUE_FIELD_NUMBER = 1;
  /**
   * Set by setValue even for 0, so an explicit zero is still encoded, unlike a cleared value.
   */
  private boolean valueSet;
  private int value = 0;

  public static final int PAYLOAD_FIELD_NUMBER = 2;
  private boolean payloadSet;
  private ByteStringMicro payload = ByteStringMicro.EMPTY;

  // -1 until the serialized size has been computed
  private int cachedSize = -1;

  @Override
  public int getCachedSize() {
    if (cachedSize < 0) getSerializedSize();
    return cachedSize;
  }

  @Override
  public int getSerializedSize() {
    int size = 0;
    if (hasValue()) size += CodedOutputStreamMicro.computeInt32Size(1, getValue());
    // A 4-byte payload in field 2 adds 1 tag byte, 1 length byte and 4 data bytes, 6 in all.
    if (hasPayload()) size += CodedOutputStreamMicro.computeBytesSize(2, getPayload());
    cachedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro out) throws java.io.IOException {
    // Same fields, order and presence checks as getSerializedSize, so the written length equals
    // that total.
    if (hasValue()) out.writeInt32(1, getValue());
    if (hasPayload()) out.writeBytes(2, getPayload());
  }

  @Override
  public Ping mergeFrom(CodedInputStreamMicro in) throws java.io.IOException {
    while (true) {
      int tag = in.readTag();
      if (tag == 0) return this;
      switch (tag) {
        // 8 is field 1 with wire type 0 and 18 is field 2 with wire type 2; a later occurrence
        // overwrites an earlier one.
        case 8: setValue(in.readInt32()); break;
        case 18: setPayload(in.readBytes()); break;
        default:
          if (!parseUnknownField(in, tag)) return this;
      }
    }
  }

  public final Ping clear() {
    clearValue(); clearPayload();
    // Both fields change the encoded size, so the stored size is dropped and recomputed on the
    // next getCachedSize.
    cachedSize = -1;
    return this;
  }

  public static Ping parseFrom(byte[] bytes) throws InvalidProtocolBufferMicroException {
    return (Ping) new Ping().mergeFrom(bytes);
  }

  public static Ping parseFrom(CodedInputStreamMicro in) throws java.io.IOException {
    return new Ping().mergeFrom(in);
  }

  public final boolean isInitialized() { return true; }

  public int getValue() { return value; }
  public Ping setValue(int v) { valueSet = true; value = v; return this; }
  public boolean hasValue() { return valueSet; }
  public Ping clearValue() { valueSet = false; value = 0; return this; }

  public ByteStringMicro getPayload() { return payload; }
  public Ping setPayload(ByteStringMicro v) { payloadSet = true; payload = v; return this; }
  public boolean hasPayload() { return payloadSet; }
  public Ping clearPayload() { payloadSet = false; payload = ByteStringMicro.EMPTY; return this; }
}
