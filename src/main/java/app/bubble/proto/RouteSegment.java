/*
 * Holds a protocol-buffer message made of one optional string name and a repeated list of
 * SegmentStep messages, with wire conversion through protobuf-micro. mergeFrom feeds tags into
 * setName and addStep. getSerializedSize and writeTo emit the name first, when hasName is set, and
 * then every step, so the size they compute and the bytes they write agree.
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

public final class RouteSegment extends MessageMicro
{
  public static final int NAME_FIELD_NUMBER = 1;
  public static final int STEPS_FIELD_NUMBER = 2;
  private int cachedSize = -1;
  private boolean hasName;
  private String name_ = "";
  /**
   * Stays the shared immutable empty list until addStep installs an ArrayList on the first
   * non-null step.
   */
  private List<SegmentStep> steps_ = Collections.emptyList();
  
  public static RouteSegment parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new RouteSegment().mergeFrom(input);
  }

  public static RouteSegment parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (RouteSegment)new RouteSegment().mergeFrom(data);
  }

  public RouteSegment addStep(SegmentStep step)
  {
    if (step == null)
      return this;
    if (this.steps_.isEmpty())
      this.steps_ = new ArrayList();
    this.steps_.add(step);
    return this;
  }

  public final RouteSegment clear()
  {
    clearName();
    clearSteps();
    // Reset so that getCachedSize recomputes instead of returning a size from before the clear.
    this.cachedSize = -1;
    return this;
  }

  public RouteSegment clearSteps()
  {
    this.steps_ = Collections.emptyList();
    return this;
  }

  public RouteSegment clearName()
  {
    this.hasName = false;
    this.name_ = "";
    return this;
  }

  @Override
  public int getSerializedSize()
  {
    int size;
    if (hasName())
      size = CodedOutputStreamMicro.computeStringSize(1, getName());
    else
      size = 0;
    // An empty step list adds nothing, so a fresh message sizes to 0. Each step adds its tag,
    // length prefix and body.
    Iterator iterator = getStepList().iterator();
    while (iterator.hasNext())
      size += CodedOutputStreamMicro.computeMessageSize(2, (SegmentStep)iterator.next());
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

  public SegmentStep getStep(int index)
  {
    return (SegmentStep)this.steps_.get(index);
  }

  public int getStepCount()
  {
    return this.steps_.size();
  }

  public List<SegmentStep> getStepList()
  {
    return this.steps_;
  }

  public String getName()
  {
    return this.name_;
  }

  public boolean hasName()
  {
    return this.hasName;
  }

  public final boolean isInitialized()
  {
    // There are no required fields and no nested checks, so this always reports true.
    return true;
  }

  @Override
  public RouteSegment mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      if (tag == 0)
        return this;
      // Tag 10 is field 1 as a length-delimited string, and 18 is field 2 as an embedded message.
      // A 0 from readTag has already ended the loop above. Any other tag is skipped, and parsing
      // stops when the skip returns false.
      if (tag != 10)
      {
        if (tag != 18)
        {
          if (!parseUnknownField(input, tag))
            return this;
        }
        else
        {
          // Creates a fresh step per occurrence and appends it in wire order.
          SegmentStep step = new SegmentStep();
          input.readMessage(step);
          addStep(step);
        }
      }
      else
      {
        setName(input.readString());
      }
    }
  }

  public RouteSegment setStep(int index, SegmentStep step)
  {
    if (step == null)
      return this;
    // Only replaces an existing step and cannot extend the list.
    this.steps_.set(index, step);
    return this;
  }

  public RouteSegment setName(String value)
  {
    this.hasName = true;
    this.name_ = value;
    return this;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    if (hasName())
      output.writeString(1, getName());
    Iterator iterator = getStepList().iterator();
    while (iterator.hasNext())
      output.writeMessage(2, (SegmentStep)iterator.next());
  }  
}
