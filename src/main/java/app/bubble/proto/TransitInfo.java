/*
 * Holds a repeated list of SegmentStep messages as field 1 and serializes it with the micro
 * protobuf runtime. mergeFrom reads tags until the input ends and appends each decoded step
 * through addItem. writeTo and getSerializedSize walk the same list in the same order.
 * getSerializedSize stores its total in cachedSize, which getCachedSize reuses, so the cached
 * figure reflects the list as of the last size computation.
 */
package app.bubble.proto;

import java.util.Collections;
import java.util.List;

public final class TransitInfo extends com.google.protobuf.micro.MessageMicro {
  public TransitInfo() {}

  public static final int  ITEM_TAG                    =  1;
  /**
   * Begins as the immutable Collections.emptyList(); addItem swaps in an ArrayList on the first
   * add, so setItem on an instance with no items throws instead of storing.
   */
  private List<app.bubble.proto.SegmentStep> items                  = Collections.emptyList();
  /**
   * A value of -1 marks that no size has been computed yet; getCachedSize uses it to decide
   * whether to run getSerializedSize.
   */
  private int cachedSize                               = -1;

  public static app.bubble.proto.TransitInfo parseFrom(final com.google.protobuf.micro.CodedInputStreamMicro input)
      throws java.io.IOException {
    return new app.bubble.proto.TransitInfo().mergeFrom(input);
  }

  public static app.bubble.proto.TransitInfo parseFromBytes(final byte[] data)
      throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
    return (app.bubble.proto.TransitInfo) new app.bubble.proto.TransitInfo().mergeFrom(data);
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
    for (app.bubble.proto.SegmentStep element : getItemList()) {
      size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(1, element);
    }
    cachedSize = size;
    return size;
  }

  @Override
  public void writeTo (final com.google.protobuf.micro.CodedOutputStreamMicro output)
           throws java.io.IOException {
    for (app.bubble.proto.SegmentStep element : getItemList()) {
      output.writeMessage(1, element);
    }
  }

  public app.bubble.proto.TransitInfo addItem (final app.bubble.proto.SegmentStep value) {
    if (value == null) {
      return this;
    }
    // An empty list here may be the immutable default, so a mutable ArrayList is created before
    // adding.
    if (items.isEmpty()) {
      items = new java.util.ArrayList<app.bubble.proto.SegmentStep>();
    }
    items.add(value);
    return this;
  }

  public final app.bubble.proto.TransitInfo clear() {
    clearItems();
    cachedSize = -1;
    return this;
  }

  public app.bubble.proto.TransitInfo clearItems() {
    items = Collections.emptyList();
    return this;
  }

  public app.bubble.proto.SegmentStep getItem (final int index) {
    return items.get(index);
  }

  public int getItemCount() {
    return items.size();
  }

  /**
   * Returns the backing list itself, so callers see later additions, and the default empty list
   * cannot be modified through it.
   */
  public java.util.List<app.bubble.proto.SegmentStep> getItemList() {
    return items;
  }

  public final boolean isInitialized() {
    return true;
  }

  @Override
  public app.bubble.proto.TransitInfo mergeFrom (final com.google.protobuf.micro.CodedInputStreamMicro input)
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
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a length-delimited SegmentStep
        // that is decoded into a fresh instance and appended.
        case 10 : {
          final app.bubble.proto.SegmentStep item = new app.bubble.proto.SegmentStep();
          input.readMessage(item);
          addItem(item);
          break;
        }
      }
    }
  }

  public app.bubble.proto.TransitInfo setItem (final int index, final app.bubble.proto.SegmentStep value) {
    if (value == null) {
      return this;
    }
    items.set(index, value);
    return this;
  }
}
