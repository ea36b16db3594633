/*
 * Holds one protocol buffer message of thirteen optional scalar fields: four doubles, one long and
 * eight ints. Each field has a has-flag, so an explicitly set zero is still encoded. There are no
 * repeated or nested fields, and Report embeds this message as its repeated field 7.
 * getSerializedSize() sums the encoded size of the present fields and caches it for
 * getCachedSize(). writeTo emits the fields in field order, and mergeFrom reads them back through
 * the setters. hasAllRequired needs min, max, timestamp, count and offset to be set.
 */
package app.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;

public final class Sample extends MessageMicro {

  // -----------------------------------------------------------------
  // Field numbers
  // -----------------------------------------------------------------
  public static final int MIN_FIELD_NUMBER         = 1;
  public static final int MAX_FIELD_NUMBER         = 2;
  public static final int START_FIELD_NUMBER       = 3;
  public static final int END_FIELD_NUMBER          = 4;
  public static final int TIMESTAMP_FIELD_NUMBER    = 5;
  public static final int COUNT_FIELD_NUMBER        = 6;
  public static final int KIND_FIELD_NUMBER         = 7;
  public static final int SCALE_FIELD_NUMBER        = 8;
  public static final int INDEX_FIELD_NUMBER        = 9;
  public static final int WEIGHT_FIELD_NUMBER       = 10;
  public static final int OFFSET_FIELD_NUMBER       = 11;
  public static final int BITS_FIELD_NUMBER         = 12;
  public static final int ORDINAL_FIELD_NUMBER      = 13;

  // -----------------------------------------------------------------
  // Fields
  // -----------------------------------------------------------------
  private boolean hasMin;                                         // 1
  /**
   * Every flag stays false until a setter or mergeFrom sets it. Until then the getter returns the
   * zero default shown here, which cannot be told apart from an explicit zero without the flag.
   */
  private double min = 0.0;
  private boolean hasMax;                                         // 2
  private double max = 0.0;
  private boolean hasStart;                                       // 3
  private double start = 0.0;
  private boolean hasEnd;                                         // 4
  private double end = 0.0;
  private boolean hasTimestamp;                                   // 5
  /**
   * The only 64-bit integer field. It uses its own size, write and read calls, separate from those
   * of the int fields.
   */
  private long timestamp = 0L;
  private boolean hasCount;                                       // 6
  private int count = 0;
  private boolean hasKind;                                        // 7
  private int kind = 0;
  private boolean hasScale;                                       // 8
  private int scale = 0;
  private boolean hasIndex;                                       // 9
  private int index = 0;
  private boolean hasWeight;                                      // 10
  private int weight = 0;
  private boolean hasOffset;                                      // 11
  private int offset = 0;
  private boolean hasBits;                                        // 12
  private int bits = 0;
  private boolean hasOrdinal;                                     // 13
  private int ordinal = 0;

  /**
   * -1 means not computed. Only clear() resets it, and getSerializedSize() overwrites it. Setters
   * leave it unchanged, so getCachedSize() returns the value from the last getSerializedSize()
   * call.
   */
  private int cachedSize = -1;

  // -----------------------------------------------------------------
  // Min
  // -----------------------------------------------------------------
  public boolean hasMin() { return hasMin; }
  public double getMin() { return min; }
  /**
   * Any double is stored as given, NaN included. min and max are not checked against each other,
   * and neither are start and end.
   */
  public Sample setMin(double value) {
    hasMin = true;
    min = value;
    return this;
  }
  public Sample clearMin() {
    hasMin = false;
    min = 0.0;
    return this;
  }

  // -----------------------------------------------------------------
  // Max
  // -----------------------------------------------------------------
  public boolean hasMax() { return hasMax; }
  public double getMax() { return max; }
  public Sample setMax(double value) {
    hasMax = true;
    max = value;
    return this;
  }
  public Sample clearMax() {
    hasMax = false;
    max = 0.0;
    return this;
  }

  // -----------------------------------------------------------------
  // Start
  // -----------------------------------------------------------------
  public boolean hasStart() { return hasStart; }
  public double getStart() { return start; }
  public Sample setStart(double value) {
    hasStart = true;
    start = value;
    return this;
  }
  public Sample clearStart() {
    hasStart = false;
    start = 0.0;
    return this;
  }

  // -----------------------------------------------------------------
  // End
  // -----------------------------------------------------------------
  public boolean hasEnd() { return hasEnd; }
  public double getEnd() { return end; }
  public Sample setEnd(double value) {
    hasEnd = true;
    end = value;
    return this;
  }
  public Sample clearEnd() {
    hasEnd = false;
    end = 0.0;
    return this;
  }

  // -----------------------------------------------------------------
  // Timestamp
  // -----------------------------------------------------------------
  public boolean hasTimestamp() { return hasTimestamp; }
  public long getTimestamp() { return timestamp; }
  public Sample setTimestamp(long value) {
    hasTimestamp = true;
    timestamp = value;
    return this;
  }
  public Sample clearTimestamp() {
    hasTimestamp = false;
    timestamp = 0L;
    return this;
  }

  // -----------------------------------------------------------------
  // Count
  // -----------------------------------------------------------------
  public boolean hasCount() { return hasCount; }
  public int getCount() { return count; }
  /**
   * The int setters store any value, negative ones included. Only the has-flag changes alongside
   * the value.
   */
  public Sample setCount(int value) {
    hasCount = true;
    count = value;
    return this;
  }
  public Sample clearCount() {
    hasCount = false;
    count = 0;
    return this;
  }

  // -----------------------------------------------------------------
  // Kind
  // -----------------------------------------------------------------
  public boolean hasKind() { return hasKind; }
  public int getKind() { return kind; }
  /**
   * Defined before setKind here, unlike the other fields. The order of the methods has no effect.
   */
  public Sample clearKind() {
    hasKind = false;
    kind = 0;
    return this;
  }
  public Sample setKind(int value) {
    hasKind = true;
    kind = value;
    return this;
  }

  // -----------------------------------------------------------------
  // Scale
  // -----------------------------------------------------------------
  public boolean hasScale() { return hasScale; }
  public int getScale() { return scale; }
  public Sample setScale(int value) {
    hasScale = true;
    scale = value;
    return this;
  }
  public Sample clearScale() {
    hasScale = false;
    scale = 0;
    return this;
  }

  // -----------------------------------------------------------------
  // Index
  // -----------------------------------------------------------------
  public boolean hasIndex() { return hasIndex; }
  public int getIndex() { return index; }
  public Sample setIndex(int value) {
    hasIndex = true;
    index = value;
    return this;
  }
  public Sample clearIndex() {
    hasIndex = false;
    index = 0;
    return this;
  }

  // -----------------------------------------------------------------
  // Weight
  // -----------------------------------------------------------------
  public boolean hasWeight() { return hasWeight; }
  public int getWeight() { return weight; }
  public Sample setWeight(int value) {
    hasWeight = true;
    weight = value;
    return this;
  }
  public Sample clearWeight() {
    hasWeight = false;
    weight = 0;
    return this;
  }

  // -----------------------------------------------------------------
  // Offset
  // -----------------------------------------------------------------
  public boolean hasOffset() { return hasOffset; }
  public int getOffset() { return offset; }
  public Sample setOffset(int value) {
    hasOffset = true;
    offset = value;
    return this;
  }
  public Sample clearOffset() {
    hasOffset = false;
    offset = 0;
    return this;
  }

  // -----------------------------------------------------------------
  // Bits
  // -----------------------------------------------------------------
  public boolean hasBits() { return hasBits; }
  public int getBits() { return bits; }
  public Sample setBits(int value) {
    hasBits = true;
    bits = value;
    return this;
  }
  public Sample clearBits() {
    hasBits = false;
    bits = 0;
    return this;
  }

  // -----------------------------------------------------------------
  // Ordinal
  // -----------------------------------------------------------------
  public boolean hasOrdinal() { return hasOrdinal; }
  public int getOrdinal() { return ordinal; }
  public Sample setOrdinal(int value) {
    hasOrdinal = true;
    ordinal = value;
    return this;
  }
  public Sample clearOrdinal() {
    hasOrdinal = false;
    ordinal = 0;
    return this;
  }

  // -----------------------------------------------------------------
  // Serialized size
  // -----------------------------------------------------------------
  @Override
  public int getCachedSize() {
    // Returns the cached size when there is one. Otherwise it calls getSerializedSize() to compute
    // and store it.
    if (cachedSize < 0) getSerializedSize();
    return cachedSize;
  }

  @Override
  public int getSerializedSize() {
    // Always recomputes, adding one term for each present field in the same order writeTo uses, so
    // the cached value matches the bytes written.
    int size = 0;
    if (hasMin()) {
      // Each double is counted with computeDoubleSize. This matches the wire type 1 used in the
      // case labels 9, 17, 25 and 33 in mergeFrom.
      size += CodedOutputStreamMicro.computeDoubleSize(1, getMin());
    }
    if (hasMax()) {
      size += CodedOutputStreamMicro.computeDoubleSize(2, getMax());
    }
    if (hasStart()) {
      size += CodedOutputStreamMicro.computeDoubleSize(3, getStart());
    }
    if (hasEnd()) {
      size += CodedOutputStreamMicro.computeDoubleSize(4, getEnd());
    }
    if (hasTimestamp()) {
      // timestamp is a uint64 here, in writeTo and in mergeFrom. Changing one of these
      // three calls without the others would make the size, the bytes and the parse disagree.
      size += CodedOutputStreamMicro.computeUInt64Size(5, getTimestamp());
    }
    if (hasCount()) {
      size += CodedOutputStreamMicro.computeUInt32Size(6, getCount());
    }
    if (hasKind()) {
      size += CodedOutputStreamMicro.computeUInt32Size(7, getKind());
    }
    if (hasScale()) {
      size += CodedOutputStreamMicro.computeUInt32Size(8, getScale());
    }
    if (hasIndex()) {
      size += CodedOutputStreamMicro.computeUInt32Size(9, getIndex());
    }
    if (hasWeight()) {
      size += CodedOutputStreamMicro.computeUInt32Size(10, getWeight());
    }
    if (hasOffset()) {
      size += CodedOutputStreamMicro.computeUInt32Size(11, getOffset());
    }
    if (hasBits()) {
      size += CodedOutputStreamMicro.computeInt32Size(12, getBits());
    }
    if (hasOrdinal()) {
      size += CodedOutputStreamMicro.computeInt32Size(13, getOrdinal());
    }
    // Caching here is what lets getCachedSize() skip the work on later calls.
    cachedSize = size;
    return size;
  }

  // -----------------------------------------------------------------
  // Parsing
  // -----------------------------------------------------------------
  public static Sample parseFrom(CodedInputStreamMicro input) throws IOException {
    // Starts from a new, empty Sample, so the result holds only what the stream contains.
    return new Sample().mergeFrom(input);
  }

  public static Sample parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
    // The byte-array mergeFrom comes from MessageMicro, hence the cast back to Sample.
    return (Sample) new Sample().mergeFrom(data);
  }

  @Override
  public Sample mergeFrom(CodedInputStreamMicro input) throws IOException {
    // Reads tags until one is 0. A field that appears twice keeps its last value, because each
    // case just calls the setter.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Unlisted tags go to parseUnknownField. When it returns false, parsing stops and the
        // fields read so far remain.
        default: {
          if (!parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Wire type 1 in labels 9, 17, 25 and 33 marks the four doubles. The int and long labels
        // (40 to 104) all use wire type 0.
        case 9: {
          setMin(input.readDouble());
          break;
        }
        case 17: {
          setMax(input.readDouble());
          break;
        }
        case 25: {
          setStart(input.readDouble());
          break;
        }
        case 33: {
          setEnd(input.readDouble());
          break;
        }
        case 40: {
          setTimestamp(input.readUInt64());
          break;
        }
        case 48: {
          setCount(input.readUInt32());
          break;
        }
        case 56: {
          setKind(input.readUInt32());
          break;
        }
        case 64: {
          setScale(input.readUInt32());
          break;
        }
        case 72: {
          setIndex(input.readUInt32());
          break;
        }
        case 80: {
          setWeight(input.readUInt32());
          break;
        }
        case 88: {
          setOffset(input.readUInt32());
          break;
        }
        // Labels 96 = 12*8+0 and 104 = 13*8+0 read as int32, unlike the other ints, which read as
        // uint32.
        case 96: {
          setBits(input.readInt32());
          break;
        }
        case 104: {
          setOrdinal(input.readInt32());
          break;
        }
      }
    }
  }

  /**
   * start, end, kind, scale, index, weight, bits and ordinal are optional. Report.hasAllRequired
   * calls this once for each of its samples.
   */
  public final boolean hasAllRequired() {
    if (!hasMin) return false;
    if (!hasMax) return false;
    if (!hasTimestamp) return false;
    if (!hasCount) return false;
    if (!hasOffset) return false;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro output) throws IOException {
    if (hasMin()) {
      output.writeDouble(1, getMin());
    }
    if (hasMax()) {
      output.writeDouble(2, getMax());
    }
    if (hasStart()) {
      output.writeDouble(3, getStart());
    }
    if (hasEnd()) {
      output.writeDouble(4, getEnd());
    }
    if (hasTimestamp()) {
      output.writeUInt64(5, getTimestamp());
    }
    if (hasCount()) {
      output.writeUInt32(6, getCount());
    }
    if (hasKind()) {
      output.writeUInt32(7, getKind());
    }
    if (hasScale()) {
      output.writeUInt32(8, getScale());
    }
    if (hasIndex()) {
      output.writeUInt32(9, getIndex());
    }
    if (hasWeight()) {
      output.writeUInt32(10, getWeight());
    }
    if (hasOffset()) {
      output.writeUInt32(11, getOffset());
    }
    if (hasBits()) {
      output.writeInt32(12, getBits());
    }
    if (hasOrdinal()) {
      output.writeInt32(13, getOrdinal());
    }
  }

  /**
   * Resets every field through its own clear method, then marks the cached size stale so the next
   * getCachedSize() recomputes it.
   */
  public final Sample clear() {
    clearMin();
    clearMax();
    clearStart();
    clearEnd();
    clearTimestamp();
    clearCount();
    clearKind();
    clearScale();
    clearIndex();
    clearWeight();
    clearOffset();
    clearBits();
    clearOrdinal();
    cachedSize = -1;
    return this;
  }

}
