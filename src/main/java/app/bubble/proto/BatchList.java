/*
 * Wraps a repeated list of ServerMessage updates as field 1, stored in updates and exposed through
 * the update accessors. mergeFrom decodes each length-delimited occurrence into a new
 * ServerMessage and appends it with addUpdate. getSerializedSize and writeTo walk the list in the
 * same order, the former caching its total for getCachedSize. isInitialized is the only check that
 * looks into the contained messages.
 */
package app.bubble.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BatchList extends com.google.protobuf.micro.MessageMicro {
  public BatchList() {}

  public static final int  ITEM_TAG                    =  1;
  /**
   * The field is named updates while its tag constant is ITEM_TAG; both denote field 1. It starts
   * as the immutable empty list until addUpdate creates an ArrayList.
   */
  private List<app.bubble.proto.ServerMessage> updates               = Collections.emptyList();
  private int cachedSize                               = -1;

  public static app.bubble.proto.BatchList parseFrom(final com.google.protobuf.micro.CodedInputStreamMicro input)
      throws java.io.IOException {
    return new app.bubble.proto.BatchList().mergeFrom(input);
  }

  public static app.bubble.proto.BatchList parseFromBytes(final byte[] data)
      throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
    return (app.bubble.proto.BatchList) new app.bubble.proto.BatchList().mergeFrom(data);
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
    for (app.bubble.proto.ServerMessage element : getUpdateList()) {
      // Each update adds its field-1 tag, length prefix and nested size; an empty list gives 0.
      size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(1, element);
    }
    cachedSize = size;
    return size;
  }

  @Override
  public void writeTo (final com.google.protobuf.micro.CodedOutputStreamMicro output)
           throws java.io.IOException {
    for (app.bubble.proto.ServerMessage element : getUpdateList()) {
      output.writeMessage(1, element);
    }
  }

  public app.bubble.proto.BatchList addUpdate (final app.bubble.proto.ServerMessage value) {
    if (value == null) {
      return this;
    }
    // Also true for an emptied ArrayList, in which case a fresh one simply replaces it.
    if (updates.isEmpty()) {
      updates = new ArrayList<app.bubble.proto.ServerMessage>();
    }
    updates.add(value);
    return this;
  }

  public final app.bubble.proto.BatchList clear() {
    clearUpdates();
    cachedSize = -1;
    return this;
  }

  public app.bubble.proto.BatchList clearUpdates() {
    updates = Collections.emptyList();
    return this;
  }

  public app.bubble.proto.ServerMessage getUpdate (final int index) {
    return updates.get(index);
  }

  public int getUpdateCount() {
    return updates.size();
  }

  public java.util.List<app.bubble.proto.ServerMessage> getUpdateList() {
    return updates;
  }

  /**
   * Scans in list order and returns false at the first update whose headerInitialized is false; an
   * empty list is always initialized.
   */
  public final boolean isInitialized() {
    // Every contained message must be initialized as well.
    for (app.bubble.proto.ServerMessage element : getUpdateList()) {
      if (!element.headerInitialized()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public app.bubble.proto.BatchList mergeFrom (final com.google.protobuf.micro.CodedInputStreamMicro input)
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
        // Tag 10 = 1 << 3 | 2: field 1 as a length-delimited nested ServerMessage.
        case 10 : {
          final app.bubble.proto.ServerMessage item = new app.bubble.proto.ServerMessage();
          input.readMessage(item);
          addUpdate(item);
          break;
        }
      }
    }
  }

  public app.bubble.proto.BatchList setUpdate (final int index, final app.bubble.proto.ServerMessage value) {
    if (value == null) {
      return this;
    }
    // Replaces in place; the index must already exist, and on the immutable default list no set is
    // possible.
    updates.set(index, value);
    return this;
  }
}
