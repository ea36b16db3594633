/*
 * Holds a protocol-buffer message with an int type, a repeated list of RouteSegment messages and
 * an optional nested TransitInfo, with wire conversion through protobuf-micro. mergeFrom decodes
 * tags into setType, addSegment and setTransitInfo, building each nested message from the stream
 * first. getSerializedSize and writeTo then emit the type, the segments and the transit in
 * field-number order. Has-flags track which optionals are set, and cachedSize holds the size from
 * the last getSerializedSize call.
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

public final class RouteSegments extends MessageMicro
{
  public static final int TYPE_FIELD_NUMBER = 1;
  public static final int SEGMENTS_FIELD_NUMBER = 2;
  public static final int TRANSIT_FIELD_NUMBER = 3;
  private int cachedSize = -1;
  private boolean hasTransit;
  /**
   * Also decides isInitialized: a message counts as initialized only once setType has run.
   */
  private boolean hasType = false;
  private List<RouteSegment> segments_ = Collections.emptyList();
  /**
   * Kept null whenever hasTransit is false, because setTransitInfo turns null into
   * clearTransitInfo.
   */
  private TransitInfo transit_ = null;
  private int type_ = 0;
  
  public static RouteSegments parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new RouteSegments().mergeFrom(input);
  }

  public static RouteSegments parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (RouteSegments)new RouteSegments().mergeFrom(data);
  }

  public RouteSegments addSegment(RouteSegment segment)
  {
    if (segment == null)
      return this;
    if (this.segments_.isEmpty())
      this.segments_ = new ArrayList();
    this.segments_.add(segment);
    return this;
  }

  public final RouteSegments clear()
  {
    clearType();
    clearSegments();
    clearTransitInfo();
    this.cachedSize = -1;
    return this;
  }

  public RouteSegments clearSegments()
  {
    this.segments_ = Collections.emptyList();
    return this;
  }

  public RouteSegments clearTransitInfo()
  {
    this.hasTransit = false;
    this.transit_ = null;
    return this;
  }

  public RouteSegments clearType()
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
    // Each segment adds its tag, length prefix and body. A segment holding only a 3-character name
    // has a 5-byte body, so it contributes 1 + 1 + 5 = 7.
    Iterator iterator = getSegmentList().iterator();
    while (iterator.hasNext())
      size += CodedOutputStreamMicro.computeMessageSize(2, (RouteSegment)iterator.next());
    if (hasTransitInfo())
      size += CodedOutputStreamMicro.computeMessageSize(3, getTransitInfo());
    this.cachedSize = size;
    return size;
  }

  @Override
  public int getCachedSize()
  {
    int i = this.cachedSize;
    if (i < 0)
      i = getSerializedSize();
    return i;
  }

  public RouteSegment getSegment(int index)
  {
    return (RouteSegment)this.segments_.get(index);
  }

  public int getSegmentCount()
  {
    return this.segments_.size();
  }

  public List<RouteSegment> getSegmentList()
  {
    return this.segments_;
  }

  public TransitInfo getTransitInfo()
  {
    return this.transit_;
  }

  public int getType()
  {
    return this.type_;
  }

  public boolean hasTransitInfo()
  {
    return this.hasTransit;
  }

  public boolean hasType()
  {
    return this.hasType;
  }

  public final boolean isInitialized()
  {
    // Only the type flag is checked; nested segments and transit are not. A message with segments
    // but no type reports uninitialized, and one with only a type passes.
    return this.hasType;
  }

  @Override
  public RouteSegments mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    while (true)
    {
      // Tag 8 is field 1 as a varint, 18 and 26 are the length-delimited fields 2 and 3, and 0
      // marks end of input.
      int tag = input.readTag();
      if (tag == 0)
        return this;
      switch (tag)
      {
      default:
        if (!parseUnknownField(input, tag))
          return this;
        break;
      case 8:
        setType(input.readInt32());
        break;
      case 18:
        RouteSegment segment = new RouteSegment();
        input.readMessage(segment);
        addSegment(segment);
        break;
      case 26:
        // A later transit occurrence replaces the earlier one, since a new instance is parsed and
        // set each time.
        TransitInfo transit = new TransitInfo();
        input.readMessage(transit);
        setTransitInfo(transit);
      }
    }
  }

  public RouteSegments setSegment(int index, RouteSegment segment)
  {
    if (segment == null)
      return this;
    // Replaces an existing segment only, so the index must already be present.
    this.segments_.set(index, segment);
    return this;
  }

  public RouteSegments setTransitInfo(TransitInfo info)
  {
    if (info == null)
      return clearTransitInfo();
    this.hasTransit = true;
    this.transit_ = info;
    return this;
  }

  public RouteSegments setType(int value)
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
    Iterator iterator = getSegmentList().iterator();
    while (iterator.hasNext())
      output.writeMessage(2, (RouteSegment)iterator.next());
    // The transit goes out last, after all segments, matching the order in getSerializedSize.
    if (hasTransitInfo())
      output.writeMessage(3, getTransitInfo());
  }
}
