/*
 * Holds a message with optional title and label strings and a repeated field of nested Item
 * messages, and converts both to and from the protobuf micro wire format. Title, label and the
 * Item fields use presence flags, while the list has none: an empty list means field 3 is absent,
 * and each element is written and read as its own field-3 entry in list order.
 */
package app.proto;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;

public final class Batch extends MessageMicro {
  public static final int TITLE_FIELD_NUMBER = 1;
  private boolean titleSet;
  private String title = "";

  public static final int LABEL_FIELD_NUMBER = 2;
  private boolean labelSet;
  private String label = "";

  public static final int ITEMS_FIELD_NUMBER = 3;
  /**
   * Starts as the shared immutable empty list and is replaced by an ArrayList on the first
   * addItem; clearItems restores the shared list.
   */
  private java.util.List<Item> items = java.util.Collections.emptyList();

  // -1 until the serialized size has been computed
  private int cachedSize = -1;

  public String getTitle() { return title; }
  public Batch setTitle(String v) { titleSet = true; title = v; return this; }
  public boolean hasTitle() { return titleSet; }
  public Batch clearTitle() { titleSet = false; title = ""; return this; }

  public Item getItem(int i) { return items.get(i); }
  public int getItemCount() { return items.size(); }
  /**
   * Returns the stored list itself, so while no item has been added it is the immutable empty
   * list.
   */
  public java.util.List<Item> getItemList() { return items; }
  public Batch addItem(Item v) {
    // Null items are ignored without error, so addItem and setItem never put null in the list.
    if (v == null) return this;
    // the shared empty list is immutable, so switch to a mutable one first
    if (items.isEmpty()) items = new java.util.ArrayList<Item>();
    items.add(v); return this;
  }
  /**
   * Replaces an existing index only and never grows the list; an index outside the list makes the
   * list's set method throw.
   */
  public Batch setItem(int i, Item v) {
    if (v == null) return this;
    items.set(i, v); return this;
  }
  public Batch clearItems() { items = java.util.Collections.emptyList(); return this;}

  public String getLabel() { return label; }
  public Batch setLabel(String v) { labelSet = true; label = v; return this; }
  public boolean hasLabel() { return labelSet; }
  public Batch clearLabel() { labelSet = false; label = ""; return this; }

  @Override
  public int getCachedSize() {
    if (cachedSize < 0) getSerializedSize();
    return cachedSize;
  }

  @Override
  public int getSerializedSize() {
    int size = 0;
    if (hasTitle()) size += CodedOutputStreamMicro.computeStringSize(1, getTitle());
    if (hasLabel()) size += CodedOutputStreamMicro.computeStringSize(2, getLabel());
    // One term per item, each counting the tag, the length prefix and the item's own serialized
    // size; two items of 3 bytes each add 2 × (1 + 1 + 3) = 10.
    for (Item x : items) size += CodedOutputStreamMicro.computeMessageSize(3, x);
    cachedSize = size; return size;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro out) throws java.io.IOException {
    if (hasTitle()) out.writeString(1, getTitle());
    if (hasLabel()) out.writeString(2, getLabel());
    // Items are written in list order, each as a separate field-3 entry, matching the per-item
    // terms above.
    for (Item x : items) out.writeMessage(3, x);
  }

  @Override
  public Batch mergeFrom(CodedInputStreamMicro in) throws java.io.IOException {
    while(true) {
      int tag = in.readTag();
      if (tag == 0) return this;
      switch (tag) {
        case 10: setTitle(in.readString()); break;
        case 18: setLabel(in.readString()); break;
        // Each field-3 entry becomes a new Item appended to the list, so parsing into a populated
        // batch adds to its items instead of replacing them.
        case 26: { Item item = new Item(); in.readMessage(item); addItem(item); break; }
        default:
          if (!parseUnknownField(in, tag)) return this;
      }
    }
  }

  public static Batch parseFrom(CodedInputStreamMicro in) throws java.io.IOException {
    return new Batch().mergeFrom(in);
  }
  public static Batch parseFrom(byte[] buf) throws InvalidProtocolBufferMicroException {
    return (Batch) new Batch().mergeFrom(buf);
  }

  public final Batch clear() {
    // clearItems swaps back to the shared empty list, and the stored size is reset because every
    // field affects it.
    clearTitle(); clearItems(); clearLabel();
    cachedSize = -1; return this;
  }

  public final boolean isInitialized() { return true; }

  /**
   * Element type of the items list, with optional weight, count and note, encoded the same way as
   * the outer message and caching its own size separately.
   */
  public static final class Item extends MessageMicro {
    public static final int WEIGHT_FIELD_NUMBER = 1;
    private boolean weightSet;
    private int weight = 0;

    public static final int COUNT_FIELD_NUMBER = 2;
    private boolean countSet;
    private int count = 0;

    public static final int NOTE_FIELD_NUMBER = 3;
    private boolean noteSet;
    private String note = "";

    // -1 until the serialized size has been computed
    private int cachedSize = -1;

    public int getWeight() { return weight; }
    public Item setWeight(int v) { weightSet = true; weight = v; return this; }
    public boolean hasWeight() { return weightSet; }
    public Item clearWeight() { weightSet = false; weight = 0; return this; }

    public int getCount() { return count; }
    public Item setCount(int v) { countSet = true; count = v; return this; }
    public boolean hasCount() { return countSet; }
    public Item clearCount() { countSet = false; count = 0; return this; }

    public String getNote() { return note; }
    public Item setNote(String v) { noteSet = true; note = v; return this; }
    public boolean hasNote() { return noteSet; }
    public Item clearNote() { noteSet = false; note = ""; return this; }

    @Override
    public int getCachedSize() {
      if (cachedSize < 0) getSerializedSize();
      return cachedSize;
    }

    @Override
    public int getSerializedSize() {
      int size = 0;
      // Counts tag and value of each present field; the note adds its tag, length prefix and UTF-8
      // bytes.
      if (hasWeight()) size += CodedOutputStreamMicro.computeInt32Size(1, getWeight());
      if (hasCount()) size += CodedOutputStreamMicro.computeInt32Size(2, getCount());
      if (hasNote()) size += CodedOutputStreamMicro.computeStringSize(3, getNote());
      cachedSize = size; return size;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro out) throws java.io.IOException {
      if (hasWeight()) out.writeInt32(1, getWeight());
      if (hasCount()) out.writeInt32(2, getCount());
      if (hasNote()) out.writeString(3, getNote());
    }

    @Override
    public Item mergeFrom(CodedInputStreamMicro in) throws java.io.IOException {
      while(true) {
        int tag = in.readTag();
        if (tag == 0) return this;
        switch (tag) {
          // 8 and 16 are fields 1 and 2 with wire type 0, and 26 is field 3 with wire type 2; a
          // field seen twice keeps its last value.
          case 8: setWeight(in.readInt32()); break;
          case 16: setCount(in.readInt32()); break;
          case 26: setNote(in.readString()); break;
          default:
            if (!parseUnknownField(in, tag)) return this;
        }
      }
    }

    public static Item parseFrom(CodedInputStreamMicro in) throws java.io.IOException {
      return new Item().mergeFrom(in);
    }
    public static Item parseFrom(byte[] buf) throws InvalidProtocolBufferMicroException {
      return (Item) new Item().mergeFrom(buf);
    }

    public final Item clear() {
      clearWeight(); clearCount(); clearNote();
      cachedSize = -1; return this;
    }

    public final boolean isInitialized() { return true; }
  }
}
