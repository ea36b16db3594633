/*
 * Holds a protocol-buffer result message with an int type, two byte strings, one optional nested
 * TranshipInfo and three repeated nested lists (TabPoiInfo, DestItems, RectBoard), and converts it
 * to and from the wire via protobuf-micro. mergeFrom maps each tag to a setter or an adder,
 * reading nested messages from the stream into fresh instances first. getSerializedSize and
 * writeTo visit the fields strictly by field number and skip unset optionals and empty lists.
 * Setters and clear methods keep the has-flags in step, and getCachedSize reuses whatever
 * getSerializedSize last stored.
 */
package app.bubble.proto;

import com.baidu.entity.pb.DestItems;
import com.baidu.entity.pb.RectBoard;
import com.baidu.entity.pb.TabPoiInfo;
import com.baidu.entity.pb.TranshipInfo;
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

public final class RouteResult extends MessageMicro
{
  public static final int TYPE_FIELD_NUMBER = 1;
  public static final int TAB_POI_FIELD_NUMBER = 2;
  public static final int PAGE_TOKEN_FIELD_NUMBER = 3;
  public static final int PAYLOAD_FIELD_NUMBER = 4;
  public static final int DEST_ITEMS_FIELD_NUMBER = 5;
  public static final int TRANSHIP_FIELD_NUMBER = 6;
  public static final int RECT_BOARD_FIELD_NUMBER = 7;
  /**
   * -1 marks an uncomputed size; only getSerializedSize and clear write to it.
   */
  private int cachedSize = -1;
  private List<DestItems> destItems_ = Collections.emptyList();
  private boolean hasPageToken;
  private boolean hasPayload;
  private boolean hasTranship;
  /**
   * The has-flag, not the value, decides whether type is written. getType returns 1 while the flag
   * is unset, because type_ starts at 1 and clears back to 1.
   */
  private boolean hasType = false;
  private ByteStringMicro pageToken_ = ByteStringMicro.EMPTY;
  private ByteStringMicro payload_ = ByteStringMicro.EMPTY;
  private List<RectBoard> rectBoard_ = Collections.emptyList();
  private List<TabPoiInfo> tabPoi_ = Collections.emptyList();
  /**
   * Null exactly when hasTranship is false, since setTranship routes null to clearTranship and
   * clearTranship nulls the field.
   */
  private TranshipInfo tranship_ = null;
  private int type_ = 1;
  
  public static RouteResult parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new RouteResult().mergeFrom(input);
  }

  public static RouteResult parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    // The inherited byte-array mergeFrom is typed as MessageMicro, so the result is cast back.
    return (RouteResult)new RouteResult().mergeFrom(data);
  }

  public RouteResult addDestItems(DestItems items)
  {
    // Null items are ignored. The first real item swaps the shared immutable empty list for an
    // ArrayList, and the other two adders follow the same pattern.
    if (items == null)
      return this;
    if (this.destItems_.isEmpty())
      this.destItems_ = new ArrayList();
    this.destItems_.add(items);
    return this;
  }

  public RouteResult addRectBoard(RectBoard board)
  {
    if (board == null)
      return this;
    if (this.rectBoard_.isEmpty())
      this.rectBoard_ = new ArrayList();
    this.rectBoard_.add(board);
    return this;
  }

  public RouteResult addTabPoi(TabPoiInfo info)
  {
    if (info == null)
      return this;
    if (this.tabPoi_.isEmpty())
      this.tabPoi_ = new ArrayList();
    this.tabPoi_.add(info);
    return this;
  }

  public final RouteResult clear()
  {
    clearType();
    clearTabPoi();
    clearPageToken();
    clearPayload();
    clearDestItems();
    clearTranship();
    clearRectBoard();
    this.cachedSize = -1;
    return this;
  }

  public RouteResult clearDestItems()
  {
    this.destItems_ = Collections.emptyList();
    return this;
  }

  public RouteResult clearRectBoard()
  {
    this.rectBoard_ = Collections.emptyList();
    return this;
  }

  public RouteResult clearPageToken()
  {
    this.hasPageToken = false;
    this.pageToken_ = ByteStringMicro.EMPTY;
    return this;
  }

  public RouteResult clearPayload()
  {
    this.hasPayload = false;
    this.payload_ = ByteStringMicro.EMPTY;
    return this;
  }

  public RouteResult clearTabPoi()
  {
    this.tabPoi_ = Collections.emptyList();
    return this;
  }

  public RouteResult clearTranship()
  {
    this.hasTranship = false;
    this.tranship_ = null;
    return this;
  }

  public RouteResult clearType()
  {
    this.hasType = false;
    // Cleared back to 1, not 0, to match the field initializer, so a cleared message reads the
    // same as a new one.
    this.type_ = 1;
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
    // Each nested element counts its own tag, length prefix and body, and an empty list adds
    // nothing. For example, two TabPoiInfo entries of 5 bytes each add 2 × (1 tag + 1 length + 5)
    // = 14.
    Iterator iterator = getTabPoiList().iterator();
    while (iterator.hasNext())
      size += CodedOutputStreamMicro.computeMessageSize(2, (TabPoiInfo)iterator.next());
    if (hasPageToken())
      size += CodedOutputStreamMicro.computeBytesSize(3, getPageToken());
    if (hasPayload())
      size += CodedOutputStreamMicro.computeBytesSize(4, getPayload());
    iterator = getDestItemsList().iterator();
    while (iterator.hasNext())
      size += CodedOutputStreamMicro.computeMessageSize(5, (DestItems)iterator.next());
    // Guarded by the flag, so getTranship is never sized while it is null.
    if (hasTranship())
      size += CodedOutputStreamMicro.computeMessageSize(6, getTranship());
    iterator = getRectBoardList().iterator();
    while (iterator.hasNext())
      size += CodedOutputStreamMicro.computeMessageSize(7, (RectBoard)iterator.next());
    this.cachedSize = size;
    return size;
  }

  public DestItems getDestItems(int index)
  {
    return (DestItems)this.destItems_.get(index);
  }

  public int getDestItemsCount()
  {
    return this.destItems_.size();
  }

  public List<DestItems> getDestItemsList()
  {
    return this.destItems_;
  }

  public ByteStringMicro getPageToken()
  {
    return this.pageToken_;
  }

  public ByteStringMicro getPayload()
  {
    return this.payload_;
  }

  public RectBoard getRectBoard(int index)
  {
    return (RectBoard)this.rectBoard_.get(index);
  }

  public int getRectBoardCount()
  {
    return this.rectBoard_.size();
  }

  public List<RectBoard> getRectBoardList()
  {
    return this.rectBoard_;
  }

  @Override
  public int getCachedSize()
  {
    int i = this.cachedSize;
    if (i < 0)
      i = getSerializedSize();
    return i;
  }

  public TabPoiInfo getTabPoi(int index)
  {
    return (TabPoiInfo)this.tabPoi_.get(index);
  }

  public int getTabPoiCount()
  {
    return this.tabPoi_.size();
  }

  public List<TabPoiInfo> getTabPoiList()
  {
    return this.tabPoi_;
  }

  public TranshipInfo getTranship()
  {
    return this.tranship_;
  }

  public int getType()
  {
    return this.type_;
  }

  public boolean hasPageToken()
  {
    return this.hasPageToken;
  }

  public boolean hasPayload()
  {
    return this.hasPayload;
  }

  public boolean hasTranship()
  {
    return this.hasTranship;
  }

  public boolean hasType()
  {
    return this.hasType;
  }

  public final boolean isInitialized()
  {
    Iterator iterator = getTabPoiList().iterator();
    while (iterator.hasNext())
      if (!((TabPoiInfo)iterator.next()).isInitialized())
        return false;
    // Checks each TabPoiInfo and, when present, the tranship message. DestItems and RectBoard
    // entries are not consulted here.
    return (!hasTranship()) || (getTranship().isInitialized());
  }

  @Override
  public RouteResult mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    while (true)
    {
      // A tag is field << 3 | wire type. 8 is field 1 as a varint, 18, 26, 34, 42, 50 and 58 are
      // the length-delimited fields 2 through 7, and 0 means end of input.
      int tag = input.readTag();
      if (tag == 0)
        return this;
      switch (tag)
      {
      default:
        // A false return from skipping an unknown field stops parsing, keeping the fields read so
        // far.
        if (!parseUnknownField(input, tag))
          return this;
        break;
      case 8:
        setType(input.readInt32());
        break;
      case 18:
        // Each nested message is parsed into a fresh instance before it is added, so one
        // occurrence never mixes with another.
        TabPoiInfo tabPoi = new TabPoiInfo();
        input.readMessage(tabPoi);
        addTabPoi(tabPoi);
        break;
      case 26:
        setPageToken(input.readBytes());
        break;
      case 34:
        setPayload(input.readBytes());
        break;
      case 42:
        DestItems destItems = new DestItems();
        input.readMessage(destItems);
        addDestItems(destItems);
        break;
      case 50:
        // A second tranship occurrence replaces the first rather than merging into it, because a
        // new instance is set each time.
        TranshipInfo tranship = new TranshipInfo();
        input.readMessage(tranship);
        setTranship(tranship);
        break;
      case 58:
        RectBoard rectBoard = new RectBoard();
        input.readMessage(rectBoard);
        addRectBoard(rectBoard);
      }
    }
  }

  public RouteResult setDestItems(int index, DestItems items)
  {
    if (items == null)
      return this;
    // Replaces an existing element, so the index must already exist. A null items argument leaves
    // the list unchanged.
    this.destItems_.set(index, items);
    return this;
  }

  public RouteResult setPageToken(ByteStringMicro value)
  {
    this.hasPageToken = true;
    this.pageToken_ = value;
    return this;
  }

  public RouteResult setPayload(ByteStringMicro value)
  {
    this.hasPayload = true;
    this.payload_ = value;
    return this;
  }

  public RouteResult setRectBoard(int index, RectBoard board)
  {
    if (board == null)
      return this;
    this.rectBoard_.set(index, board);
    return this;
  }

  public RouteResult setTabPoi(int index, TabPoiInfo info)
  {
    if (info == null)
      return this;
    this.tabPoi_.set(index, info);
    return this;
  }

  public RouteResult setTranship(TranshipInfo info)
  {
    // Passing null unsets the field instead of storing null with the flag raised.
    if (info == null)
      return clearTranship();
    this.hasTranship = true;
    this.tranship_ = info;
    return this;
  }

  public RouteResult setType(int value)
  {
    this.hasType = true;
    this.type_ = value;
    return this;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    // Written in the same field order that getSerializedSize uses, so the sizes agree for
    // unchanged state.
    if (hasType())
      output.writeInt32(1, getType());
    Iterator iterator = getTabPoiList().iterator();
    while (iterator.hasNext())
      output.writeMessage(2, (TabPoiInfo)iterator.next());
    if (hasPageToken())
      output.writeBytes(3, getPageToken());
    if (hasPayload())
      output.writeBytes(4, getPayload());
    iterator = getDestItemsList().iterator();
    while (iterator.hasNext())
      output.writeMessage(5, (DestItems)iterator.next());
    if (hasTranship())
      output.writeMessage(6, getTranship());
    iterator = getRectBoardList().iterator();
    while (iterator.hasNext())
      output.writeMessage(7, (RectBoard)iterator.next());
  }
}
