/*
 * Holds one message with five optional fields (three byte strings, a long timestamp and a nested
 * SampleStats detail) and converts it to and from the protobuf micro wire format. Every field
 * pairs its value with a presence flag, and size computation, writing and parsing all go by those
 * flags rather than by the values. getSerializedSize stores its total in cachedSize for
 * getCachedSize.
 */
package app.proto;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

public final class Event extends MessageMicro {
  public static final int TARGET_FIELD_NUMBER = 1;
  /**
   * Presence flag for target; hasTarget reads it, so a target set to an empty byte string is still
   * written, while a cleared one is not.
   */
  private boolean targetSet;
  private ByteStringMicro target = ByteStringMicro.EMPTY;

  public static final int SOURCE_FIELD_NUMBER = 2;
  private boolean sourceSet;
  private ByteStringMicro source = ByteStringMicro.EMPTY;

  public static final int TIMESTAMP_FIELD_NUMBER = 3;
  private boolean timestampSet;
  private long timestamp = 0L;

  public static final int DETAIL_FIELD_NUMBER = 4;
  private boolean detailSet;
  private SampleStats detail = null;

  public static final int EXTRA_FIELD_NUMBER = 5;
  private boolean extraSet;
  private ByteStringMicro extra = ByteStringMicro.EMPTY;

  // -1 until the serialized size has been computed
  private int cachedSize = -1;

  @Override
  public int getCachedSize() {
    // Computes the size only while none is stored; the stored total changes only through
    // getSerializedSize or clear, so it reflects the fields as of that call.
    if (cachedSize < 0) getSerializedSize();
    return cachedSize;
  }

  @Override
  public int getSerializedSize() {
    int size = 0;
    // Each term covers the tag, length prefix and data of one present field: a 3-byte target adds
    // 1 + 1 + 3 = 5 bytes.
    if (hasTarget()) size += CodedOutputStreamMicro.computeBytesSize(1, getTarget());
    if (hasSource()) size += CodedOutputStreamMicro.computeBytesSize(2, getSource());
    if (hasTimestamp()) size += CodedOutputStreamMicro.computeInt64Size(3, getTimestamp());
    if (hasDetail()) size += CodedOutputStreamMicro.computeMessageSize(4, getDetail());
    if (hasExtra()) size += CodedOutputStreamMicro.computeBytesSize(5, getExtra());
    cachedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro out) throws java.io.IOException {
    // Fields go out in ascending number under the same presence checks as getSerializedSize, so
    // the bytes written match that count.
    if (hasTarget()) out.writeBytes(1, getTarget());
    if (hasSource()) out.writeBytes(2, getSource());
    if (hasTimestamp()) out.writeInt64(3, getTimestamp());
    if (hasDetail()) out.writeMessage(4, getDetail());
    if (hasExtra()) out.writeBytes(5, getExtra());
  }

  @Override
  public Event mergeFrom(CodedInputStreamMicro in) throws java.io.IOException {
    // Loops until readTag returns 0 at end of input; fields missing from the input keep their
    // current values, and a field seen twice keeps its last one.
    while (true) {
      int tag = in.readTag();
      if (tag == 0) return this;
      // tag = field number << 3 | wire type
      switch (tag) {
        // 10 is field 1 with wire type 2 (length-delimited); likewise 18, 34 and 42, while 24 is
        // field 3 with wire type 0.
        case 10: setTarget(in.readBytes()); break;
        case 18: setSource(in.readBytes()); break;
        case 24: setTimestamp(in.readInt64()); break;
        case 34: {
          // A fresh message is read and replaces any earlier detail, so a repeated field 4 is not
          // merged into the previous one.
          SampleStats detail = new SampleStats();
          in.readMessage(detail);
          setDetail(detail);
          break;
        }
        case 42: setExtra(in.readBytes()); break;
        default:
          // Unknown tags go to parseUnknownField; if it returns false, parsing ends and the event
          // read so far is returned.
          if (!parseUnknownField(in, tag)) return this;
      }
    }
  }

  public final Event clear() {
    clearTarget(); clearSource(); clearTimestamp(); clearDetail(); clearExtra();
    cachedSize = -1;
    return this;
  }

  public static Event parseFrom(byte[] bytes) throws InvalidProtocolBufferMicroException {
    return (Event) new Event().mergeFrom(bytes);
  }

  public static Event parseFrom(CodedInputStreamMicro in) throws java.io.IOException {
    return new Event().mergeFrom(in);
  }

  public final boolean isInitialized() { return true; }

  public ByteStringMicro getTarget() { return target; }
  public Event setTarget(ByteStringMicro v) { targetSet = true; target = v; return this; }
  public boolean hasTarget() { return targetSet; }
  public Event clearTarget() { targetSet = false; target = ByteStringMicro.EMPTY; return this; }

  public ByteStringMicro getSource() { return source; }
  public Event setSource(ByteStringMicro v) { sourceSet = true; source = v; return this; }
  public boolean hasSource() { return sourceSet; }
  public Event clearSource() { sourceSet = false; source = ByteStringMicro.EMPTY; return this; }

  public long getTimestamp() { return timestamp; }
  public Event setTimestamp(long v) { timestampSet = true; timestamp = v; return this; }
  public boolean hasTimestamp() { return timestampSet; }
  public Event clearTimestamp() { timestampSet = false; timestamp = 0L; return this; }

  public SampleStats getDetail() { return detail; }
  public Event setDetail(SampleStats v) {
    if (v == null) return clearDetail();
    detailSet = true; detail = v;
    return this;
  }
  public boolean hasDetail() { return detailSet; }
  public Event clearDetail() { detailSet = false; detail = null; return this; }

  public ByteStringMicro getExtra() { return extra; }
  public Event setExtra(ByteStringMicro v) { extraSet = true; extra = v; return this; }
  public boolean hasExtra() { return extraSet; }
  public Event clearExtra() { extraSet = false; extra = ByteStringMicro.EMPTY; return this; }
}
