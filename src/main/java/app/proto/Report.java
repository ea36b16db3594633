/*
 * Holds one protocol buffer message with fifteen fields. Each single-valued field has a has-flag,
 * and the three repeated fields (samples, tags, aliases) are lists that start as the shared empty
 * list and become an ArrayList on the first add. Setters mark a field present and return this for
 * chaining. Clear methods reset both the flag and the value. getSerializedSize() sums the encoded
 * size of every present field and caches it for getCachedSize(). writeTo emits the same fields in
 * the same ascending order, and mergeFrom reads tagged fields back through the same setters and
 * adders. hasAllRequired checks six fields here and also recurses into detail and each Sample.
 */
package app.proto;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.google.protobuf.micro.MessageMicro;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Report extends MessageMicro {

  // -----------------------------------------------------------------
  // Field numbers
  // -----------------------------------------------------------------
  public static final int TYPE_FIELD_NUMBER   =  1;
  public static final int NAME_FIELD_NUMBER   =  2;
  public static final int DATA_FIELD_NUMBER   =  3;
  public static final int DETAIL_FIELD_NUMBER  = 4;
  /**
   * Numbers 5 and 6 are not assigned. The case labels in mergeFrom are these numbers times 8 plus
   * the wire type, so changing a number here also means changing its label there and its calls in
   * getSerializedSize() and writeTo.
   */
  public static final int SAMPLE_FIELD_NUMBER  = 7;
  public static final int LEVEL_FIELD_NUMBER   = 8;
  public static final int TITLE_FIELD_NUMBER   = 9;
  public static final int SIZE_FIELD_NUMBER    = 10;
  public static final int RANK_FIELD_NUMBER    = 11;
  public static final int CODE_FIELD_NUMBER    = 12;
  public static final int HINT_FIELD_NUMBER    = 13;
  public static final int SOURCE_FIELD_NUMBER  = 14;
  public static final int TAG_FIELD_NUMBER     = 15;
  public static final int COMMENT_FIELD_NUMBER = 16;
  public static final int ALIAS_FIELD_NUMBER   = 17;

  // -----------------------------------------------------------------
  // Fields
  // -----------------------------------------------------------------
  private boolean hasType;                                             // 1
  private int type = 0;
  /**
   * Each has-flag records whether the value beside it was set, so a field set to its default 0 or
   * "" is still sized and written. When the flag is false, the getter returns the initial value
   * shown here.
   */
  private boolean hasName;                                             // 2
  private String name = "";
  private boolean hasData;                                             // 3
  /**
   * clearData restores this same initial value, so a cleared Report and a new one hold the same
   * data object.
   */
  private ByteStringMicro data = ByteStringMicro.EMPTY;
  private boolean hasDetail;                                           // 4
  private LocationRecord detail = null;
  /**
   * Starts as the immutable shared empty list. addSample swaps in an ArrayList on the first add,
   * and clearSamples swaps the shared list back, so elements can only be stored after an add.
   */
  private List<Sample> samples = Collections.emptyList();     // 7
  private boolean hasLevel;                                            // 8
  private int level = 0;
  private boolean hasTitle;                                            // 9
  private String title = "";
  private boolean hasSize;                                             // 10
  private int size = 0;
  private boolean hasRank;                                             // 11
  private int rank = 0;
  private boolean hasCode;                                             // 12
  private String code = "";
  private boolean hasHint;                                             // 13
  private String hint = "";
  private boolean hasSource;                                           // 14
  private String source = "";
  private List<String> tags = Collections.emptyList();         // 15
  private boolean hasComment;                                          // 16
  private String comment = "";
  private List<String> aliases = Collections.emptyList();      // 17

  /**
   * -1 means not yet computed. Only clear() resets it to -1, and getSerializedSize() overwrites it.
   * The setters and adders leave it unchanged, so getCachedSize() returns whatever the last
   * getSerializedSize() call stored.
   */
  private int cachedSize = -1;

  // -----------------------------------------------------------------
  // Type
  // -----------------------------------------------------------------
  public boolean hasType() { return hasType; }
  public int getType() { return type; }
  /**
   * Setters store the value with no range check and return this so calls can be chained.
   */
  public Report setType(int value) {
    hasType = true;
    type = value;
    return this;
  }
  public Report clearType() {
    hasType = false;
    type = 0;
    return this;
  }

  // -----------------------------------------------------------------
  // Name
  // -----------------------------------------------------------------
  public boolean hasName() { return hasName; }
  public String getName() { return name; }
  /**
   * The string setters store the value as given, null included. Only the repeated-string adders
   * and setters reject null.
   */
  public Report setName(String value) {
    hasName = true;
    name = value;
    return this;
  }
  public Report clearName() {
    hasName = false;
    name = "";
    return this;
  }

  // -----------------------------------------------------------------
  // Data
  // -----------------------------------------------------------------
  public boolean hasData() { return hasData; }
  public ByteStringMicro getData() { return data; }
  public Report setData(ByteStringMicro value) {
    hasData = true;
    data = value;
    return this;
  }
  public Report clearData() {
    hasData = false;
    data = ByteStringMicro.EMPTY;
    return this;
  }

  // -----------------------------------------------------------------
  // Detail (LocationRecord)
  // -----------------------------------------------------------------
  public boolean hasDetail() { return hasDetail; }
  public LocationRecord getDetail() { return detail; }
  public Report setDetail(LocationRecord value) {
    // Passing null clears the field instead of storing it. This keeps detail non-null whenever
    // hasDetail is true, which hasAllRequired depends on.
    if (value == null) return clearDetail();
    hasDetail = true;
    detail = value;
    return this;
  }
  public Report clearDetail() {
    hasDetail = false;
    detail = null;
    return this;
  }

  // -----------------------------------------------------------------
  // Sample (repeated)
  // -----------------------------------------------------------------
  public List<Sample> getSamples() { return samples; }
  public int getSampleCount() { return samples.size(); }
  public Sample getSample(int i) { return samples.get(i); }

  /**
   * A null value is ignored silently. i must index an element that already exists, because the
   * list's own set call does the bounds check.
   */
  public Report setSample(int i, Sample value) {
    if (value == null) return this;
    samples.set(i, value);
    return this;
  }

  public Report addSample(Sample value) {
    if (value == null) return this;
    // The empty test also covers the first add after clearSamples, when the field again points at
    // the shared immutable list.
    if (samples.isEmpty()) {
      samples = new ArrayList<Sample>();
    }
    samples.add(value);
    return this;
  }

  /**
   * Swaps in the shared empty list instead of emptying the old one, so a list a caller got earlier
   * from getSamples keeps its elements.
   */
  public Report clearSamples() {
    samples = Collections.emptyList();
    return this;
  }

  // -----------------------------------------------------------------
  // Level
  // -----------------------------------------------------------------
  public boolean hasLevel() { return hasLevel; }
  public int getLevel() { return level; }
  public Report setLevel(int value) {
    hasLevel = true;
    level = value;
    return this;
  }
  public Report clearLevel() {
    hasLevel = false;
    level = 0;
    return this;
  }

  // -----------------------------------------------------------------
  // Title
  // -----------------------------------------------------------------
  public boolean hasTitle() { return hasTitle; }
  public String getTitle() { return title; }
  public Report setTitle(String value) {
    hasTitle = true;
    title = value;
    return this;
  }
  public Report clearTitle() {
    hasTitle = false;
    title = "";
    return this;
  }

  // -----------------------------------------------------------------
  // Size
  // -----------------------------------------------------------------
  public boolean hasSize() { return hasSize; }
  public int getSize() { return size; }
  public Report setSize(int value) {
    hasSize = true;
    size = value;
    return this;
  }
  public Report clearSize() {
    hasSize = false;
    size = 0;
    return this;
  }

  // -----------------------------------------------------------------
  // Rank
  // -----------------------------------------------------------------
  public boolean hasRank() { return hasRank; }
  public int getRank() { return rank; }
  public Report setRank(int value) {
    hasRank = true;
    rank = value;
    return this;
  }
  public Report clearRank() {
    hasRank = false;
    rank = 0;
    return this;
  }

  // -----------------------------------------------------------------
  // Code
  // -----------------------------------------------------------------
  public boolean hasCode() { return hasCode; }
  public String getCode() { return code; }
  public Report setCode(String value) {
    hasCode = true;
    code = value;
    return this;
  }
  public Report clearCode() {
    hasCode = false;
    code = "";
    return this;
  }

  // -----------------------------------------------------------------
  // Hint
  // -----------------------------------------------------------------
  public boolean hasHint() { return hasHint; }
  public String getHint() { return hint; }
  public Report setHint(String value) {
    hasHint = true;
    hint = value;
    return this;
  }
  public Report clearHint() {
    hasHint = false;
    hint = "";
    return this;
  }

  // -----------------------------------------------------------------
  // Source
  // -----------------------------------------------------------------
  public boolean hasSource() { return hasSource; }
  public String getSource() { return source; }
  public Report setSource(String value) {
    hasSource = true;
    source = value;
    return this;
  }
  public Report clearSource() {
    hasSource = false;
    source = "";
    return this;
  }

  // -----------------------------------------------------------------
  // Tag (repeated string)
  // -----------------------------------------------------------------
  public List<String> getTags() { return tags; }
  public int getTagCount() { return tags.size(); }
  public String getTag(int i) { return tags.get(i); }

  public Report setTag(int i, String value) {
    // getClass() throws NullPointerException for a null value, so a null tag is rejected before
    // the list is touched. addSample, by contrast, just ignores null.
    value.getClass();
    tags.set(i, value);
    return this;
  }

  public Report addTag(String value) {
    value.getClass();
    // As with samples, the first add replaces the shared immutable list with a growable one.
    if (tags.isEmpty()) {
      tags = new ArrayList<String>();
    }
    tags.add(value);
    return this;
  }

  public Report clearTags() {
    tags = Collections.emptyList();
    return this;
  }

  // -----------------------------------------------------------------
  // Comment
  // -----------------------------------------------------------------
  public boolean hasComment() { return hasComment; }
  public String getComment() { return comment; }
  public Report setComment(String value) {
    hasComment = true;
    comment = value;
    return this;
  }
  public Report clearComment() {
    hasComment = false;
    comment = "";
    return this;
  }

  // -----------------------------------------------------------------
  // Alias (repeated string)
  // -----------------------------------------------------------------
  public List<String> getAliases() { return aliases; }
  public int getAliasCount() { return aliases.size(); }
  public String getAlias(int i) { return aliases.get(i); }

  public Report setAlias(int i, String value) {
    // Same null guard as setTag. The index must name an existing alias.
    value.getClass();
    aliases.set(i, value);
    return this;
  }

  public Report addAlias(String value) {
    // Rejects null through getClass(), then grows the list lazily in the same way as addTag.
    value.getClass();
    if (aliases.isEmpty()) {
      aliases = new ArrayList<String>();
    }
    aliases.add(value);
    return this;
  }

  public Report clearAliases() {
    aliases = Collections.emptyList();
    return this;
  }

  // -----------------------------------------------------------------
  // Serialized size
  // -----------------------------------------------------------------
  @Override
  public int getCachedSize() {
    // Uses the cached size if there is one. Otherwise it calls getSerializedSize(), which stores a
    // fresh value in cachedSize.
    if (cachedSize < 0) getSerializedSize();
    return cachedSize;
  }

  @Override
  public int getSerializedSize() {
    // Always recomputes from scratch, adding one term for each present field in the same order
    // writeTo uses. For every field, the size call here must describe the same encoding as the
    // write call in writeTo, or the cached size will not match the bytes written.
    int size = 0;
    if (hasType()) {
      size += CodedOutputStreamMicro.computeUInt32Size(1, getType());
    }
    if (hasName()) {
      size += CodedOutputStreamMicro.computeStringSize(2, getName());
    }
    if (hasData()) {
      size += CodedOutputStreamMicro.computeBytesSize(3, getData());
    }
    if (hasDetail()) {
      size += CodedOutputStreamMicro.computeMessageSize(4, getDetail());
    }
    // Repeated messages have no has-flag. Each element adds its own tagged size, and an empty list
    // adds nothing.
    for (Sample element: getSamples()) {
      size += CodedOutputStreamMicro.computeMessageSize(7, element);
    }
    if (hasLevel()) {
      size += CodedOutputStreamMicro.computeUInt32Size(8, getLevel());
    }
    if (hasTitle()) {
      size += CodedOutputStreamMicro.computeStringSize(9, getTitle());
    }
    if (hasSize()) {
      size += CodedOutputStreamMicro.computeUInt32Size(10, getSize());
    }
    if (hasRank()) {
      size += CodedOutputStreamMicro.computeUInt32Size(11, getRank());
    }
    if (hasCode()) {
      size += CodedOutputStreamMicro.computeStringSize(12, getCode());
    }
    if (hasHint()) {
      size += CodedOutputStreamMicro.computeStringSize(13, getHint());
    }
    if (hasSource()) {
      size += CodedOutputStreamMicro.computeStringSize(14, getSource());
    }
    {
      // computeStringSizeNoTag leaves out the tag, so one tag byte per element is added
      // afterwards. Field 15 with wire type 2 gives tag 15*8+2 = 122, which is below 128 and fits
      // one varint byte. For tags "ab" and "c" this gives (1+2)+(1+1) = 5 data bytes plus 2 tag
      // bytes, 7 in all.
      int dataSize = 0;
      for (String element: getTags()) {
        dataSize += CodedOutputStreamMicro.computeStringSizeNoTag(element);
      }
      size += dataSize;
      size += getTags().size();
    }
    if (hasComment()) {
      size += CodedOutputStreamMicro.computeStringSize(16, getComment());
    }
    {
      int dataSize = 0;
      for (String element: getAliases()) {
        dataSize += CodedOutputStreamMicro.computeStringSizeNoTag(element);
      }
      size += dataSize;
      // Field 17 gives tag 17*8+2 = 138, which is 128 or more and so takes two varint bytes. Each
      // alias therefore adds 2 on top of its untagged string size.
      size += 2 * getAliases().size();
    }
    // Storing the result here is what lets getCachedSize() skip the recomputation on later calls.
    cachedSize = size;
    return size;
  }

  // -----------------------------------------------------------------
  // Parsing
  // -----------------------------------------------------------------
  public static Report parseFrom(CodedInputStreamMicro input) throws IOException {
    // Starts from a new, empty Report, so the result holds only what the stream contains.
    return new Report().mergeFrom(input);
  }

  public static Report parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
    // Goes through MessageMicro's byte-array mergeFrom, whose declared result is not Report, hence
    // the cast back.
    return (Report) new Report().mergeFrom(data);
  }

  @Override
  public Report mergeFrom(CodedInputStreamMicro input) throws IOException {
    // Reads tags until one is 0. Scalar fields already set are overwritten by later values, while
    // repeated fields append, so merging into a filled Report keeps its existing list elements.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Unlisted tags go to parseUnknownField. When it returns false, parsing stops and the
        // fields read so far stay in this Report.
        default: {
          if (!parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Case labels are field number times 8 plus wire type: 8 = 1*8+0 for type, 18 = 2*8+2 for
        // name, and 130 = 16*8+2 for comment.
        case 8: {
          setType(input.readUInt32());
          break;
        }
        case 18: {
          setName(input.readString());
          break;
        }
        case 26: {
          setData(input.readBytes());
          break;
        }
        // A fresh LocationRecord is filled and then replaces any earlier detail, instead of being
        // merged into it.
        case 34: {
          LocationRecord value = new LocationRecord();
          input.readMessage(value);
          setDetail(value);
          break;
        }
        // Each occurrence of tag 58 (7*8+2) adds one more Sample, so samples keep the order they
        // had on the wire.
        case 58: {
          Sample value = new Sample();
          input.readMessage(value);
          addSample(value);
          break;
        }
        case 64: {
          setLevel(input.readUInt32());
          break;
        }
        case 74: {
          setTitle(input.readString());
          break;
        }
        case 80: {
          setSize(input.readUInt32());
          break;
        }
        case 88: {
          setRank(input.readUInt32());
          break;
        }
        case 98: {
          setCode(input.readString());
          break;
        }
        case 106: {
          setHint(input.readString());
          break;
        }
        case 114: {
          setSource(input.readString());
          break;
        }
        // Tags 122 and 138 each append one string per occurrence, matching writeTo's one tagged
        // string per element.
        case 122: {
          addTag(input.readString());
          break;
        }
        case 130: {
          setComment(input.readString());
          break;
        }
        case 138: {
          addAlias(input.readString());
          break;
        }
      }
    }
  }

  /**
   * size, rank, code, hint, source, comment, tags and aliases are optional. A missing required
   * flag returns false before any nested check runs.
   */
  public final boolean hasAllRequired() {
    if (!hasType) return false;
    if (!hasName) return false;
    if (!hasData) return false;
    if (!hasDetail) return false;
    if (!hasLevel) return false;
    if (!hasTitle) return false;
    // Reached only when hasDetail is true, so getDetail() is non-null here. Each Sample must pass
    // its own required check as well.
    if (!getDetail().isInitialized()) return false;
    for (Sample element: getSamples()) {
      if (!element.hasAllRequired()) return false;
    }
    return true;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro output) throws IOException {
    if (hasType()) {
      output.writeUInt32(1, getType());
    }
    if (hasName()) {
      output.writeString(2, getName());
    }
    if (hasData()) {
      output.writeBytes(3, getData());
    }
    if (hasDetail()) {
      output.writeMessage(4, getDetail());
    }
    for (Sample element: getSamples()) {
      output.writeMessage(7, element);
    }
    if (hasLevel()) {
      output.writeUInt32(8, getLevel());
    }
    if (hasTitle()) {
      output.writeString(9, getTitle());
    }
    if (hasSize()) {
      output.writeUInt32(10, getSize());
    }
    if (hasRank()) {
      output.writeUInt32(11, getRank());
    }
    if (hasCode()) {
      output.writeString(12, getCode());
    }
    if (hasHint()) {
      output.writeString(13, getHint());
    }
    if (hasSource()) {
      output.writeString(14, getSource());
    }
    for (String element: getTags()) {
      output.writeString(15, element);
    }
    if (hasComment()) {
      output.writeString(16, getComment());
    }
    for (String element: getAliases()) {
      output.writeString(17, element);
    }
  }

  /**
   * Resets every field through its own clear method, so the flags and defaults match a new Report.
   * Then marks the cached size stale so the next getCachedSize() recomputes it.
   */
  public final Report clear() {
    clearType();
    clearName();
    clearData();
    clearDetail();
    clearSamples();
    clearLevel();
    clearTitle();
    clearSize();
    clearRank();
    clearCode();
    clearHint();
    clearSource();
    clearTags();
    clearComment();
    clearAliases();
    cachedSize = -1;
    return this;
  }

}
