/*
 * Defines a tree of protobuf message classes built on MessageMicro. A Payload holds at
 * most one Frame and a list of Items. An Item holds Series, a Series holds Trace2 entries, and a
 * Trace2 holds Detail, Span and Offset children; a Frame holds Cells, which hold Values. Every
 * class follows the same cycle: mergeFrom reads tags in a loop and routes each known field to a
 * setter or add method, writeTo writes the present fields back in field-number order, and b sums
 * the encoded size into cachedSize, which a reuses until clear resets it.
 */
package app.bubble.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Root message: field 1 holds a single Frame, stored under the name series, and field 2 holds
 * repeated Items. Both are nested messages, so parsing and writing recurse into the child classes
 * declared inside this one.
 */
public final class Payload extends com.google.protobuf.micro.MessageMicro
{

  // ==================== Definition of "Payload.Item" ====================
  public static final class Item extends com.google.protobuf.micro.MessageMicro
  {


    // ==================== Definition of "Payload.Item.Series" ====================
    public static final class Series extends com.google.protobuf.micro.MessageMicro
    {


      // ==================== Definition of "Payload.Item.Series.Trace2" ====================
      public static final class Trace2 extends com.google.protobuf.micro.MessageMicro
      {


        // ==================== Definition of "Payload.Item.Series.Trace2.Span" ====================
        public static final class Span extends com.google.protobuf.micro.MessageMicro
        {

          /**
           * Span carries two optional ints, low (field 1) and high (field 2), both read as
           * varints. Inside this file it is used only as repeated field 12 of Trace2.
           */
          public Span() {}

          public static final int LOW_FIELD_NUMBER = 1;
          /**
           * The flag is kept apart from the value, so setLow(0) still makes hasLow true and low is
           * then written even though it equals the default.
           */
          private boolean lowSet;
          private int low = 0;

          public boolean hasLow()
          {
            return lowSet;
          }

          public int getLow()
          {
            return low;
          }

          /**
           * Returns true unconditionally; nothing in this class checks field presence for it.
           */
          public final boolean alwaysInitialized()
          {
            return true;
          }

          /**
           * Creates a fresh Span and lets mergeFrom fill it, returning that same instance;
           * an IOException from the reads propagates and no partial Span comes back.
           */
          public static Span parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
                  throws IOException
          {
            return new Span().mergeFrom(input);
          }

          /**
           * Hands the bytes to mergeFrom on a new Span and casts the result back to Span; failures
           * surface as the checked InvalidProtocolBufferMicroException.
           */
          public static Span parseFrom(byte[] bytes)
                  throws com.google.protobuf.micro.InvalidProtocolBufferMicroException
          {
            return (Span)
                    new Span().mergeFrom(
                            bytes);
          }

          /**
           * Sets flag and value together and returns this, so calls can be chained, e.g. new
           * Span().setLow(3).setHigh(9).
           */
          public Span setLow(int value)
          {
            lowSet = true;
            low = value;
            return this;
          }

          /**
           * Resets both the flag and the value, so afterwards hasLow is false and getLow gives 0,
           * exactly as on a new Span.
           */
          public Span clearLow()
          {
            lowSet = false;
            low = 0;
            return this;
          }

          public static final int HIGH_FIELD_NUMBER = 2;
          private boolean highSet;
          private int high = 0;

          public boolean hasHigh()
          {
            return highSet;
          }

          public int getHigh()
          {
            return high;
          }

          public Span setHigh(int value)
          {
            highSet = true;
            high = value;
            return this;
          }

          public Span clearHigh()
          {
            highSet = false;
            high = 0;
            return this;
          }

          @Override
          public Span mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
                  throws IOException
          {
            // Loops until a case returns. Each known tag overwrites its field, so if low appears
            // twice in the input the later value wins.
            while (true)
            {
              int tag = input.readTag();
              switch (tag)
              {
                // A zero value ends the message; protobuf field numbers start at 1, so no real
                // field tag is ever 0.
                case 0:
                  return this;
                // Case labels follow the protobuf tag rule, field number shifted left three bits
                // OR wire type: 8 = 1 << 3 | 0 is low as a varint, and 16 = 2 << 3 | 0 is high.
                case 8:
                {
                  setLow(input.readInt32());
                  break;
                }
                case 16:
                {
                  setHigh(input.readInt32());
                  break;
                }
                default:
                {
                  // Other tags go to parseUnknownField; false stops parsing and returns what has
                  // been read so far, and a true result continues the loop.
                  if (!parseUnknownField(input, tag))
                  {
                    return this;
                  }
                  break;
                }
              }
            }
          }

          @Override
          public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
                  throws IOException
          {
            // Only fields whose has-flag is set are written, in field-number order, so a Span with
            // nothing set writes nothing.
            if (hasLow())
            {
              output.writeInt32(1, getLow());
            }
            if (hasHigh())
            {
              output.writeInt32(2, getHigh());
            }
          }

          @Override
          public int getCachedSize()
          {
            // cachedSize is negative only before the first getSerializedSize() and after clear().
            // Setters leave it as it was, so after changing a field call getSerializedSize() for a
            // fresh total instead of relying on getCachedSize().
            if (cachedSize < 0)
            {
              getSerializedSize();
            }
            return cachedSize;
          }

          /**
           * Holds the last total from getSerializedSize(); -1 marks it as not yet computed.
           */
          private int cachedSize = -1;

          @Override
          public int getSerializedSize()
          {
            // Adds computeInt32Size for each present field, then stores the sum in
            // cachedSize; with no field set the total is 0.
            int size = 0;
            if (hasLow())
            {
              size += com.google.protobuf.micro.CodedOutputStreamMicro
                      .computeInt32Size(1, getLow());
            }
            if (hasHigh())
            {
              size += com.google.protobuf.micro.CodedOutputStreamMicro
                      .computeInt32Size(2, getHigh());
            }
            cachedSize = size;
            return size;
          }

          /**
           * Resets every field and the cached size, so the next getCachedSize() recomputes. Returns
           * this for chaining.
           */
          public final Span clear()
          {
            clearLow();
            clearHigh();
            cachedSize = -1;
            return this;
          }
        }

        // ==================== Definition of "Payload.Item.Series.Trace2.Detail" ====================
        public static final class Detail extends com.google.protobuf.micro.MessageMicro
        {

          /**
           * Detail holds the strings key, label, alias and format, the ints kind, precision and
           * rank, and a repeated double list, values. It is repeated field 9 of Trace2. The
           * constants are declared out of numeric order (format 6 before kind 2), but mergeFrom,
           * writeTo and b all handle the fields in number order.
           */
          public Detail() {}

          public static final int KEY_FIELD_NUMBER = 1;
          private boolean keySet;
          /**
           * Defaults to the empty string with keySet false, so getKey never returns null unless
           * null was passed to setKey.
           */
          private String key = "";

          public boolean hasKey()
          {
            return keySet;
          }

          public String getKey()
          {
            return key;
          }

          public final boolean alwaysInitialized()
          {
            return true;
          }

          public static Detail parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
                  throws IOException
          {
            return new Detail().mergeFrom(input);
          }

          public static Detail parseFrom(byte[] bytes)
                  throws com.google.protobuf.micro.InvalidProtocolBufferMicroException
          {
            return (Detail)
                    new Detail().mergeFrom(
                            bytes);
          }

          /**
           * No null check is made: whatever is passed is what getKey returns and what writeTo
           * later hands to the output.
           */
          public Detail setKey(String value)
          {
            keySet = true;
            key = value;
            return this;
          }

          public Detail clearKey()
          {
            keySet = false;
            key = "";
            return this;
          }

          /**
           * Format is field 6, declared among lower-numbered fields; its tag in mergeFrom is 50 =
           * 6 << 3 | 2.
           */
          public static final int FORMAT_FIELD_NUMBER = 6;
          private boolean formatSet;
          private String format = "";

          public boolean hasFormat()
          {
            return formatSet;
          }

          public String getFormat()
          {
            return format;
          }

          public Detail setFormat(String value)
          {
            formatSet = true;
            format = value;
            return this;
          }

          public Detail clearFormat()
          {
            formatSet = false;
            format = "";
            return this;
          }

          public static final int KIND_FIELD_NUMBER = 2;
          private boolean kindSet;
          private int kind = 0;

          public boolean hasKind()
          {
            return kindSet;
          }

          public int getKind()
          {
            return kind;
          }

          public Detail setKind(int value)
          {
            kindSet = true;
            kind = value;
            return this;
          }

          public Detail clearKind()
          {
            kindSet = false;
            kind = 0;
            return this;
          }

          public static final int VALUES_FIELD_NUMBER = 3;
          /**
           * Starts as the shared immutable empty list. addValues swaps in an ArrayList on the
           * first add, and clearValues puts the empty list back instead of emptying the old list
           * in place.
           */
          private List<Double> values = Collections.emptyList();

          /**
           * Returns the live list, not a copy, so changes made through it alter this message.
           * While nothing has been added it is the immutable empty list and rejects changes.
           */
          public List<Double> getValuesList()
          {
            return values;
          }

          public int getValuesCount()
          {
            return values.size();
          }

          /**
           * Unboxes the stored Double; an index outside 0..count-1 throws
           * IndexOutOfBoundsException from the list.
           */
          public double getValues(int index)
          {
            return values.get(index).doubleValue();
          }

          /**
           * Replaces an existing element only. Before any addValues the list is
           * Collections.emptyList(), whose set throws UnsupportedOperationException, so add first.
           */
          public Detail setValues(int index, double value)
          {
            values.set(index, value);
            return this;
          }

          /**
           * The isEmpty test also catches an ArrayList that a caller emptied through
           * getValuesList; that list is then replaced by a new one, and nothing is lost because it
           * was empty.
           */
          public Detail addValues(double value)
          {
            if (values.isEmpty())
            {
              values = new ArrayList<Double>();
            }
            values.add(value);
            return this;
          }

          public Detail clearValues()
          {
            // Any list previously returned by getValuesList keeps its old contents; only this
            // message stops referring to it.
            values = Collections.emptyList();
            return this;
          }

          public static final int LABEL_FIELD_NUMBER = 4;
          private boolean labelSet;
          private String label = "";

          public boolean hasLabel()
          {
            return labelSet;
          }

          public String getLabel()
          {
            return label;
          }

          public Detail setLabel(String value)
          {
            labelSet = true;
            label = value;
            return this;
          }

          public Detail clearLabel()
          {
            labelSet = false;
            label = "";
            return this;
          }

          public static final int ALIAS_FIELD_NUMBER = 5;
          private boolean aliasSet;
          private String alias = "";

          public boolean hasAlias()
          {
            return aliasSet;
          }

          public String getAlias()
          {
            return alias;
          }

          public Detail setAlias(String value)
          {
            aliasSet = true;
            alias = value;
            return this;
          }

          public Detail clearAlias()
          {
            aliasSet = false;
            alias = "";
            return this;
          }

          public static final int PRECISION_FIELD_NUMBER = 7;
          private boolean precisionSet;
          private int precision = 0;

          public boolean hasPrecision()
          {
            return precisionSet;
          }

          public int getPrecision()
          {
            return precision;
          }

          public Detail setPrecision(int value)
          {
            precisionSet = true;
            precision = value;
            return this;
          }

          public Detail clearPrecision()
          {
            precisionSet = false;
            precision = 0;
            return this;
          }

          public static final int RANK_FIELD_NUMBER = 8;
          private boolean rankSet;
          private int rank = 0;

          public boolean hasRank()
          {
            return rankSet;
          }

          public int getRank()
          {
            return rank;
          }

          public Detail setRank(int value)
          {
            rankSet = true;
            rank = value;
            return this;
          }

          public Detail clearRank()
          {
            rankSet = false;
            rank = 0;
            return this;
          }

          @Override
          public Detail mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
                  throws IOException
          {
            while (true)
            {
              int tag = input.readTag();
              switch (tag)
              {
                case 0:
                  return this;
                // 10 is field 1 with wire type 2 (length-delimited), the string key; 34, 42 and 50
                // are fields 4, 5 and 6 read the same way.
                case 10:
                {
                  setKey(input.readString());
                  break;
                }
                // 16 is field 2, kind, as a varint; a repeated kind tag overwrites the earlier
                // value.
                case 16:
                {
                  setKind(input.readInt32());
                  break;
                }
                // 25 = 3 << 3 | 1 is field 3 with wire type 1 (64-bit), so each double arrives as
                // its own tagged entry and is appended. A packed list would carry wire type 2 (tag
                // 26), which has no case here and therefore goes to parseUnknownField.
                case 25:
                {
                  addValues(input.readDouble());
                  break;
                }
                case 34:
                {
                  setLabel(input.readString());
                  break;
                }
                case 42:
                {
                  setAlias(input.readString());
                  break;
                }
                case 50:
                {
                  setFormat(input.readString());
                  break;
                }
                // 56 and 64 are fields 7 and 8 as varints: precision and rank.
                case 56:
                {
                  setPrecision(input.readInt32());
                  break;
                }
                case 64:
                {
                  setRank(input.readInt32());
                  break;
                }
                // Unmatched tags, including ones for fields this class knows under another wire
                // type, go to parseUnknownField and end parsing when it returns false.
                default:
                {
                  if (!parseUnknownField(input, tag))
                  {
                    return this;
                  }
                  break;
                }
              }
            }
          }

          @Override
          public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
                  throws IOException
          {
            // Scalars and strings are written only when their flag is set, so a field explicitly
            // set to 0 or "" is still written.
            if (hasKey())
            {
              output.writeString(1, getKey());
            }
            if (hasKind())
            {
              output.writeInt32(2, getKind());
            }
            // Each value is written as a separate field-3 entry in list order, as mergeFrom
            // reads them back one at a time.
            for (double element : getValuesList())
            {
              output.writeDouble(3, element);
            }
            if (hasLabel())
            {
              output.writeString(4, getLabel());
            }
            if (hasAlias())
            {
              output.writeString(5, getAlias());
            }
            if (hasFormat())
            {
              output.writeString(6, getFormat());
            }
            if (hasPrecision())
            {
              output.writeInt32(7, getPrecision());
            }
            if (hasRank())
            {
              output.writeInt32(8, getRank());
            }
          }

          @Override
          public int getCachedSize()
          {
            if (cachedSize < 0)
            {
              getSerializedSize();
            }
            return cachedSize;
          }

          private int cachedSize = -1;

          @Override
          public int getSerializedSize()
          {
            int size = 0;
            if (hasKey())
            {
              size += com.google.protobuf.micro.CodedOutputStreamMicro
                      .computeStringSize(1, getKey());
            }
            if (hasKind())
            {
              size += com.google.protobuf.micro.CodedOutputStreamMicro
                      .computeInt32Size(2, getKind());
            }
            // Each double costs one tag byte (field 3 fits in a single tag byte) plus eight data
            // bytes: three values give 3 + 24 = 27 bytes.
            size += (1 * getValuesList().size()) + (8 * getValuesList().size());
            if (hasLabel())
            {
              size += com.google.protobuf.micro.CodedOutputStreamMicro
                      .computeStringSize(4, getLabel());
            }
            if (hasAlias())
            {
              size += com.google.protobuf.micro.CodedOutputStreamMicro
                      .computeStringSize(5, getAlias());
            }
            if (hasFormat())
            {
              size += com.google.protobuf.micro.CodedOutputStreamMicro
                      .computeStringSize(6, getFormat());
            }
            if (hasPrecision())
            {
              size += com.google.protobuf.micro.CodedOutputStreamMicro
                      .computeInt32Size(7, getPrecision());
            }
            if (hasRank())
            {
              size += com.google.protobuf.micro.CodedOutputStreamMicro
                      .computeInt32Size(8, getRank());
            }
            cachedSize = size;
            return size;
          }

          /**
           * Calls every field's clear method, so the values list returns to the shared empty list,
           * and resets cachedSize so the next getCachedSize() reruns getSerializedSize().
           */
          public final Detail clear()
          {
            clearKey();
            clearKind();
            clearValues();
            clearLabel();
            clearAlias();
            clearFormat();
            clearPrecision();
            clearRank();
            cachedSize = -1;
            return this;
          }
        }

        // ==================== Definition of "Payload.Item.Series.Trace2.Offset" ====================
        public static final class Offset extends com.google.protobuf.micro.MessageMicro
        {

          /**
           * Offset holds three optional ints, begin, end and step (fields 1 to 3), all varints. It
           * is repeated field 13 of Trace2 and has Span's shape with one more field.
           */
          public Offset() {}

          public static final int BEGIN_FIELD_NUMBER = 1;
          private boolean beginSet;
          /**
           * begin and its flag change only together through setBegin and clearBegin, so hasBegin
           * false always comes with begin equal to 0.
           */
          private int begin = 0;

          public boolean hasBegin()
          {
            return beginSet;
          }

          public int getBegin()
          {
            return begin;
          }

          public final boolean alwaysInitialized()
          {
            return true;
          }

          /**
           * Returns a new Offset filled by mergeFrom; if the stream holds none of the fields, all
           * has-flags stay false.
           */
          public static Offset parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
                  throws IOException
          {
            return new Offset().mergeFrom(input);
          }

          public static Offset parseFrom(byte[] bytes)
                  throws com.google.protobuf.micro.InvalidProtocolBufferMicroException
          {
            return (Offset)
                    new Offset().mergeFrom(
                            bytes);
          }

          public Offset setBegin(int value)
          {
            beginSet = true;
            begin = value;
            return this;
          }

          public Offset clearBegin()
          {
            beginSet = false;
            begin = 0;
            return this;
          }

          public static final int END_FIELD_NUMBER = 2;
          private boolean endSet;
          private int end = 0;

          public boolean hasEnd()
          {
            return endSet;
          }

          public int getEnd()
          {
            return end;
          }

          public Offset setEnd(int value)
          {
            endSet = true;
            end = value;
            return this;
          }

          public Offset clearEnd()
          {
            endSet = false;
            end = 0;
            return this;
          }

          public static final int STEP_FIELD_NUMBER = 3;
          private boolean stepSet;
          private int step = 0;

          public boolean hasStep()
          {
            return stepSet;
          }

          public int getStep()
          {
            return step;
          }

          public Offset setStep(int value)
          {
            stepSet = true;
            step = value;
            return this;
          }

          public Offset clearStep()
          {
            stepSet = false;
            step = 0;
            return this;
          }

          /**
           * Same loop as Span with one more case; the last occurrence of each field wins.
           */
          @Override
          public Offset mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
                  throws IOException
          {
            while (true)
            {
              int tag = input.readTag();
              switch (tag)
              {
                case 0:
                  return this;
                case 8:
                {
                  setBegin(input.readInt32());
                  break;
                }
                case 16:
                {
                  setEnd(input.readInt32());
                  break;
                }
                // 24 = 3 << 3 | 0 is step as a varint.
                case 24:
                {
                  setStep(input.readInt32());
                  break;
                }
                default:
                {
                  if (!parseUnknownField(input, tag))
                  {
                    return this;
                  }
                  break;
                }
              }
            }
          }

          @Override
          public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
                  throws IOException
          {
            // Writes begin, end and step in that order, each only when flagged.
            if (hasBegin())
            {
              output.writeInt32(1, getBegin());
            }
            if (hasEnd())
            {
              output.writeInt32(2, getEnd());
            }
            if (hasStep())
            {
              output.writeInt32(3, getStep());
            }
          }

          @Override
          public int getCachedSize()
          {
            if (cachedSize < 0)
            {
              getSerializedSize();
            }
            return cachedSize;
          }

          private int cachedSize = -1;

          @Override
          public int getSerializedSize()
          {
            // Sums computeInt32Size for each flagged field; with no field set the result is 0
            // and an empty Offset writes nothing.
            int size = 0;
            if (hasBegin())
            {
              size += com.google.protobuf.micro.CodedOutputStreamMicro
                      .computeInt32Size(1, getBegin());
            }
            if (hasEnd())
            {
              size += com.google.protobuf.micro.CodedOutputStreamMicro
                      .computeInt32Size(2, getEnd());
            }
            if (hasStep())
            {
              size += com.google.protobuf.micro.CodedOutputStreamMicro
                      .computeInt32Size(3, getStep());
            }
            cachedSize = size;
            return size;
          }

          /**
           * Clears all three fields and cachedSize.
           */
          public final Offset clear()
          {
            clearBegin();
            clearEnd();
            clearStep();
            cachedSize = -1;
            return this;
          }
        }

        /**
         * Trace2 is the largest message: three repeated double lists (xs, ys, weights), the ints
         * index, rank and start, the strings name, label, description and unit, and repeated child
         * messages Detail, Span and Offset. It is repeated field 5 of Series.
         */
        public Trace2() {}

        public static final int XS_FIELD_NUMBER = 1;
        /**
         * xs, ys and weights are independent lists; nothing here keeps their lengths equal, so
         * code that pairs xs[i] with ys[i] must check both counts.
         */
        private List<Double> xs = Collections.emptyList();

        public List<Double> getXsList()
        {
          return xs;
        }

        public int getXsCount()
        {
          return xs.size();
        }

        /**
         * Reads and unboxes one element; an out-of-range index throws from the list.
         */
        public double getXs(int index)
        {
          return xs.get(index).doubleValue();
        }

        public final boolean alwaysInitialized()
        {
          return true;
        }

        public static Trace2 parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
                throws IOException
        {
          return new Trace2().mergeFrom(input);
        }

        public static Trace2 parseFrom(byte[] bytes)
                throws com.google.protobuf.micro.InvalidProtocolBufferMicroException
        {
          return (Trace2)
                  new Trace2().mergeFrom(
                          bytes);
        }

        /**
         * Works only on an index that already exists. The untouched list is
         * Collections.emptyList(), which rejects set, so addXs must come first.
         */
        public Trace2 setXs(int index, double value)
        {
          xs.set(index, value);
          return this;
        }

        /**
         * First add replaces the shared empty list with a private ArrayList; later adds append to
         * it.
         */
        public Trace2 addXs(double value)
        {
          if (xs.isEmpty())
          {
            xs = new ArrayList<Double>();
          }
          xs.add(value);
          return this;
        }

        /**
         * Swaps in the empty list; a list obtained earlier from getXsList still holds the old
         * values.
         */
        public Trace2 clearXs()
        {
          xs = Collections.emptyList();
          return this;
        }

        public static final int YS_FIELD_NUMBER = 2;
        /**
         * Field 2 mirrors xs: its own empty-list start, its own ArrayList on first add.
         */
        private List<Double> ys = Collections.emptyList();

        public List<Double> getYsList()
        {
          return ys;
        }

        public int getYsCount()
        {
          return ys.size();
        }

        public double getYs(int index)
        {
          return ys.get(index).doubleValue();
        }

        public Trace2 setYs(int index, double value)
        {
          ys.set(index, value);
          return this;
        }

        public Trace2 addYs(double value)
        {
          if (ys.isEmpty())
          {
            ys = new ArrayList<Double>();
          }
          ys.add(value);
          return this;
        }

        public Trace2 clearYs()
        {
          ys = Collections.emptyList();
          return this;
        }

        public static final int INDEX_FIELD_NUMBER = 3;
        private boolean indexSet;
        /**
         * Scalar ints like index default to 0 with the flag false; getIndex cannot tell unset from
         * 0, hasIndex can.
         */
        private int index = 0;

        public boolean hasIndex()
        {
          return indexSet;
        }

        public int getIndex()
        {
          return index;
        }

        public Trace2 setIndex(int value)
        {
          indexSet = true;
          index = value;
          return this;
        }

        public Trace2 clearIndex()
        {
          indexSet = false;
          index = 0;
          return this;
        }

        public static final int RANK_FIELD_NUMBER = 4;
        private boolean rankSet;
        private int rank = 0;

        public boolean hasRank()
        {
          return rankSet;
        }

        public int getRank()
        {
          return rank;
        }

        public Trace2 setRank(int value)
        {
          rankSet = true;
          rank = value;
          return this;
        }

        public Trace2 clearRank()
        {
          rankSet = false;
          rank = 0;
          return this;
        }

        public static final int NAME_FIELD_NUMBER = 5;
        private boolean nameSet;
        /**
         * name is field 5, length-delimited, tag 42 in mergeFrom.
         */
        private String name = "";

        public boolean hasName()
        {
          return nameSet;
        }

        public String getName()
        {
          return name;
        }

        public Trace2 setName(String value)
        {
          nameSet = true;
          name = value;
          return this;
        }

        public Trace2 clearName()
        {
          nameSet = false;
          name = "";
          return this;
        }

        public static final int START_FIELD_NUMBER = 6;
        private boolean startSet;
        /**
         * start is field 6 as a varint, tag 48 in mergeFrom.
         */
        private int start = 0;

        public boolean hasStart()
        {
          return startSet;
        }

        public int getStart()
        {
          return start;
        }

        public Trace2 setStart(int value)
        {
          startSet = true;
          start = value;
          return this;
        }

        public Trace2 clearStart()
        {
          startSet = false;
          start = 0;
          return this;
        }

        public static final int LABEL_FIELD_NUMBER = 7;
        private boolean labelSet;
        private String label = "";

        public boolean hasLabel()
        {
          return labelSet;
        }

        public String getLabel()
        {
          return label;
        }

        public Trace2 setLabel(String value)
        {
          labelSet = true;
          label = value;
          return this;
        }

        public Trace2 clearLabel()
        {
          labelSet = false;
          label = "";
          return this;
        }

        public static final int WEIGHTS_FIELD_NUMBER = 8;
        /**
         * Field 8 is reached through getWeightList, getWeightCount, getWeight, setWeight and
         * addWeight, but its clearer is clearWeights.
         */
        private List<Double> weights = Collections.emptyList();

        public List<Double> getWeightList()
        {
          return weights;
        }

        public int getWeightCount()
        {
          return weights.size();
        }

        public double getWeight(int index)
        {
          return weights.get(index).doubleValue();
        }

        public Trace2 setWeight(int index, double value)
        {
          weights.set(index, value);
          return this;
        }

        public Trace2 addWeight(double value)
        {
          if (weights.isEmpty())
          {
            weights = new ArrayList<Double>();
          }
          weights.add(value);
          return this;
        }

        public Trace2 clearWeights()
        {
          weights = Collections.emptyList();
          return this;
        }

        public static final int DETAILS_FIELD_NUMBER = 9;
        /**
         * Holds Detail references as given; nothing is copied, so changing a Detail after adding
         * it also changes what this Trace2 writes.
         */
        private List<Detail> details = Collections.emptyList();

        public List<Detail> getDetailList()
        {
          return details;
        }

        public int getDetailCount()
        {
          return details.size();
        }

        public Detail getDetail(int index)
        {
          return details.get(index);
        }

        /**
         * A null value is ignored and the list is left unchanged, unlike Payload.setSeries, which
         * treats null as a clear. A non-null value must replace an existing index.
         */
        public Trace2 setDetail(
                int index, Detail value)
        {
          if (value == null)
          {
            return this;
          }
          details.set(index, value);
          return this;
        }

        /**
         * Null is dropped silently, so getDetailCount does not grow for it.
         */
        public Trace2 addDetail(Detail value)
        {
          if (value == null)
          {
            return this;
          }
          if (details.isEmpty())
          {
            details = new ArrayList<Detail>();
          }
          details.add(value);
          return this;
        }

        /**
         * Only the list reference is reset; the Detail objects themselves are not cleared.
         */
        public Trace2 clearDetails()
        {
          details = Collections.emptyList();
          return this;
        }

        public static final int DESCRIPTION_FIELD_NUMBER = 10;
        private boolean descriptionSet;
        private String description = "";

        public boolean hasDescription()
        {
          return descriptionSet;
        }

        public String getDescription()
        {
          return description;
        }

        public Trace2 setDescription(String value)
        {
          descriptionSet = true;
          description = value;
          return this;
        }

        public Trace2 clearDescription()
        {
          descriptionSet = false;
          description = "";
          return this;
        }

        public static final int UNIT_FIELD_NUMBER = 11;
        private boolean unitSet;
        private String unit = "";

        public boolean hasUnit()
        {
          return unitSet;
        }

        public String getUnit()
        {
          return unit;
        }

        public Trace2 setUnit(String value)
        {
          unitSet = true;
          unit = value;
          return this;
        }

        public Trace2 clearUnit()
        {
          unitSet = false;
          unit = "";
          return this;
        }

        public static final int SPANS_FIELD_NUMBER = 12;
        /**
         * Span children, field 12; each parsed occurrence becomes its own element.
         */
        private List<Span> spans = Collections.emptyList();

        public List<Span> getSpanList()
        {
          return spans;
        }

        public int getSpanCount()
        {
          return spans.size();
        }

        public Span getSpan(int index)
        {
          return spans.get(index);
        }

        public Trace2 setSpan(
                int index, Span value)
        {
          if (value == null)
          {
            return this;
          }
          spans.set(index, value);
          return this;
        }

        /**
         * Null is ignored; otherwise the Span is appended by reference after the empty list has
         * been swapped for an ArrayList.
         */
        public Trace2 addSpan(Span value)
        {
          if (value == null)
          {
            return this;
          }
          if (spans.isEmpty())
          {
            spans = new ArrayList<Span>();
          }
          spans.add(value);
          return this;
        }

        public Trace2 clearSpans()
        {
          spans = Collections.emptyList();
          return this;
        }

        public static final int OFFSETS_FIELD_NUMBER = 13;
        /**
         * Offset children, field 13; handled exactly like spans.
         */
        private List<Offset> offsets = Collections.emptyList();

        public List<Offset> getOffsetList()
        {
          return offsets;
        }

        public int getOffsetCount()
        {
          return offsets.size();
        }

        public Offset getOffset(int index)
        {
          return offsets.get(index);
        }

        public Trace2 setOffset(
                int index, Offset value)
        {
          if (value == null)
          {
            return this;
          }
          offsets.set(index, value);
          return this;
        }

        /**
         * Null is skipped; first use turns the shared empty list into an ArrayList.
         */
        public Trace2 addOffset(Offset value)
        {
          if (value == null)
          {
            return this;
          }
          if (offsets.isEmpty())
          {
            offsets = new ArrayList<Offset>();
          }
          offsets.add(value);
          return this;
        }

        public Trace2 clearOffsets()
        {
          offsets = Collections.emptyList();
          return this;
        }

        @Override
        public Trace2 mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
                throws IOException
        {
          // Repeated fields accumulate across the stream: every xs, ys, weights, Detail, Span or
          // Offset entry is appended. Each scalar or string tag overwrites, so the last occurrence
          // wins.
          while (true)
          {
            int tag = input.readTag();
            switch (tag)
            {
              case 0:
                return this;
              // 9 and 17 are fields 1 and 2 with wire type 1, one 64-bit double each; 65 = 8 << 3
              // | 1 is weights the same way.
              case 9:
              {
                addXs(input.readDouble());
                break;
              }
              case 17:
              {
                addYs(input.readDouble());
                break;
              }
              case 24:
              {
                // 24, 32 and 48 are the varint ints index, rank and start; 42, 58, 82 and 90 are
                // the strings name, label, description and unit.
                setIndex(input.readInt32());
                break;
              }
              case 32:
              {
                setRank(input.readInt32());
                break;
              }
              case 42:
              {
                setName(input.readString());
                break;
              }
              case 48:
              {
                setStart(input.readInt32());
                break;
              }
              case 58:
              {
                setLabel(input.readString());
                break;
              }
              case 65:
              {
                addWeight(input.readDouble());
                break;
              }
              case 74:
              {
                // 74 = 9 << 3 | 2 is a Detail. A new instance is passed to readMessage and then
                // appended, so two identical entries still give two list elements.
                Detail tmp = new Detail();
                input.readMessage(tmp);
                addDetail(tmp);
                break;
              }
              case 82:
              {
                setDescription(input.readString());
                break;
              }
              case 90:
              {
                setUnit(input.readString());
                break;
              }
              case 98:
              {
                // 98 is field 12, a Span, taken the same way as Detail.
                Span tmp = new Span();
                input.readMessage(tmp);
                addSpan(tmp);
                break;
              }
              case 106:
              {
                // 106 = 13 << 3 | 2, an Offset.
                Offset tmp = new Offset();
                input.readMessage(tmp);
                addOffset(tmp);
                break;
              }
              default:
              {
                if (!parseUnknownField(input, tag))
                {
                  return this;
                }
                break;
              }
            }
          }
        }

        @Override
        public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
                throws IOException
        {
          // Writes fields from 1 to 13 in number order. Lists are written once per element in
          // stored order, scalars and strings only when flagged.
          for (double element : getXsList())
          {
            output.writeDouble(1, element);
          }
          for (double element : getYsList())
          {
            output.writeDouble(2, element);
          }
          if (hasIndex())
          {
            output.writeInt32(3, getIndex());
          }
          if (hasRank())
          {
            output.writeInt32(4, getRank());
          }
          if (hasName())
          {
            output.writeString(5, getName());
          }
          if (hasStart())
          {
            output.writeInt32(6, getStart());
          }
          if (hasLabel())
          {
            output.writeString(7, getLabel());
          }
          for (double element : getWeightList())
          {
            output.writeDouble(8, element);
          }
          for (Detail element : getDetailList())
          {
            // Each Detail goes out as a field-9 entry in the order addDetail stored them, which
            // mergeFrom on the reading side appends in the same order.
            output.writeMessage(9, element);
          }
          if (hasDescription())
          {
            output.writeString(10, getDescription());
          }
          if (hasUnit())
          {
            output.writeString(11, getUnit());
          }
          for (Span element : getSpanList())
          {
            output.writeMessage(12, element);
          }
          for (Offset element : getOffsetList())
          {
            output.writeMessage(13, element);
          }
        }

        @Override
        public int getCachedSize()
        {
          if (cachedSize < 0)
          {
            getSerializedSize();
          }
          return cachedSize;
        }

        private int cachedSize = -1;

        @Override
        public int getSerializedSize()
        {
          int size = 0;
          // Nine bytes per double for xs and ys alike, one tag byte plus eight data bytes: five xs
          // and two ys add 45 + 18 = 63.
          size += (1 * getXsList().size()) + (8 * getXsList().size());
          size += (1 * getYsList().size()) + (8 * getYsList().size());
          if (hasIndex())
          {
            size += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeInt32Size(3, getIndex());
          }
          if (hasRank())
          {
            size += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeInt32Size(4, getRank());
          }
          if (hasName())
          {
            size += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeStringSize(5, getName());
          }
          if (hasStart())
          {
            size += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeInt32Size(6, getStart());
          }
          if (hasLabel())
          {
            size += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeStringSize(7, getLabel());
          }
          // weights costs nine bytes per element the same way, since field 8 still fits in a
          // one-byte tag.
          size += (1 * getWeightList().size()) + (8 * getWeightList().size());
          // Child messages are sized per element through computeMessageSize; an empty
          // list adds nothing.
          for (Detail element : getDetailList())
          {
            size += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeMessageSize(9, element);
          }
          if (hasDescription())
          {
            size += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeStringSize(10, getDescription());
          }
          if (hasUnit())
          {
            size += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeStringSize(11, getUnit());
          }
          for (Span element : getSpanList())
          {
            size += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeMessageSize(12, element);
          }
          for (Offset element : getOffsetList())
          {
            size += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeMessageSize(13, element);
          }
          cachedSize = size;
          return size;
        }

        /**
         * Clears all thirteen fields and the cached size. Children dropped by the list resets are
         * not cleared themselves, so a caller still holding them sees them unchanged.
         */
        public final Trace2 clear()
        {
          clearXs();
          clearYs();
          clearIndex();
          clearRank();
          clearName();
          clearStart();
          clearLabel();
          clearWeights();
          clearDetails();
          clearDescription();
          clearUnit();
          clearSpans();
          clearOffsets();
          cachedSize = -1;
          return this;
        }
      }

      /**
       * Series pairs two repeated double lists, x and y (fields 1 and 2), with the optional ints
       * scale and offset and a repeated list of Trace2 children (field 5). It is repeated field 3
       * of Item.
       */
      public Series() {}

      public static final int XS_FIELD_NUMBER = 1;
      /**
       * The field is named xs, but its accessors use the singular X form (getXList, addX, clearX);
       * ys works the same way with Y.
       */
      private List<Double> xs = Collections.emptyList();

      public List<Double> getXList()
      {
        return xs;
      }

      public int getXCount()
      {
        return xs.size();
      }

      public double getX(int index)
      {
        // Unboxes element index of the x list; an index outside 0..getXCount()-1 throws.
        return xs.get(index).doubleValue();
      }

      public final boolean alwaysInitialized()
      {
        return true;
      }

      public static Series parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
              throws IOException
      {
        return new Series().mergeFrom(input);
      }

      public static Series parseFrom(byte[] bytes)
              throws com.google.protobuf.micro.InvalidProtocolBufferMicroException
      {
        return (Series)
                new Series().mergeFrom(
                        bytes);
      }

      /**
       * Replaces an existing element only; on the untouched empty list this throws
       * UnsupportedOperationException.
       */
      public Series setX(int index, double value)
      {
        xs.set(index, value);
        return this;
      }

      /**
       * The first add turns the shared empty list into an ArrayList owned by this Series.
       */
      public Series addX(double value)
      {
        if (xs.isEmpty())
        {
          xs = new ArrayList<Double>();
        }
        xs.add(value);
        return this;
      }

      public Series clearX()
      {
        xs = Collections.emptyList();
        return this;
      }

      public static final int YS_FIELD_NUMBER = 2;
      private List<Double> ys = Collections.emptyList();

      public List<Double> getYList()
      {
        return ys;
      }

      public int getYCount()
      {
        return ys.size();
      }

      public double getY(int index)
      {
        return ys.get(index).doubleValue();
      }

      public Series setY(int index, double value)
      {
        ys.set(index, value);
        return this;
      }

      /**
       * The y list grows independently of x; no check ties their sizes.
       */
      public Series addY(double value)
      {
        if (ys.isEmpty())
        {
          ys = new ArrayList<Double>();
        }
        ys.add(value);
        return this;
      }

      public Series clearY()
      {
        ys = Collections.emptyList();
        return this;
      }

      public static final int SCALE_FIELD_NUMBER = 3;
      private boolean scaleSet;
      private int scale = 0;

      public boolean hasScale()
      {
        return scaleSet;
      }

      public int getScale()
      {
        return scale;
      }

      public Series setScale(int value)
      {
        scaleSet = true;
        scale = value;
        return this;
      }

      public Series clearScale()
      {
        scaleSet = false;
        scale = 0;
        return this;
      }

      public static final int OFFSET_FIELD_NUMBER = 4;
      private boolean offsetSet;
      /**
       * A single int, field 4, unrelated to the repeated Offset messages inside Trace2.
       */
      private int offset = 0;

      public boolean hasOffset()
      {
        return offsetSet;
      }

      public int getOffset()
      {
        return offset;
      }

      public Series setOffset(int value)
      {
        offsetSet = true;
        offset = value;
        return this;
      }

      public Series clearOffset()
      {
        offsetSet = false;
        offset = 0;
        return this;
      }

      public static final int TRACES_FIELD_NUMBER = 5;
      /**
       * Trace2 children in stored order; getTraceList returns this live list.
       */
      private List<Trace2> traces = Collections.emptyList();

      public List<Trace2> getTraceList()
      {
        return traces;
      }

      public int getTraceCount()
      {
        return traces.size();
      }

      public Trace2 getTrace(int index)
      {
        return traces.get(index);
      }

      /**
       * Null leaves the list untouched; otherwise the element at index is replaced, which requires
       * that index to exist already.
       */
      public Series setTrace(
              int index, Trace2 value)
      {
        if (value == null)
        {
          return this;
        }
        traces.set(index, value);
        return this;
      }

      /**
       * Null is skipped; the Trace2 is stored by reference, so later edits to it appear in this
       * Series' output.
       */
      public Series addTrace(Trace2 value)
      {
        if (value == null)
        {
          return this;
        }
        if (traces.isEmpty())
        {
          traces = new ArrayList<Trace2>();
        }
        traces.add(value);
        return this;
      }

      public Series clearTraces()
      {
        traces = Collections.emptyList();
        return this;
      }

      @Override
      public Series mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
              throws IOException
      {
        while (true)
        {
          int tag = input.readTag();
          switch (tag)
          {
            case 0:
              return this;
            // 9 and 17 carry x and y doubles as 64-bit entries, each appended; 24 and 32 are scale
            // and offset as varints.
            case 9:
            {
              addX(input.readDouble());
              break;
            }
            case 17:
            {
              addY(input.readDouble());
              break;
            }
            case 24:
            {
              setScale(input.readInt32());
              break;
            }
            case 32:
            {
              setOffset(input.readInt32());
              break;
            }
            case 42:
            {
              // 42 = 5 << 3 | 2 is a Trace2. A fresh instance per occurrence means two field-5
              // entries always give two elements.
              Trace2 tmp = new Trace2();
              input.readMessage(tmp);
              addTrace(tmp);
              break;
            }
            default:
            {
              if (!parseUnknownField(input, tag))
              {
                return this;
              }
              break;
            }
          }
        }
      }

      @Override
      public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
              throws IOException
      {
        // Writes x, then y, then scale and offset when flagged, then each Trace2, following field
        // numbers 1 to 5.
        for (double element : getXList())
        {
          output.writeDouble(1, element);
        }
        for (double element : getYList())
        {
          output.writeDouble(2, element);
        }
        if (hasScale())
        {
          output.writeInt32(3, getScale());
        }
        if (hasOffset())
        {
          output.writeInt32(4, getOffset());
        }
        for (Trace2 element : getTraceList())
        {
          output.writeMessage(5, element);
        }
      }

      @Override
      public int getCachedSize()
      {
        if (cachedSize < 0)
        {
          getSerializedSize();
        }
        return cachedSize;
      }

      private int cachedSize = -1;

      @Override
      public int getSerializedSize()
      {
        int size = 0;
        // x and y each cost nine bytes per element: four x values and four y values add 36 + 36 =
        // 72 before scale, offset and traces.
        size += (1 * getXList().size()) + (8 * getXList().size());
        size += (1 * getYList().size()) + (8 * getYList().size());
        if (hasScale())
        {
          size += com.google.protobuf.micro.CodedOutputStreamMicro
                  .computeInt32Size(3, getScale());
        }
        if (hasOffset())
        {
          size += com.google.protobuf.micro.CodedOutputStreamMicro
                  .computeInt32Size(4, getOffset());
        }
        // Each Trace2 adds its computeMessageSize for field 5.
        for (Trace2 element : getTraceList())
        {
          size += com.google.protobuf.micro.CodedOutputStreamMicro
                  .computeMessageSize(5, element);
        }
        cachedSize = size;
        return size;
      }

      /**
       * Resets the five fields and cachedSize; the Trace2 objects themselves are left as they
       * were.
       */
      public final Series clear()
      {
        clearX();
        clearY();
        clearScale();
        clearOffset();
        clearTraces();
        cachedSize = -1;
        return this;
      }
    }

    /**
     * Item holds the optional ints type, level, window and timestamp, repeated Series children
     * (field 3), and two repeated int lists, keys and values (fields 5 and 6). It is repeated
     * field 2 of Payload.
     */
    public Item() {}

    public static final int TYPE_FIELD_NUMBER = 1;
    private boolean typeSet;
    /**
     * type is field 1, a varint read under tag 8; unset and 0 are told apart only by hasType.
     */
    private int type = 0;

    public boolean hasType()
    {
      return typeSet;
    }

    public int getType()
    {
      return type;
    }

    public final boolean alwaysInitialized()
    {
      return true;
    }

    public static Item parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
            throws IOException
    {
      return new Item().mergeFrom(input);
    }

    public static Item parseFrom(byte[] bytes)
            throws com.google.protobuf.micro.InvalidProtocolBufferMicroException
    {
      return (Item)
              new Item().mergeFrom(
                      bytes);
    }

    public Item setType(int value)
    {
      typeSet = true;
      type = value;
      return this;
    }

    public Item clearType()
    {
      typeSet = false;
      type = 0;
      return this;
    }

    public static final int LEVEL_FIELD_NUMBER = 2;
    private boolean levelSet;
    private int level = 0;

    public boolean hasLevel()
    {
      return levelSet;
    }

    public int getLevel()
    {
      return level;
    }

    public Item setLevel(int value)
    {
      levelSet = true;
      level = value;
      return this;
    }

    public Item clearLevel()
    {
      levelSet = false;
      level = 0;
      return this;
    }

    public static final int SERIES_FIELD_NUMBER = 3;
    /**
     * Series children in stored order; despite the name this list is unrelated to Payload's Frame
     * field called series.
     */
    private List<Series> series = Collections.emptyList();

    public List<Series> getSeriesList()
    {
      return series;
    }

    public int getSeriesCount()
    {
      return series.size();
    }

    public Series getSeries(int index)
    {
      return series.get(index);
    }

    /**
     * Null is ignored; a non-null value must replace an index that already exists.
     */
    public Item setSeries(
            int index, Series value)
    {
      if (value == null)
      {
        return this;
      }
      series.set(index, value);
      return this;
    }

    /**
     * Null is skipped; the first real add swaps the shared empty list for an ArrayList.
     */
    public Item addSeries(Series value)
    {
      if (value == null)
      {
        return this;
      }
      if (series.isEmpty())
      {
        series = new ArrayList<Series>();
      }
      series.add(value);
      return this;
    }

    public Item clearSeries()
    {
      series = Collections.emptyList();
      return this;
    }

    public static final int WINDOW_FIELD_NUMBER = 4;
    private boolean windowSet;
    private int window = 0;

    public boolean hasWindow()
    {
      return windowSet;
    }

    public int getWindow()
    {
      return window;
    }

    public Item setWindow(int value)
    {
      windowSet = true;
      window = value;
      return this;
    }

    public Item clearWindow()
    {
      windowSet = false;
      window = 0;
      return this;
    }

    public static final int KEYS_FIELD_NUMBER = 5;
    /**
     * Boxed Integers in an initially shared empty list; addKey autoboxes each int.
     */
    private List<Integer> keys = Collections.emptyList();

    public List<Integer> getKeyList()
    {
      return keys;
    }

    public int getKeyCount()
    {
      return keys.size();
    }

    /**
     * Reads by position. keys and values are separate lists with nothing keeping their lengths
     * equal, so a caller pairing them must check both counts.
     */
    public int getKey(int index)
    {
      return keys.get(index).intValue();
    }

    /**
     * Replaces an existing key only; with no keys added the empty list rejects set.
     */
    public Item setKey(int index, int value)
    {
      keys.set(index, value);
      return this;
    }

    /**
     * The first add creates the ArrayList; later adds append in call order, which is also the
     * write order in writeTo.
     */
    public Item addKey(int value)
    {
      if (keys.isEmpty())
      {
        keys = new ArrayList<Integer>();
      }
      keys.add(value);
      return this;
    }

    public Item clearKeys()
    {
      keys = Collections.emptyList();
      return this;
    }

    public static final int VALUES_FIELD_NUMBER = 6;
    /**
     * Field 6 mirrors keys: boxed ints, empty list at start, ArrayList on first add.
     */
    private List<Integer> values = Collections.emptyList();

    public List<Integer> getValueList()
    {
      return values;
    }

    public int getValueCount()
    {
      return values.size();
    }

    public int getValue(int index)
    {
      return values.get(index).intValue();
    }

    public Item setValue(int index, int value)
    {
      values.set(index, value);
      return this;
    }

    public Item addValue(int value)
    {
      if (values.isEmpty())
      {
        values = new ArrayList<Integer>();
      }
      values.add(value);
      return this;
    }

    public Item clearValues()
    {
      values = Collections.emptyList();
      return this;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 7;
    private boolean timestampSet;
    private int timestamp = 0;

    public boolean hasTimestamp()
    {
      return timestampSet;
    }

    public int getTimestamp()
    {
      return timestamp;
    }

    public Item setTimestamp(int value)
    {
      timestampSet = true;
      timestamp = value;
      return this;
    }

    public Item clearTimestamp()
    {
      timestampSet = false;
      timestamp = 0;
      return this;
    }

    @Override
    public Item mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
            throws IOException
    {
      // Scalars overwrite and lists append; a Series, key or value seen twice gives two elements.
      while (true)
      {
        int tag = input.readTag();
        switch (tag)
        {
          case 0:
            return this;
          // 8, 16, 32 and 56 are fields 1, 2, 4 and 7 as varints (type, level, window, timestamp);
          // 26 = 3 << 3 | 2 is a nested Series.
          case 8:
          {
            setType(input.readInt32());
            break;
          }
          case 16:
          {
            setLevel(input.readInt32());
            break;
          }
          case 26:
          {
            Series tmp = new Series();
            input.readMessage(tmp);
            addSeries(tmp);
            break;
          }
          case 32:
          {
            setWindow(input.readInt32());
            break;
          }
          // 40 and 48 are fields 5 and 6 as single varints, each appended. A packed list would
          // arrive with wire type 2 (tags 42 and 50), with no case, so parseUnknownField takes it.
          case 40:
          {
            addKey(input.readInt32());
            break;
          }
          case 48:
          {
            addValue(input.readInt32());
            break;
          }
          case 56:
          {
            setTimestamp(input.readInt32());
            break;
          }
          default:
          {
            if (!parseUnknownField(input, tag))
            {
              return this;
            }
            break;
          }
        }
      }
    }

    @Override
    public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
            throws IOException
    {
      // Writes fields 1 to 7 in order; each key and value becomes its own unpacked entry, matching
      // the single-varint cases in mergeFrom.
      if (hasType())
      {
        output.writeInt32(1, getType());
      }
      if (hasLevel())
      {
        output.writeInt32(2, getLevel());
      }
      for (Series element : getSeriesList())
      {
        output.writeMessage(3, element);
      }
      if (hasWindow())
      {
        output.writeInt32(4, getWindow());
      }
      // One field-5 entry per key, in list order.
      for (int element : getKeyList())
      {
        output.writeInt32(5, element);
      }
      for (int element : getValueList())
      {
        output.writeInt32(6, element);
      }
      if (hasTimestamp())
      {
        output.writeInt32(7, getTimestamp());
      }
    }

    @Override
    public int getCachedSize()
    {
      if (cachedSize < 0)
      {
        getSerializedSize();
      }
      return cachedSize;
    }

    private int cachedSize = -1;

    @Override
    public int getSerializedSize()
    {
      int size = 0;
      if (hasType())
      {
        size += com.google.protobuf.micro.CodedOutputStreamMicro
                .computeInt32Size(1, getType());
      }
      if (hasLevel())
      {
        size += com.google.protobuf.micro.CodedOutputStreamMicro
                .computeInt32Size(2, getLevel());
      }
      for (Series element : getSeriesList())
      {
        size += com.google.protobuf.micro.CodedOutputStreamMicro
                .computeMessageSize(3, element);
      }
      if (hasWindow())
      {
        size += com.google.protobuf.micro.CodedOutputStreamMicro
                .computeInt32Size(4, getWindow());
      }
      {
        // For keys, the per-element computeInt32SizeNoTag figures are summed, then one tag byte per
        // element is added, since field 5 fits in one tag byte: two keys add 2 more.
        int dataSize = 0;
        for (int element : getKeyList())
        {
          dataSize += com.google.protobuf.micro.CodedOutputStreamMicro
                  .computeInt32SizeNoTag(element);
        }
        size += dataSize;
        size += (1 * getKeyList().size());
      }
      {
        // The same two-part sum for values: per-element data size plus one tag byte each.
        int dataSize = 0;
        for (int element : getValueList())
        {
          dataSize += com.google.protobuf.micro.CodedOutputStreamMicro
                  .computeInt32SizeNoTag(element);
        }
        size += dataSize;
        size += (1 * getValueList().size());
      }
      if (hasTimestamp())
      {
        size += com.google.protobuf.micro.CodedOutputStreamMicro
                .computeInt32Size(7, getTimestamp());
      }
      cachedSize = size;
      return size;
    }

    /**
     * Clears all seven fields and resets cachedSize; the Series children are not cleared.
     */
    public final Item clear()
    {
      clearType();
      clearLevel();
      clearSeries();
      clearWindow();
      clearKeys();
      clearValues();
      clearTimestamp();
      cachedSize = -1;
      return this;
    }
  }

  // ==================== Definition of "Payload.Frame" ====================
  public static final class Frame extends com.google.protobuf.micro.MessageMicro
  {


    // ==================== Definition of "Payload.Frame.Cell" ====================
    public static final class Cell extends com.google.protobuf.micro.MessageMicro
    {


      // ==================== Definition of "Payload.Frame.Cell.Value" ====================
      public static final class Value extends com.google.protobuf.micro.MessageMicro
      {

        /**
         * Value holds the optional ints min, max and score plus a string note (field 3). It is
         * repeated field 2 of Cell.
         */
        public Value() {}

        public static final int MIN_FIELD_NUMBER = 1;
        private boolean minSet;
        /**
         * min is field 1, read as a varint under tag 8.
         */
        private int min = 0;

        public boolean hasMin()
        {
          return minSet;
        }

        public int getMin()
        {
          return min;
        }

        public final boolean alwaysInitialized()
        {
          return true;
        }

        public static Value parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
                throws IOException
        {
          return new Value().mergeFrom(input);
        }

        public static Value parseFrom(byte[] bytes)
                throws com.google.protobuf.micro.InvalidProtocolBufferMicroException
        {
          return (Value)
                  new Value().mergeFrom(
                          bytes);
        }

        public Value setMin(int value)
        {
          minSet = true;
          min = value;
          return this;
        }

        public Value clearMin()
        {
          minSet = false;
          min = 0;
          return this;
        }

        public static final int MAX_FIELD_NUMBER = 2;
        private boolean maxSet;
        private int max = 0;

        public boolean hasMax()
        {
          return maxSet;
        }

        public int getMax()
        {
          return max;
        }

        public Value setMax(int value)
        {
          maxSet = true;
          max = value;
          return this;
        }

        public Value clearMax()
        {
          maxSet = false;
          max = 0;
          return this;
        }

        public static final int NOTE_FIELD_NUMBER = 3;
        private boolean noteSet;
        /**
         * note defaults to "" with noteSet false; setNote stores any reference given, null
         * included.
         */
        private String note = "";

        public boolean hasNote()
        {
          return noteSet;
        }

        public String getNote()
        {
          return note;
        }

        public Value setNote(String value)
        {
          noteSet = true;
          note = value;
          return this;
        }

        public Value clearNote()
        {
          noteSet = false;
          note = "";
          return this;
        }

        public static final int SCORE_FIELD_NUMBER = 4;
        private boolean scoreSet;
        private int score = 0;

        public boolean hasScore()
        {
          return scoreSet;
        }

        public int getScore()
        {
          return score;
        }

        public Value setScore(int value)
        {
          scoreSet = true;
          score = value;
          return this;
        }

        public Value clearScore()
        {
          scoreSet = false;
          score = 0;
          return this;
        }

        @Override
        public Value mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
                throws IOException
        {
          while (true)
          {
            int tag = input.readTag();
            switch (tag)
            {
              case 0:
                return this;
              // 8 and 16 are min and max as varints.
              case 8:
              {
                setMin(input.readInt32());
                break;
              }
              case 16:
              {
                setMax(input.readInt32());
                break;
              }
              // 26 = 3 << 3 | 2 is the note string; 32 after it is score, field 4 as a varint.
              case 26:
              {
                setNote(input.readString());
                break;
              }
              case 32:
              {
                setScore(input.readInt32());
                break;
              }
              default:
              {
                // Unmatched tags go to parseUnknownField; parsing ends when it returns false.
                if (!parseUnknownField(input, tag))
                {
                  return this;
                }
                break;
              }
            }
          }
        }

        @Override
        public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
                throws IOException
        {
          // Writes min, max, note and score in field order, each only when flagged.
          if (hasMin())
          {
            output.writeInt32(1, getMin());
          }
          if (hasMax())
          {
            output.writeInt32(2, getMax());
          }
          if (hasNote())
          {
            output.writeString(3, getNote());
          }
          if (hasScore())
          {
            output.writeInt32(4, getScore());
          }
        }

        @Override
        public int getCachedSize()
        {
          if (cachedSize < 0)
          {
            getSerializedSize();
          }
          return cachedSize;
        }

        private int cachedSize = -1;

        @Override
        public int getSerializedSize()
        {
          // Sums the sizes for the four optional fields; an empty Value totals 0.
          int size = 0;
          if (hasMin())
          {
            size += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeInt32Size(1, getMin());
          }
          if (hasMax())
          {
            size += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeInt32Size(2, getMax());
          }
          if (hasNote())
          {
            size += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeStringSize(3, getNote());
          }
          if (hasScore())
          {
            size += com.google.protobuf.micro.CodedOutputStreamMicro
                    .computeInt32Size(4, getScore());
          }
          cachedSize = size;
          return size;
        }

        /**
         * Clears score before note, which differs from field order but changes nothing, since each
         * clear touches only its own field.
         */
        public final Value clear()
        {
          clearMin();
          clearMax();
          clearScore();
          clearNote();
          cachedSize = -1;
          return this;
        }
      }

      /**
       * Cell holds an optional string name (field 1) and a repeated list of Value messages (field
       * 2). It is repeated field 4 of Frame. The list accessors use the plural forms getValues and
       * addValues even for single elements.
       */
      public Cell() {}

      public static final int NAME_FIELD_NUMBER = 1;
      private boolean nameSet;
      private String name = "";

      public boolean hasName()
      {
        return nameSet;
      }

      public String getName()
      {
        return name;
      }

      public final boolean alwaysInitialized()
      {
        return true;
      }

      public static Cell parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
              throws IOException
      {
        return new Cell().mergeFrom(input);
      }

      public static Cell parseFrom(byte[] bytes)
              throws com.google.protobuf.micro.InvalidProtocolBufferMicroException
      {
        return (Cell)
                new Cell().mergeFrom(
                        bytes);
      }

      public Cell setName(String value)
      {
        nameSet = true;
        name = value;
        return this;
      }

      public Cell clearName()
      {
        nameSet = false;
        name = "";
        return this;
      }

      public static final int VALUES_FIELD_NUMBER = 2;
      /**
       * Value children; the list is shared empty until the first addValues.
       */
      private List<Value> values = Collections.emptyList();

      public List<Value> getValuesList()
      {
        return values;
      }

      public int getValuesCount()
      {
        return values.size();
      }

      public Value getValues(int index)
      {
        return values.get(index);
      }

      /**
       * Null is ignored; a non-null Value must replace an index that already exists.
       */
      public Cell setValues(
              int index, Value value)
      {
        if (value == null)
        {
          return this;
        }
        values.set(index, value);
        return this;
      }

      /**
       * Null is skipped; otherwise the Value is appended by reference.
       */
      public Cell addValues(Value value)
      {
        if (value == null)
        {
          return this;
        }
        if (values.isEmpty())
        {
          values = new ArrayList<Value>();
        }
        values.add(value);
        return this;
      }

      public Cell clearValues()
      {
        values = Collections.emptyList();
        return this;
      }

      @Override
      public Cell mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
              throws IOException
      {
        while (true)
        {
          int tag = input.readTag();
          switch (tag)
          {
            case 0:
              return this;
            // 10 is the name string; 18 = 2 << 3 | 2 is one Value per occurrence, each built fresh
            // and appended.
            case 10:
            {
              setName(input.readString());
              break;
            }
            case 18:
            {
              Value tmp = new Value();
              input.readMessage(tmp);
              addValues(tmp);
              break;
            }
            default:
            {
              if (!parseUnknownField(input, tag))
              {
                return this;
              }
              break;
            }
          }
        }
      }

      @Override
      public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
              throws IOException
      {
        // Writes name when flagged, then each Value as a field-2 entry in list order.
        if (hasName())
        {
          output.writeString(1, getName());
        }
        for (Value element : getValuesList())
        {
          output.writeMessage(2, element);
        }
      }

      @Override
      public int getCachedSize()
      {
        if (cachedSize < 0)
        {
          getSerializedSize();
        }
        return cachedSize;
      }

      private int cachedSize = -1;

      @Override
      public int getSerializedSize()
      {
        // Name size when set, plus each Value's message size; an empty Cell totals 0.
        int size = 0;
        if (hasName())
        {
          size += com.google.protobuf.micro.CodedOutputStreamMicro
                  .computeStringSize(1, getName());
        }
        for (Value element : getValuesList())
        {
          size += com.google.protobuf.micro.CodedOutputStreamMicro
                  .computeMessageSize(2, element);
        }
        cachedSize = size;
        return size;
      }

      /**
       * Clears name, values and cachedSize.
       */
      public final Cell clear()
      {
        clearName();
        clearValues();
        cachedSize = -1;
        return this;
      }
    }

    /**
     * Frame holds the optional ints width, height and layer (fields 1 to 3) and repeated Cells
     * (field 4). Payload keeps at most one Frame, under the name series.
     */
    public Frame() {}

    public static final int WIDTH_FIELD_NUMBER = 1;
    private boolean widthSet;
    /**
     * width defaults to 0 with widthSet false; setWidth(0) still flags it for writing.
     */
    private int width = 0;

    public boolean hasWidth()
    {
      return widthSet;
    }

    public int getWidth()
    {
      return width;
    }

    public final boolean alwaysInitialized()
    {
      return true;
    }

    public static Frame parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
            throws IOException
    {
      return new Frame().mergeFrom(input);
    }

    public static Frame parseFrom(byte[] bytes)
            throws com.google.protobuf.micro.InvalidProtocolBufferMicroException
    {
      return (Frame)
              new Frame().mergeFrom(
                      bytes);
    }

    public Frame setWidth(int value)
    {
      widthSet = true;
      width = value;
      return this;
    }

    public Frame clearWidth()
    {
      widthSet = false;
      width = 0;
      return this;
    }

    public static final int HEIGHT_FIELD_NUMBER = 2;
    private boolean heightSet;
    private int height = 0;

    public boolean hasHeight()
    {
      return heightSet;
    }

    public int getHeight()
    {
      return height;
    }

    public Frame setHeight(int value)
    {
      heightSet = true;
      height = value;
      return this;
    }

    public Frame clearHeight()
    {
      heightSet = false;
      height = 0;
      return this;
    }

    public static final int LAYER_FIELD_NUMBER = 3;
    private boolean layerSet;
    private int layer = 0;

    public boolean hasLayer()
    {
      return layerSet;
    }

    public int getLayer()
    {
      return layer;
    }

    public Frame setLayer(int value)
    {
      layerSet = true;
      layer = value;
      return this;
    }

    public Frame clearLayer()
    {
      layerSet = false;
      layer = 0;
      return this;
    }

    public static final int CELLS_FIELD_NUMBER = 4;
    /**
     * Cells in stored order; the list is replaced by an ArrayList on the first addCells.
     */
    private List<Cell> cells = Collections.emptyList();

    public List<Cell> getCellsList()
    {
      return cells;
    }

    public int getCellsCount()
    {
      return cells.size();
    }

    public Cell getCells(int index)
    {
      return cells.get(index);
    }

    /**
     * Null is ignored; a non-null Cell must replace an existing index, and the untouched empty
     * list rejects set.
     */
    public Frame setCells(
            int index, Cell value)
    {
      if (value == null)
      {
        return this;
      }
      cells.set(index, value);
      return this;
    }

    /**
     * Null is skipped; the Cell is kept by reference, so later edits to it show in this Frame's
     * output.
     */
    public Frame addCells(Cell value)
    {
      if (value == null)
      {
        return this;
      }
      if (cells.isEmpty())
      {
        cells = new ArrayList<Cell>();
      }
      cells.add(value);
      return this;
    }

    public Frame clearCells()
    {
      cells = Collections.emptyList();
      return this;
    }

    @Override
    public Frame mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
            throws IOException
    {
      while (true)
      {
        int tag = input.readTag();
        switch (tag)
        {
          case 0:
            return this;
          // 8, 16 and 24 are width, height and layer as varints; the last occurrence of each wins.
          case 8:
          {
            setWidth(input.readInt32());
            break;
          }
          case 16:
          {
            setHeight(input.readInt32());
            break;
          }
          case 24:
          {
            setLayer(input.readInt32());
            break;
          }
          case 34:
          {
            // 34 = 4 << 3 | 2 is a Cell; a fresh instance each time is passed to readMessage and
            // appended.
            Cell tmp = new Cell();
            input.readMessage(tmp);
            addCells(tmp);
            break;
          }
          default:
          {
            if (!parseUnknownField(input, tag))
            {
              return this;
            }
            break;
          }
        }
      }
    }

    @Override
    public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
            throws IOException
    {
      // Writes the three flagged ints in order, then each Cell as field 4.
      if (hasWidth())
      {
        output.writeInt32(1, getWidth());
      }
      if (hasHeight())
      {
        output.writeInt32(2, getHeight());
      }
      if (hasLayer())
      {
        output.writeInt32(3, getLayer());
      }
      for (Cell element : getCellsList())
      {
        output.writeMessage(4, element);
      }
    }

    @Override
    public int getCachedSize()
    {
      if (cachedSize < 0)
      {
        getSerializedSize();
      }
      return cachedSize;
    }

    private int cachedSize = -1;

    @Override
    public int getSerializedSize()
    {
      // Int32 sizes for flagged fields, plus a message size per Cell; the total is stored in
      // cachedSize.
      int size = 0;
      if (hasWidth())
      {
        size += com.google.protobuf.micro.CodedOutputStreamMicro
                .computeInt32Size(1, getWidth());
      }
      if (hasHeight())
      {
        size += com.google.protobuf.micro.CodedOutputStreamMicro
                .computeInt32Size(2, getHeight());
      }
      if (hasLayer())
      {
        size += com.google.protobuf.micro.CodedOutputStreamMicro
                .computeInt32Size(3, getLayer());
      }
      for (Cell element : getCellsList())
      {
        size += com.google.protobuf.micro.CodedOutputStreamMicro
                .computeMessageSize(4, element);
      }
      cachedSize = size;
      return size;
    }

    /**
     * Clears the four fields and the cached size; removed Cells are not cleared themselves.
     */
    public final Frame clear()
    {
      clearWidth();
      clearHeight();
      clearLayer();
      clearCells();
      cachedSize = -1;
      return this;
    }
  }

  /**
   * A new Payload has series null with seriesSet false and items as the shared empty list.
   */
  public Payload() {}

  public static final int SERIES_FIELD_NUMBER = 1;
  private boolean seriesSet;
  /**
   * Unlike the scalar fields, the default here is null rather than an empty Frame, so getSeries
   * returns null until a Frame is set or parsed; check hasSeries first.
   */
  private Frame series = null;

  public boolean hasSeries()
  {
    return seriesSet;
  }

  public Frame getSeries()
  {
    return series;
  }

  /**
   * Null is treated as a request to clear, which keeps flag and reference in step: hasSeries is
   * true exactly when series is non-null.
   */
  public Payload setSeries(Frame value)
  {
    if (value == null)
    {
      return clearSeries();
    }
    seriesSet = true;
    series = value;
    return this;
  }

  public Payload clearSeries()
  {
    seriesSet = false;
    series = null;
    return this;
  }

  public static final int ITEMS_FIELD_NUMBER = 2;
  /**
   * Items in stored order; getItemList returns this live list, not a copy.
   */
  private List<Item> items = Collections.emptyList();

  public List<Item> getItemList()
  {
    return items;
  }

  public int getItemCount()
  {
    return items.size();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside 0..getItemCount()-1.
   */
  public Item getItem(int index)
  {
    return items.get(index);
  }

  /**
   * Null is ignored, in contrast to setSeries; a non-null Item must replace an existing index.
   */
  public Payload setItem(
          int index, Item value)
  {
    if (value == null)
    {
      return this;
    }
    items.set(index, value);
    return this;
  }

  /**
   * Null is skipped; the first real add replaces the shared empty list with an ArrayList.
   */
  public Payload addItem(Item value)
  {
    if (value == null)
    {
      return this;
    }
    if (items.isEmpty())
    {
      items = new ArrayList<Item>();
    }
    items.add(value);
    return this;
  }

  public Payload clearItems()
  {
    items = Collections.emptyList();
    return this;
  }

  public final boolean alwaysInitialized()
  {
    return true;
  }

  public static Payload parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
          throws IOException
  {
    return new Payload().mergeFrom(input);
  }

  /**
   * Hands the bytes to mergeFrom on a new Payload and casts the result back; errors surface as the
   * checked InvalidProtocolBufferMicroException.
   */
  public static Payload parseFrom(byte[] bytes)
          throws com.google.protobuf.micro.InvalidProtocolBufferMicroException
  {
    return (Payload)
            new Payload().mergeFrom(
                    bytes);
  }

  @Override
  public Payload mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
          throws IOException
  {
    // Reads until a zero tag or a false parseUnknownField; the whole tree below is parsed through
    // the nested classes' own mergeFrom methods.
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
        case 0:
          return this;
        // 10 = 1 << 3 | 2 is the Frame. A second Frame in the stream replaces the first rather
        // than merging with it, because a fresh Frame is built each time and setSeries overwrites.
        case 10:
        {
          Frame tmp = new Frame();
          input.readMessage(tmp);
          setSeries(tmp);
          break;
        }
        case 18:
        {
          // 18 = 2 << 3 | 2 is an Item; each one is appended, so the count equals the number of
          // field-2 entries read.
          Item tmp = new Item();
          input.readMessage(tmp);
          addItem(tmp);
          break;
        }
        default:
        {
          if (!parseUnknownField(input, tag))
          {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
          throws IOException
  {
    // Writes the Frame only when set, then every Item in order. Since hasSeries implies non-null,
    // getSeries never hands writeMessage a null here.
    if (hasSeries())
    {
      output.writeMessage(1, getSeries());
    }
    for (Item element : getItemList())
    {
      output.writeMessage(2, element);
    }
  }

  @Override
  public int getCachedSize()
  {
    // Reuses the stored total unless cachedSize is negative. A Payload changed after its first
    // getSerializedSize() call needs getSerializedSize() again for a current figure.
    if (cachedSize < 0)
    {
      getSerializedSize();
    }
    return cachedSize;
  }

  private int cachedSize = -1;

  @Override
  public int getSerializedSize()
  {
    int size = 0;
    // The Frame is counted only when flagged, then each Item's message size with field 2; an empty
    // Payload totals 0.
    if (hasSeries())
    {
      size += com.google.protobuf.micro.CodedOutputStreamMicro
              .computeMessageSize(1, getSeries());
    }
    for (Item element : getItemList())
    {
      size += com.google.protobuf.micro.CodedOutputStreamMicro
              .computeMessageSize(2, element);
    }
    cachedSize = size;
    return size;
  }

  /**
   * Drops the Frame reference and the item list and resets cachedSize, so the next getCachedSize()
   * reruns getSerializedSize(); the dropped Frame and Items keep their own contents.
   */
  public final Payload clear()
  {
    clearSeries();
    clearItems();
    cachedSize = -1;
    return this;
  }
}
