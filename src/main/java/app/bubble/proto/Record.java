/*
 * Describes a message with two optional string fields, name (field 1) and label (field 2), plus a
 * repeated list of nested Entry messages (field 3), each Entry carrying two optional integers and
 * an optional string. Every optional field pairs a value with a has-flag: setters raise the flag,
 * clear methods drop it and restore the default, and only flagged fields are sized and written, so
 * a field explicitly set to its default value is still emitted. Size computation and writing visit
 * fields in the same order, and each getSerializedSize stores its result in cachedSize for
 * getCachedSize. mergeFrom loops over tags, routing known ones to setters or addEntry and handing
 * others to parseUnknownField.
 */
package app.bubble.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Record extends com.google.protobuf.micro.MessageMicro {
  public Record() {}

  public static final int  NAME_TAG                  =  1;
  /**
   * Tracks whether name was set, independent of its value; hasName reads it and serialization
   * skips the field while it is false.
   */
  private boolean hasName;
  private String name                 = "";
  public static final int  LABEL_TAG                 =  2;
  private boolean hasLabel;
  private String label                = "";
  public static final int  ENTRY_TAG                 =  3;
  /**
   * Immutable empty list until addEntry creates an ArrayList, so setEntry needs the index of an
   * entry already added.
   */
  private List<app.bubble.proto.Record.Entry> entries              = Collections.emptyList();
  private int cachedSize               = -1;

  public static app.bubble.proto.Record parseFrom(final com.google.protobuf.micro.CodedInputStreamMicro input)
      throws java.io.IOException {
    return new app.bubble.proto.Record().mergeFrom(input);
  }

  public static app.bubble.proto.Record parseFromBytes(final byte[] data)
      throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
    return (app.bubble.proto.Record) new app.bubble.proto.Record().mergeFrom(data);
  }

  public app.bubble.proto.Record setEntry (final int index, final app.bubble.proto.Record.Entry value) {
    if (value == null) {
      return this;
    }
    // The index must refer to an existing entry; the list is not grown here.
    entries.set(index, value);
    return this;
  }

  public app.bubble.proto.Record setLabel (final String value) {
    // The flag is raised whatever the value, so the label is serialized from now on until
    // clearLabel is called.
    hasLabel = true;
    label = value;
    return this;
  }

  @Override
  public int getCachedSize () {
    if (cachedSize < 0) {
      getSerializedSize () ;
    }
    return cachedSize;
  }

  @Override
  public int getSerializedSize () {
    int size = 0;
    // Only flagged strings count toward the size, matching writeTo so the cached size equals the
    // bytes written.
    if (hasName()) {
      size += com.google.protobuf.micro.CodedOutputStreamMicro.computeStringSize(1, getName());
    }

    if (hasLabel()) {
      size += com.google.protobuf.micro.CodedOutputStreamMicro.computeStringSize(2, getLabel());
    }

    for (app.bubble.proto.Record.Entry element : getEntryList()) {
      size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(3, element);
    }
    cachedSize = size;
    return size;
  }

  @Override
  public void writeTo (final com.google.protobuf.micro.CodedOutputStreamMicro output)
           throws java.io.IOException {
    if (hasName()) {
      output.writeString(1, getName());
    }

    if (hasLabel()) {
      output.writeString(2, getLabel());
    }

    for (app.bubble.proto.Record.Entry element : getEntryList()) {
      output.writeMessage(3, element);
    }
  }

  public app.bubble.proto.Record addEntry (final app.bubble.proto.Record.Entry value) {
    if (value == null) {
      return this;
    }
    if (entries.isEmpty()) {
      entries = new ArrayList<app.bubble.proto.Record.Entry>();
    }
    entries.add(value);
    return this;
  }

  public final app.bubble.proto.Record clear() {
    clearName();
    clearLabel();
    clearEntries();
    // The individual clear methods leave cachedSize alone, so it is reset here to force
    // recomputation on the next getCachedSize.
    cachedSize = -1;
    return this;
  }

  public app.bubble.proto.Record clearName() {
    hasName = false;
    name = "";
    return this;
  }

  public app.bubble.proto.Record clearEntries() {
    entries = Collections.emptyList();
    return this;
  }

  public app.bubble.proto.Record clearLabel() {
    hasLabel = false;
    label = "";
    return this;
  }

  public String getName() {
    return name;
  }

  public app.bubble.proto.Record.Entry getEntry (final int index) {
    return entries.get(index);
  }

  public int getEntryCount() {
    return entries.size();
  }

  public java.util.List<app.bubble.proto.Record.Entry> getEntryList() {
    return entries;
  }

  public String getLabel() {
    return label;
  }

  public boolean hasName() {
    return hasName;
  }

  public boolean hasLabel() {
    return hasLabel;
  }

  public final boolean isInitialized() {
    return true;
  }

  @Override
  public app.bubble.proto.Record mergeFrom (final com.google.protobuf.micro.CodedInputStreamMicro input)
             throws java.io.IOException {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        case 0: { // End of input.
          return this;
        }
        default: {
          // A false return from parseUnknownField ends parsing just like tag 0.
          if (!parseUnknownField(input, tag)) { // Done
            return this;
          }
          break;
        }
        // Tag 10 is field 1, wire type 2 (1 << 3 | 2); 18 and 26 follow the same rule for fields 2
        // and 3.
        case 10 : {
          setName(input.readString());
          break;
        }
        case 18 : {
          setLabel(input.readString());
          break;
        }
        // Each entry is read into a new Entry object and appended, so repeated occurrences
        // accumulate in arrival order.
        case 26 : {
          final app.bubble.proto.Record.Entry item = new app.bubble.proto.Record.Entry();
          input.readMessage(item);
          addEntry(item);
          break;
        }
      }
    }
  }

  public app.bubble.proto.Record setName (final String value) {
    hasName = true;
    name = value;
    return this;
  }

  /**
   * Nested message for field 3 of Record: id and count are integer fields 1 and 2, text is string
   * field 3, each guarded by its own has-flag like the outer fields.
   */
  public static final class Entry extends com.google.protobuf.micro.MessageMicro {
    public Entry() {}

    public static final int  ID_TAG                    =  1;
    private boolean hasId;
    private int id                      = 0;
    public static final int  COUNT_TAG                 =  2;
    private boolean hasCount;
    private int count                   = 0;
    public static final int  TEXT_TAG                  =  3;
    private boolean hasText;
    private String text                 = "";
    /**
     * Separate from Record's cachedSize; -1 means this entry's size has not been computed.
     */
    private int cachedSize              = -1;

    public static app.bubble.proto.Record.Entry parseFrom(final com.google.protobuf.micro.CodedInputStreamMicro input)
        throws java.io.IOException {
      return new app.bubble.proto.Record.Entry().mergeFrom(input);
    }

    public static app.bubble.proto.Record.Entry parseFromBytes(final byte[] data)
        throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
      return (app.bubble.proto.Record.Entry) new app.bubble.proto.Record.Entry().mergeFrom(data);
    }

    @Override
    public int getCachedSize () {
      if (cachedSize < 0) {
        getSerializedSize () ;
      }
      return cachedSize;
    }

    @Override
    public int getSerializedSize () {
      int size = 0;
      // Integers contribute only when flagged; text uses the string size rule for field 3.
      if (hasId()) {
        size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(1, getId());
      }

      if (hasCount()) {
        size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(2, getCount());
      }

      if (hasText()) {
        size += com.google.protobuf.micro.CodedOutputStreamMicro.computeStringSize(3, getText());
      }
      cachedSize = size;
      return size;
    }

    @Override
    public void writeTo (final com.google.protobuf.micro.CodedOutputStreamMicro output)
             throws java.io.IOException {
      // Fields are written in the same id, count, text order that getSerializedSize sums.
      if (hasId()) {
        output.writeInt32(1, getId());
      }

      if (hasCount()) {
        output.writeInt32(2, getCount());
      }

      if (hasText()) {
        output.writeString(3, getText());
      }
    }

    public final app.bubble.proto.Record.Entry clear() {
      clearId();
      clearCount();
      clearText();
      // Reset here because the individual clear methods do not touch the cached size.
      cachedSize = -1;
      return this;
    }

    public app.bubble.proto.Record.Entry clearCount() {
      hasCount = false;
      count = 0;
      return this;
    }

    public app.bubble.proto.Record.Entry clearText() {
      hasText = false;
      text = "";
      return this;
    }

    public app.bubble.proto.Record.Entry clearId() {
      hasId = false;
      id = 0;
      return this;
    }

    public int getCount() {
      return count;
    }

    public String getText() {
      return text;
    }

    public int getId() {
      return id;
    }

    public boolean hasCount() {
      return hasCount;
    }

    public boolean hasText() {
      return hasText;
    }

    public boolean hasId() {
      return hasId;
    }

    public final boolean isInitialized() {
      return true;
    }

    @Override
    public app.bubble.proto.Record.Entry mergeFrom (final com.google.protobuf.micro.CodedInputStreamMicro input)
               throws java.io.IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0: { // End of input.
            return this;
          }
          default: {
            if (!parseUnknownField(input, tag)) { // Done
              return this;
            }
            break;
          }
          // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint; tag 16 is field 2 the same
          // way (2 << 3 | 0).
          case 8 : {
            setId(input.readInt32());
            break;
          }
          case 16 : {
            setCount(input.readInt32());
            break;
          }
          // Tag 26 is field 3, wire type 2 (3 << 3 | 2), the length-delimited text string.
          case 26 : {
            setText(input.readString());
            break;
          }
        }
      }
    }

    public app.bubble.proto.Record.Entry setCount (final int value) {
      hasCount = true;
      count = value;
      return this;
    }

    public app.bubble.proto.Record.Entry setText (final String value) {
      hasText = true;
      text = value;
      return this;
    }

    public app.bubble.proto.Record.Entry setId (final int value) {
      hasId = true;
      id = value;
      return this;
    }
  }
}
