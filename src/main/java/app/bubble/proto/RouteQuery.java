/*
 * Holds a protocol-buffer query message with seven optional scalars (two ints, three strings, two
 * booleans) plus a repeated list of signed ids, and moves it to and from the wire through
 * protobuf-micro. Each scalar pairs a value with a has-flag: setters raise it, clear methods reset
 * it to its default, and only flagged scalars are sized and written. mergeFrom dispatches raw tags
 * to the same setters and to addId. getSerializedSize and writeTo walk the fields in field-number
 * order, so the computed size matches the written bytes.
 */
package app.bubble.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RouteQuery extends MessageMicro {
  public static final int TYPE_FIELD_NUMBER = 1;
  public static final int NAME_FIELD_NUMBER = 2;
  public static final int MODE_FIELD_NUMBER = 3;
  public static final int LABEL_FIELD_NUMBER = 4;
  public static final int EXPANDED_FIELD_NUMBER = 5;
  public static final int SORTED_FIELD_NUMBER = 6;
  public static final int TAG_FIELD_NUMBER = 7;
  public static final int ID_FIELD_NUMBER = 8;
  /**
   * -1 means no size has been computed yet. getSerializedSize refreshes it, but the setters and
   * addId do not reset it.
   */
  private int cachedSize = -1;
  /**
   * Stays the shared immutable empty list until addId replaces it with an ArrayList; the values
   * are boxed Integers.
   */
  private List<Integer> id_ = Collections.emptyList();
  private boolean expanded_ = false;
  private boolean hasExpanded;
  private boolean hasLabel;
  private boolean hasMode;
  private boolean hasName;
  private boolean hasSorted;
  private boolean hasTag;
  private boolean hasType;
  /**
   * The defaults stand until a setter runs. writeTo consults the has-flags, so a field set to its
   * default value is still written.
   */
  private String label_ = "";
  private int mode_ = 0;
  private String name_ = "";
  private boolean sorted_ = false;
  private String tag_ = "";
  private int type_ = 0;

  public static RouteQuery parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new RouteQuery().mergeFrom(input);
  }

  public static RouteQuery parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (RouteQuery)new RouteQuery().mergeFrom(data);
  }

  public RouteQuery addId(int value)
  {
    // The first add swaps the immutable empty list for a mutable one. Later adds append in call
    // order and keep duplicates.
    if (this.id_.isEmpty())
      this.id_ = new ArrayList();
    this.id_.add(Integer.valueOf(value));
    return this;
  }

  public final RouteQuery clear()
  {
    clearType();
    clearName();
    clearMode();
    clearLabel();
    clearExpanded();
    clearSorted();
    clearTag();
    clearIds();
    // Reset last so that the next getCachedSize recomputes from the emptied fields.
    this.cachedSize = -1;
    return this;
  }

  public RouteQuery clearExpanded()
  {
    this.hasExpanded = false;
    this.expanded_ = false;
    return this;
  }

  public RouteQuery clearIds()
  {
    this.id_ = Collections.emptyList();
    return this;
  }

  public RouteQuery clearLabel()
  {
    this.hasLabel = false;
    this.label_ = "";
    return this;
  }

  public RouteQuery clearMode()
  {
    this.hasMode = false;
    this.mode_ = 0;
    return this;
  }

  public RouteQuery clearName()
  {
    this.hasName = false;
    this.name_ = "";
    return this;
  }

  public RouteQuery clearSorted()
  {
    this.hasSorted = false;
    this.sorted_ = false;
    return this;
  }

  public RouteQuery clearTag()
  {
    this.hasTag = false;
    this.tag_ = "";
    return this;
  }

  public RouteQuery clearType()
  {
    this.hasType = false;
    this.type_ = 0;
    return this;
  }

  @Override
  public int getSerializedSize()
  {
    int size;
    if (hasType())
      size = CodedOutputStreamMicro.computeInt32Size(1, getType());
    else
      size = 0;
    if (hasName())
      size += CodedOutputStreamMicro.computeStringSize(2, getName());
    if (hasMode())
      size += CodedOutputStreamMicro.computeInt32Size(3, getMode());
    if (hasLabel())
      size += CodedOutputStreamMicro.computeStringSize(4, getLabel());
    if (hasExpanded())
      size += CodedOutputStreamMicro.computeBoolSize(5, getExpanded());
    if (hasSorted())
      size += CodedOutputStreamMicro.computeBoolSize(6, getSorted());
    if (hasTag())
      size += CodedOutputStreamMicro.computeStringSize(7, getTag());
    // Ids are zigzag-encoded as sint32, and each value's varint length is counted without its tag.
    // For ids [-1, 2], zigzag gives 1 and 4, one byte each, so idsSize is 2.
    Iterator iterator = getIdList().iterator();
    int idsSize = 0;
    while (iterator.hasNext())
      idsSize += CodedOutputStreamMicro.computeSInt32SizeNoTag(((Integer)iterator.next()).intValue());
    // one tag byte per repeated id
    int total = size + idsSize + getIdList().size();
    // In the [-1, 2] example, the total is size + 2 value bytes + 2 tag bytes. The tag 64 (field
    // 8, varint) fits in one byte, which the per-id count relies on.
    this.cachedSize = total;
    return total;
  }

  public boolean getExpanded()
  {
    return this.expanded_;
  }

  public int getId(int index)
  {
    // Unboxes the stored Integer; an index outside the list throws.
    return ((Integer)this.id_.get(index)).intValue();
  }

  public int getIdCount()
  {
    return this.id_.size();
  }

  public List<Integer> getIdList()
  {
    return this.id_;
  }

  public String getLabel()
  {
    return this.label_;
  }

  public int getMode()
  {
    return this.mode_;
  }

  public String getName()
  {
    return this.name_;
  }

  @Override
  public int getCachedSize()
  {
    int i = this.cachedSize;
    if (i < 0)
      i = getSerializedSize();
    return i;
  }

  public boolean getSorted()
  {
    return this.sorted_;
  }

  public String getTag()
  {
    return this.tag_;
  }

  public int getType()
  {
    return this.type_;
  }

  public boolean hasExpanded()
  {
    return this.hasExpanded;
  }

  public boolean hasLabel()
  {
    return this.hasLabel;
  }

  public boolean hasMode()
  {
    return this.hasMode;
  }

  public boolean hasName()
  {
    return this.hasName;
  }

  public boolean hasSorted()
  {
    return this.hasSorted;
  }

  public boolean hasTag()
  {
    return this.hasTag;
  }

  public boolean hasType()
  {
    return this.hasType;
  }

  /**
   * No field is required, so any instance, including a fresh one, reports that it is initialized.
   */
  public final boolean isInitialized()
  {
    return true;
  }

  @Override
  public RouteQuery mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    while (true)
    {
      // A tag is field << 3 | wire type. 8, 24, 40, 48 and 64 are the varint fields 1, 3, 5, 6 and
      // 8, and 18, 34 and 58 are the length-delimited strings for fields 2, 4 and 7. A tag of 0
      // marks end of input.
      int tag = input.readTag();
      if (tag == 0)
        return this;
      switch (tag)
      {
      default:
        // Unknown fields are skipped, and a false return ends parsing while keeping what was read
        // so far. Ids arriving in packed form under tag 66 land here, since only tag 64 is
        // matched.
        if (!parseUnknownField(input, tag))
          return this;
        break;
      case 8:
        setType(input.readInt32());
        break;
      case 18:
        setName(input.readString());
        break;
      case 24:
        setMode(input.readInt32());
        break;
      case 34:
        setLabel(input.readString());
        break;
      case 40:
        setExpanded(input.readBool());
        break;
      case 48:
        setSorted(input.readBool());
        break;
      case 58:
        setTag(input.readString());
        break;
      case 64:
        // Each id occurrence appends, whereas a repeated scalar tag overwrites the previous value.
        addId(input.readSInt32());
      }
    }
  }

  public RouteQuery setExpanded(boolean value)
  {
    this.hasExpanded = true;
    this.expanded_ = value;
    return this;
  }

  public RouteQuery setIdAt(int index, int value)
  {
    // Overwrites an existing slot only and cannot grow the list, so addId must have created the
    // index first.
    this.id_.set(index, Integer.valueOf(value));
    return this;
  }

  public RouteQuery setLabel(String value)
  {
    this.hasLabel = true;
    this.label_ = value;
    return this;
  }

  public RouteQuery setMode(int value)
  {
    this.hasMode = true;
    this.mode_ = value;
    return this;
  }

  public RouteQuery setName(String value)
  {
    this.hasName = true;
    this.name_ = value;
    return this;
  }

  public RouteQuery setSorted(boolean value)
  {
    this.hasSorted = true;
    this.sorted_ = value;
    return this;
  }

  public RouteQuery setTag(String value)
  {
    this.hasTag = true;
    this.tag_ = value;
    return this;
  }

  public RouteQuery setType(int value)
  {
    this.hasType = true;
    this.type_ = value;
    return this;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    if (hasType())
      output.writeInt32(1, getType());
    if (hasName())
      output.writeString(2, getName());
    if (hasMode())
      output.writeInt32(3, getMode());
    if (hasLabel())
      output.writeString(4, getLabel());
    if (hasExpanded())
      output.writeBool(5, getExpanded());
    if (hasSorted())
      output.writeBool(6, getSorted());
    if (hasTag())
      output.writeString(7, getTag());
    Iterator iterator = getIdList().iterator();
    // The ids go out last, one tagged sint32 per value, matching the count-plus-lengths sum in
    // getSerializedSize.
    while (iterator.hasNext())
      output.writeSInt32(8, ((Integer)iterator.next()).intValue());
  }
}
