/*
 * Holds a protocol-buffer message with an int type, a byte blob, an int version and a repeated
 * list of FirstParkingSpace entries, and converts it to and from the wire format through the
 * protobuf-micro runtime. mergeFrom routes each tagged field into a setter or into
 * addParkingSpace. getSerializedSize and writeTo walk the same fields in field-number order and
 * emit a scalar only when its has-flag is set. getCachedSize reuses the size stored by the last
 * getSerializedSize call.
 */
package app.bubble.proto;

import com.baidu.entity.pb.FirstParkingSpace;
import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ParkingResult extends MessageMicro {
  public static final int TYPE_FIELD_NUMBER = 1;
  public static final int BLOB_FIELD_NUMBER = 2;
  public static final int VERSION_FIELD_NUMBER = 3;
  public static final int PARKING_SPACE_FIELD_NUMBER = 4;
  /**
   * -1 marks the size as not yet computed, and only getSerializedSize stores a real value. The
   * setters and the adder leave it alone, so it can lag behind later changes until
   * getSerializedSize runs again.
   */
  private int cachedSize = -1;
  private ByteStringMicro blob_ = ByteStringMicro.EMPTY;
  private boolean hasBlob;
  private boolean hasType;
  private boolean hasVersion;
  /**
   * Starts as the shared immutable empty list, and addParkingSpace swaps in an ArrayList on first
   * use. setParkingSpace therefore needs an index that an earlier add created.
   */
  private List<FirstParkingSpace> parkingSpace_ = Collections.emptyList();
  private int type_ = 0;
  private int version_ = 0;

  public static ParkingResult parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new ParkingResult().mergeFrom(input);
  }

  public static ParkingResult parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    // The inherited byte-array mergeFrom is typed as MessageMicro, hence the cast back.
    return (ParkingResult)new ParkingResult().mergeFrom(data);
  }

  public ParkingResult addParkingSpace(FirstParkingSpace space) {
    // Null entries are dropped without error, so this path never stores null and the count does
    // not grow.
    if (space == null)
      return this;
    if (this.parkingSpace_.isEmpty())
      this.parkingSpace_ = new ArrayList();
    this.parkingSpace_.add(space);
    return this;
  }

  public final ParkingResult clear()
  {
    clearType();
    clearBlob();
    clearVersion();
    clearParkingSpaces();
    // Reset after the field clears so that getCachedSize recomputes instead of returning the old
    // size.
    this.cachedSize = -1;
    return this;
  }

  public ParkingResult clearBlob()
  {
    this.hasBlob = false;
    this.blob_ = ByteStringMicro.EMPTY;
    return this;
  }

  public ParkingResult clearParkingSpaces()
  {
    this.parkingSpace_ = Collections.emptyList();
    return this;
  }

  public ParkingResult clearType()
  {
    this.hasType = false;
    this.type_ = 0;
    return this;
  }

  public ParkingResult clearVersion()
  {
    this.hasVersion = false;
    this.version_ = 0;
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
    if (hasBlob())
      size += CodedOutputStreamMicro.computeBytesSize(2, getBlob());
    if (hasVersion())
      size += CodedOutputStreamMicro.computeInt32Size(3, getVersion());
    // Each entry adds its tag, its length prefix and its body. With no entries and no flags set,
    // the total stays 0.
    Iterator iterator = getParkingSpaceList().iterator();
    while (iterator.hasNext())
      size += CodedOutputStreamMicro.computeMessageSize(4, (FirstParkingSpace)iterator.next());
    this.cachedSize = size;
    return size;
  }

  public ByteStringMicro getBlob()
  {
    return this.blob_;
  }

  public FirstParkingSpace getParkingSpace(int index)
  {
    return (FirstParkingSpace)this.parkingSpace_.get(index);
  }

  public int getParkingSpaceCount()
  {
    return this.parkingSpace_.size();
  }

  public List<FirstParkingSpace> getParkingSpaceList()
  {
    return this.parkingSpace_;
  }

  @Override
  public int getCachedSize()
  {
    int i = this.cachedSize;
    if (i < 0)
      i = getSerializedSize();
    return i;
  }

  public int getType()
  {
    return this.type_;
  }

  public int getVersion()
  {
    return this.version_;
  }

  public boolean hasBlob()
  {
    return this.hasBlob;
  }

  public boolean hasType()
  {
    return this.hasType;
  }

  public boolean hasVersion()
  {
    return this.hasVersion;
  }

  public final boolean isInitialized()
  {
    Iterator iterator = getParkingSpaceList().iterator();
    while (iterator.hasNext())
      if (!((FirstParkingSpace)iterator.next()).isInitialized())
        return false;
    return true;
  }

  @Override
  public ParkingResult mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    while (true)
    {
      // readTag returns 0 at end of input. A tag is field << 3 | wire type, so 8 and 24 are the
      // varint fields 1 and 3, 18 is field 2 as bytes and 34 is field 4 as a message.
      int tag = input.readTag();
      if (tag == 0)
        return this;
      switch (tag)
      {
      default:
        // Unrecognized tags are skipped, and a false result stops parsing while keeping what was
        // read so far.
        if (!parseUnknownField(input, tag))
          return this;
        break;
      case 8:
        // A repeated scalar tag overwrites the earlier value, while each field 4 occurrence
        // appends a new space.
        setType(input.readInt32());
        break;
      case 18:
        setBlob(input.readBytes());
        break;
      case 24:
        setVersion(input.readInt32());
        break;
      case 34:
        FirstParkingSpace space = new FirstParkingSpace();
        input.readMessage(space);
        addParkingSpace(space);
      }
    }
  }

  public ParkingResult setBlob(ByteStringMicro value)
  {
    this.hasBlob = true;
    this.blob_ = value;
    return this;
  }

  public ParkingResult setParkingSpace(int index, FirstParkingSpace space)
  {
    if (space == null)
      return this;
    // Replaces an existing entry only, so the index must already be in the list.
    this.parkingSpace_.set(index, space);
    return this;
  }

  public ParkingResult setType(int value)
  {
    this.hasType = true;
    this.type_ = value;
    return this;
  }

  public ParkingResult setVersion(int value)
  {
    this.hasVersion = true;
    this.version_ = value;
    return this;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    // The field order matches getSerializedSize, so the size it reports equals the bytes written
    // for the same state.
    if (hasType())
      output.writeInt32(1, getType());
    if (hasBlob())
      output.writeBytes(2, getBlob());
    if (hasVersion())
      output.writeInt32(3, getVersion());
    Iterator iterator = getParkingSpaceList().iterator();
    while (iterator.hasNext())
      output.writeMessage(4, (FirstParkingSpace)iterator.next());
  }

}
