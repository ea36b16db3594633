/*
 * Holds one bubble message in protobuf-micro form. Each singular field is a value plus a has-flag,
 * and each repeated field is a list that starts as the shared immutable empty list. mergeFrom
 * reads wire records by tag and sends each one to a setter or add method. getSerializedSize
 * computes the encoded length and caches it in memoizedSize, and writeTo emits the same fields in
 * the same order, so those two methods must always change together. Nested entries, actions and
 * the explain bubble are separate message types, read through readMessage and written through
 * writeMessage. isInitialized requires only name and bubbleType, and neither parse path checks it.
 */
package app.bubble.proto;

import com.baidu.entity.pb.explain_bubble_t;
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

/**
 * Overrides getCachedSize, getSerializedSize, writeTo and mergeFrom, and relies on MessageMicro
 * for the byte-array mergeFrom and for parseUnknownField. Instances are mutable with no
 * synchronization, and every mutator returns this so calls can be chained.
 */
public final class BubbleResponse extends MessageMicro {
    /**
     * These constants are field numbers, not wire tags. On the wire a field is preceded by
     * number*8 plus wire type. For example, TAG_PRIORITY_LEVEL 0x2d = 45 arrives as tag 45*8+0 =
     * 360 in mergeFrom.
     */
    public static final int TAG_PRIORITY_LEVEL = 0x2d;
    public static final int TAG_HINT = 0x2e;
    public static final int TAG_CAPTION = 0x2f;
    public static final int TAG_LAYER = 0x30;
    public static final int TAG_MAX_WIDTH = 0x32;
    public static final int TAG_TIP = 0x33;
    public static final int TAG_PINNED = 0x34;
    public static final int TAG_SCORES = 0x35;
    public static final int TAG_IMAGES = 0x37;
    public static final int TAG_LABELS = 0x38;
    /**
     * Field numbers 1 to 15 fit a one-byte tag, because number*8 plus wire type stays under 128.
     * From 16 upward the tag takes two bytes: for example, TAG_DISMISSABLE 16 becomes 16*8+0 =
     * 128, which needs a second varint byte.
     */
    public static final int TAG_NAME = 1;
    public static final int TAG_TITLE = 2;
    public static final int TAG_SUBTITLE = 3;
    public static final int TAG_BUBBLE_TYPE = 4;
    public static final int TAG_PRIORITY = 5;
    public static final int TAG_SHOW_TYPE = 6;
    public static final int TAG_ENTRIES = 7;
    public static final int TAG_IMAGE_URL = 8;
    public static final int TAG_TARGET_URL = 9;
    public static final int TAG_DESCRIPTION = 10;
    public static final int TAG_COLOR = 11;
    public static final int TAG_DISPLAY_TIME = 12;
    public static final int TAG_MAX_SHOW_COUNT = 13;
    public static final int TAG_BUTTON_TEXT = 14;
    public static final int TAG_DURATION_SEC = 15;
    public static final int TAG_DISMISSABLE = 16;
    public static final int TAG_VISIBLE = 17;
    public static final int TAG_TIMESTAMP = 18;
    public static final int TAG_VERSION = 19;
    public static final int TAG_TAGS = 20;
    public static final int TAG_EXTRAS = 21;
    public static final int TAG_AUTO_CLOSE = 22;
    public static final int TAG_TRIGGER = 23;
    public static final int TAG_EXPLAIN_BUBBLE = 24;
    public static final int TAG_START_TIME = 25;
    public static final int TAG_END_TIME = 26;
    public static final int TAG_FOOTER = 27;
    public static final int TAG_HEADER = 28;
    /**
     * TAG_POSITION 29 is length-delimited and arrives as 29*8+2 = 234, the value of its case in
     * mergeFrom.
     */
    public static final int TAG_POSITION = 29;

    /**
     * No constants exist for 35–39, 49 or 54, and mergeFrom has no case for those numbers, so any
     * such field is handed to parseUnknownField.
     */
    public static final int TAG_REPEATABLE = 33;
    public static final int TAG_BACKGROUND_URL = 34;
    public static final int TAG_LEFT_ACTION = 40;
    public static final int TAG_RIGHT_ACTION = 41;
    public static final int TAG_CLOSE_ACTION = 42;
    public static final int TAG_SUBTITLE_COLOR = 43;
    public static final int TAG_ACTIONS = 44;
    /**
     * Declared out of numeric order; 30 is written between position (29) and enabled (31), as
     * 30*8+2 = 242.
     */
    public static final int TAG_RULES = 30;
    public static final int TAG_ENABLED = 31;
    public static final int TAG_DELAY_MS = 32;

    /**
     * A flag is set by the matching setter, including the setters mergeFrom calls, and cleared
     * only by the matching clear method. getSerializedSize and writeTo test the flag rather than
     * the value, so a field set explicitly to 0, false or EMPTY is still written.
     */
    private boolean hasName;
    private boolean hasTitle;
    private boolean hasSubtitle;
    private boolean hasBubbleType;
    private boolean hasPriority;
    private boolean hasShowType;
    private boolean hasImageUrl;
    private boolean hasTargetUrl;
    private boolean hasDescription;
    private boolean hasColor;
    private boolean hasDisplayTime;
    private boolean hasMaxShowCount;
    private boolean hasButtonText;
    private boolean hasDurationSec;
    private boolean hasDismissable;
    private boolean hasVisible;
    private boolean hasTimestamp;
    private boolean hasVersion;
    private boolean hasAutoClose;
    private boolean hasTrigger;
    private boolean hasExplainBubble;
    private boolean hasStartTime;
    private boolean hasEndTime;
    private boolean hasFooter;
    private boolean hasHeader;
    private boolean hasPosition;
    private boolean hasEnabled;
    private boolean hasDelayMs;
    private boolean hasRepeatable;
    private boolean hasBackgroundUrl;
    private boolean hasLeftAction;
    private boolean hasRightAction;
    private boolean hasCloseAction;
    private boolean hasSubtitleColor;
    private boolean hasPriorityLevel;
    private boolean hasHint;
    private boolean hasCaption;
    private boolean hasLayer;
    private boolean hasMaxWidth;
    private boolean hasTip;
    private boolean hasPinned;

    /**
     * Getters return these values whether or not the field was set, giving the constructor default
     * when it was not. Only the matching has method can tell an explicit default apart from an
     * absent field.
     */
    private ByteStringMicro name;
    private ByteStringMicro title;
    private ByteStringMicro subtitle;
    private int bubbleType;
    private int priority;
    private int showType;
    /**
     * Stays the shared Collections.emptyList() until the first addEntry, which swaps in an
     * ArrayList. Until then the list cannot be modified through getEntries().
     */
    private List<BubbleEntry> entries;
    private ByteStringMicro imageUrl;
    private ByteStringMicro targetUrl;
    private ByteStringMicro description;
    private ByteStringMicro color;
    private int displayTime;
    private int maxShowCount;
    private ByteStringMicro buttonText;
    private int durationSec;
    private boolean dismissable;
    private boolean visible;
    private long timestamp;
    private int version;
    private List<ByteStringMicro> tags;
    private List<ByteStringMicro> extras;
    private boolean autoClose;
    private ByteStringMicro trigger;
    /**
     * Remains null unless a non-null message is set. setExplainBubble turns null into a clear, so
     * a true hasExplainBubble always comes with a non-null value here.
     */
    private explain_bubble_t explainBubble;
    private int startTime;
    private int endTime;
    private ByteStringMicro footer;
    private ByteStringMicro header;
    private ByteStringMicro position;
    private List<ByteStringMicro> rules;
    private boolean enabled;
    private int delayMs;
    private boolean repeatable;
    private ByteStringMicro backgroundUrl;
    private BubbleAction leftAction;
    private BubbleAction rightAction;
    private BubbleAction closeAction;
    private ByteStringMicro subtitleColor;
    private List<ByteStringMicro> actions;
    private int priorityLevel;
    private ByteStringMicro hint;
    private ByteStringMicro caption;
    private int layer;
    private int maxWidth;
    private ByteStringMicro tip;
    private boolean pinned;
    /**
     * Boxed Longs. addScore boxes with Long.valueOf and getScore unboxes, so an index lookup costs
     * an object read per element.
     */
    private List<Long> scores;
    private List<ByteStringMicro> images;
    private List<ByteStringMicro> labels;

    //内存二次计算用
    private int memoizedSize;


    /**
     * Defaults: text fields are ByteStringMicro.EMPTY, message fields null, list fields share the
     * immutable Collections.emptyList(). memoizedSize -1 marks the size as not yet computed.
     */
    public BubbleResponse() {
        this.name = ByteStringMicro.EMPTY;
        this.title = ByteStringMicro.EMPTY;
        this.subtitle = ByteStringMicro.EMPTY;
        this.bubbleType = 0;
        this.priority = 0;
        this.showType = 0;
        this.entries = Collections.emptyList();
        this.imageUrl = ByteStringMicro.EMPTY;
        this.targetUrl = ByteStringMicro.EMPTY;
        this.description = ByteStringMicro.EMPTY;
        this.color = ByteStringMicro.EMPTY;
        this.displayTime = 0;
        this.maxShowCount = 0;
        this.buttonText = ByteStringMicro.EMPTY;
        this.durationSec = 0;
        this.dismissable = false;
        this.visible = false;
        this.timestamp = 0L;
        this.version = 0;
        this.tags = Collections.emptyList();
        this.extras = Collections.emptyList();
        this.autoClose = false;
        this.trigger = ByteStringMicro.EMPTY;
        this.explainBubble = null;
        this.startTime = 0;
        this.endTime = 0;
        this.footer = ByteStringMicro.EMPTY;
        this.header = ByteStringMicro.EMPTY;
        this.position = ByteStringMicro.EMPTY;
        this.rules = Collections.emptyList();
        this.enabled = false;
        this.delayMs = 0;
        this.repeatable = false;
        this.backgroundUrl = ByteStringMicro.EMPTY;
        this.leftAction = null;
        this.rightAction = null;
        this.closeAction = null;
        this.subtitleColor = ByteStringMicro.EMPTY;
        this.actions = Collections.emptyList();
        this.priorityLevel = 0;
        this.hint = ByteStringMicro.EMPTY;
        this.caption = ByteStringMicro.EMPTY;
        this.layer = 0;
        this.maxWidth = 0;
        this.tip = ByteStringMicro.EMPTY;
        this.pinned = false;
        this.scores = Collections.emptyList();
        this.images = Collections.emptyList();
        this.labels = Collections.emptyList();
        this.memoizedSize = -1;
    }

    /**
     * Reads until tag 0 or a false parseUnknownField. isInitialized() is not called here, so the
     * result may lack name or bubbleType.
     */
    public static BubbleResponse parseFrom(CodedInputStreamMicro input) throws IOException {
        return new BubbleResponse().mergeFrom(input);
    }


    /**
     * Parses a complete byte array into a new instance; parse failures surface as
     * InvalidProtocolBufferMicroException.
     */
    public static BubbleResponse parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        // The inherited byte-array mergeFrom is declared to return MessageMicro, so the new
        // instance is cast back to this type.
        return ((BubbleResponse) new BubbleResponse().mergeFrom(data));
    }


    /**
     * Every clear method resets both the flag and the value, so getSerializedSize() and writeTo
     * skip the field afterwards.
     */
    public BubbleResponse clearMaxWidth() {
        this.hasMaxWidth = false;
        this.maxWidth = 0;
        return this;
    }

    public int getStartTime() {
        return this.startTime;
    }

    public int getMaxShowCount() {
        return this.maxShowCount;
    }

    /**
     * Stores the reference as given, with no null check, and leaves memoizedSize untouched.
     */
    public BubbleResponse setBackgroundUrl(ByteStringMicro backgroundUrl) {
        this.hasBackgroundUrl = true;
        this.backgroundUrl = backgroundUrl;
        return this;
    }

    public BubbleResponse clearTip() {
        this.hasTip = false;
        this.tip = ByteStringMicro.EMPTY;
        return this;
    }


    public int getMaxWidth() {
        return this.maxWidth;
    }

    public int getLayer() {
        return this.layer;
    }

    /**
     * value.getClass() throws NullPointerException on null before the list is touched. set only
     * replaces an existing element, so index must be below getExtrasCount(); on a list that has
     * never had an add, the call throws.
     */
    public BubbleResponse setExtras(int index, ByteStringMicro value) {
        value.getClass();
        this.extras.set(index, value);
        return this;
    }

    /**
     * Replaces the list with the shared empty list instead of emptying it. A list obtained earlier
     * from getEntries() keeps its elements but is no longer part of this message.
     */
    public BubbleResponse clearEntries() {
        this.entries = Collections.emptyList();
        return this;
    }

    public ByteStringMicro getTip() {
        return this.tip;
    }

    public boolean hasSubtitle() {
        return this.hasSubtitle;
    }

    public BubbleResponse setStartTime(int value) {
        this.hasStartTime = true;
        this.startTime = value;
        return this;
    }

    public BubbleResponse clearTimestamp() {
        this.hasTimestamp = false;
        this.timestamp = 0L;
        return this;
    }

    /**
     * index must lie in 0 to getEntryCount()-1. Otherwise the underlying list, either ArrayList or
     * the empty list, throws IndexOutOfBoundsException.
     */
    public BubbleEntry getEntry(int index) {
        return this.entries.get(index);
    }

    public boolean hasShowType() {
        return this.hasShowType;
    }

    public BubbleResponse setMaxWidth(int value) {
        this.hasMaxWidth = true;
        this.maxWidth = value;
        return this;
    }

    public int getEntryCount() {
        return this.entries.size();
    }

    public boolean hasLeftAction() {
        return this.hasLeftAction;
    }

    public BubbleResponse setTip(ByteStringMicro value) {
        this.hasTip = true;
        this.tip = value;
        return this;
    }

    /**
     * Returns the live list, not a copy. After the first addEntry, changes made through it change
     * what writeTo emits, but they do not reset memoizedSize.
     */
    public List<BubbleEntry> getEntries() {
        return this.entries;
    }

    public boolean hasSubtitleColor() {
        return this.hasSubtitleColor;
    }

    /**
     * A null entry is ignored silently, unlike the byte-string setters, which throw on null.
     */
    public BubbleResponse setEntry(int index, BubbleEntry entry) {
        if (entry == null) {
            return this;
        }
        // Replaces an existing element only; the same index rule as getEntry applies.
        this.entries.set(index, entry);
        return this;
    }

    public BubbleResponse clearExplainBubble() {
        this.hasExplainBubble = false;
        this.explainBubble = null;
        return this;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean hasBackgroundUrl() {
        return this.hasBackgroundUrl;
    }

    public BubbleResponse setTimestamp(long value) {
        this.hasTimestamp = true;
        this.timestamp = value;
        return this;
    }

    public BubbleResponse clearTrigger() {
        this.hasTrigger = false;
        this.trigger = ByteStringMicro.EMPTY;
        return this;
    }

    /**
     * Unboxes the stored Long; the index must be below getScoreCount().
     */
    public long getScore(int index) {
        return this.scores.get(index).longValue();
    }

    public boolean hasStartTime() {
        return this.hasStartTime;
    }

    public BubbleResponse setScore(int index, long value) {
        // The long is autoboxed before it is stored. As with the other indexed setters, the slot
        // must already exist.
        this.scores.set(index, value);
        return this;
    }

    public BubbleResponse clearPosition() {
        this.hasPosition = false;
        this.position = ByteStringMicro.EMPTY;
        return this;
    }

    public int getScoreCount() {
        return this.scores.size();
    }

    public boolean hasMaxWidth() {
        return this.hasMaxWidth;
    }

    public BubbleResponse setDescription(ByteStringMicro value) {
        this.hasDescription = true;
        this.description = value;
        return this;
    }

    public BubbleResponse clearDescription() {
        this.hasDescription = false;
        this.description = ByteStringMicro.EMPTY;
        return this;
    }

    public BubbleResponse clearHint() {
        this.hasHint = false;
        this.hint = ByteStringMicro.EMPTY;
        return this;
    }

    public List<Long> getScores() {
        return this.scores;
    }

    /**
     * Like the other list clears, this touches neither a has-flag nor memoizedSize.
     */
    public BubbleResponse clearScores() {
        this.scores = Collections.emptyList();
        return this;
    }

    public boolean hasTip() {
        return this.hasTip;
    }

    public BubbleResponse setExplainBubble(explain_bubble_t bubble) {
        if (bubble == null) {
            // Treating null as a clear keeps the flag and the value consistent, which
            // getSerializedSize and writeTo rely on when they pass the message on without a null
            // test.
            return clearExplainBubble();
        }
        this.hasExplainBubble = true;
        this.explainBubble = bubble;
        return this;
    }


    public BubbleResponse clearCaption() {
        this.hasCaption = false;
        this.caption = ByteStringMicro.EMPTY;
        return this;
    }

    public ByteStringMicro getDescription() {
        return this.description;
    }

    public boolean hasTimestamp() {
        return this.hasTimestamp;
    }

    public BubbleResponse setTrigger(ByteStringMicro value) {
        this.hasTrigger = true;
        this.trigger = value;
        return this;
    }

    public BubbleResponse clearDelayMs() {
        this.hasDelayMs = false;
        this.delayMs = 0;
        return this;
    }

    public explain_bubble_t getExplainBubble() {
        return this.explainBubble;
    }

    public boolean hasDescription() {
        return this.hasDescription;
    }

    public BubbleResponse setPosition(ByteStringMicro value) {
        this.hasPosition = true;
        this.position = value;
        return this;
    }

    public BubbleResponse clearPriority() {
        this.hasPriority = false;
        this.priority = 0;
        return this;
    }

    public ByteStringMicro getTrigger() {
        return this.trigger;
    }

    public boolean hasExplainBubble() {
        return this.hasExplainBubble;
    }

    public BubbleResponse setHint(ByteStringMicro value) {
        this.hasHint = true;
        this.hint = value;
        return this;
    }

    public BubbleResponse clearPriorityLevel() {
        this.hasPriorityLevel = false;
        this.priorityLevel = 0;
        return this;
    }

    public ByteStringMicro getPosition() {
        return this.position;
    }

    public boolean hasTrigger() {
        return this.hasTrigger;
    }

    public BubbleResponse setCaption(ByteStringMicro value) {
        this.hasCaption = true;
        this.caption = value;
        return this;
    }


    public BubbleResponse clearTags() {
        this.tags = Collections.emptyList();
        return this;
    }

    public ByteStringMicro getHint() {
        return this.hint;
    }

    public boolean hasPosition() {
        return this.hasPosition;
    }

    public BubbleResponse setDelayMs(int value) {
        this.hasDelayMs = true;
        this.delayMs = value;
        return this;
    }

    public BubbleResponse clearDismissable() {
        this.hasDismissable = false;
        this.dismissable = false;
        return this;
    }

    public ByteStringMicro getCaption() {
        return this.caption;
    }

    public boolean hasHint() {
        return this.hasHint;
    }

    public BubbleResponse setPriority(int value) {
        this.hasPriority = true;
        this.priority = value;
        return this;
    }

    public BubbleResponse clearDisplayTime() {
        this.hasDisplayTime = false;
        this.displayTime = 0;
        return this;
    }

    public int getDelayMs() {
        return this.delayMs;
    }

    public boolean hasCaption() {
        return this.hasCaption;
    }

    public BubbleResponse setPriorityLevel(int value) {
        this.hasPriorityLevel = true;
        this.priorityLevel = value;
        return this;
    }

    public ByteStringMicro getHeader() {
        return this.header;
    }


    public BubbleResponse clearRightAction() {
        this.hasRightAction = false;
        this.rightAction = null;
        return this;
    }

    public int getPriority() {
        return this.priority;
    }

    public boolean hasDelayMs() {
        return this.hasDelayMs;
    }

    /**
     * Same null check and index rule as setExtras; the replacement is written later as one tag-162
     * record.
     */
    public BubbleResponse setTags(int index, ByteStringMicro value) {
        value.getClass();
        this.tags.set(index, value);
        return this;
    }

    public BubbleResponse clearCloseAction() {
        this.hasCloseAction = false;
        this.closeAction = null;
        return this;
    }

    public int getPriorityLevel() {
        return this.priorityLevel;
    }

    public boolean hasPriority() {
        return this.hasPriority;
    }

    public BubbleResponse setDismissable(boolean value) {
        this.hasDismissable = true;
        this.dismissable = value;
        return this;
    }

    public BubbleResponse clearAutoClose() {
        this.hasAutoClose = false;
        this.autoClose = false;
        return this;
    }

    public ByteStringMicro getTag(int index) {
        return this.tags.get(index);
    }

    public boolean hasPriorityLevel() {
        return this.hasPriorityLevel;
    }

    public BubbleResponse setDisplayTime(int value) {
        this.hasDisplayTime = true;
        this.displayTime = value;
        return this;
    }

    public BubbleResponse clearVisible() {
        this.hasVisible = false;
        this.visible = false;
        return this;
    }


    public int getTagCount() {
        return this.tags.size();
    }

    public boolean hasDismissable() {
        return this.hasDismissable;
    }

    public BubbleResponse setRightAction(
            BubbleAction action) {
        // Null clears both the flag and the action, so hasRightAction() is never true with a null
        // rightAction.
        if (action == null) {
            return clearRightAction();
        }
        this.hasRightAction = true;
        this.rightAction = action;
        return this;
    }

    public BubbleResponse clearImages() {
        this.images = Collections.emptyList();
        return this;
    }

    public List<ByteStringMicro> getTags() {
        return this.tags;
    }

    public boolean hasDisplayTime() {
        return this.hasDisplayTime;
    }

    public BubbleResponse setCloseAction(
            BubbleAction action) {
        // Same null-to-clear rule as setRightAction, for field 42.
        if (action == null) {
            return clearCloseAction();
        }
        this.hasCloseAction = true;
        this.closeAction = action;
        return this;
    }

    public BubbleResponse clearButtonText() {
        this.hasButtonText = false;
        this.buttonText = ByteStringMicro.EMPTY;
        return this;
    }

    public boolean getDismissable() {
        return this.dismissable;
    }

    public boolean hasRightAction() {
        return this.hasRightAction;
    }

    public BubbleResponse setAutoClose(boolean value) {
        this.hasAutoClose = true;
        this.autoClose = value;
        return this;
    }

    public BubbleResponse clearColor() {
        this.hasColor = false;
        this.color = ByteStringMicro.EMPTY;
        return this;
    }

    public int getDisplayTime() {
        return this.displayTime;
    }

    public boolean hasCloseAction() {
        return this.hasCloseAction;
    }

    public BubbleResponse setVisible(boolean value) {
        this.hasVisible = true;
        this.visible = value;
        return this;
    }

    public boolean getVisible() {
        return this.visible;
    }

    public BubbleResponse clearDurationSec() {
        this.hasDurationSec = false;
        this.durationSec = 0;
        return this;
    }

    public BubbleAction getRightAction() {
        return this.rightAction;
    }

    public boolean hasAutoClose() {
        return this.hasAutoClose;
    }

    /**
     * Null check as in setExtras; each image is later written as a separate field-55 record with
     * tag 442.
     */
    public BubbleResponse setImages(int index, ByteStringMicro value) {
        value.getClass();
        this.images.set(index, value);
        return this;
    }

    public BubbleResponse clearEnabled() {
        this.hasEnabled = false;
        this.enabled = false;
        return this;
    }

    public BubbleAction getCloseAction() {
        return this.closeAction;
    }

    public boolean hasVisible() {
        return this.hasVisible;
    }

    public BubbleResponse setButtonText(ByteStringMicro value) {
        this.hasButtonText = true;
        this.buttonText = value;
        return this;
    }

    /**
     * Returns the cached size, computing it through getSerializedSize() only while memoizedSize is
     * negative. Only clearAll() sets it back to -1; the setters, add methods and single-field clear
     * methods leave the cached value as it is.
     */
    @Override
    public int getCachedSize() {
        if (this.memoizedSize < 0) {
            getSerializedSize();
        }
        return this.memoizedSize;
    }

    public BubbleResponse clearRepeatable() {
        this.hasRepeatable = false;
        this.repeatable = false;
        return this;
    }

    public boolean getAutoClose() {
        return this.autoClose;
    }

    public boolean hasButtonText() {
        return this.hasButtonText;
    }

    public BubbleResponse setColor(ByteStringMicro value) {
        this.hasColor = true;
        this.color = value;
        return this;
    }

    public boolean hasColor() {
        return this.hasColor;
    }

    /**
     * Computes the encoded size and caches it. It must visit the same fields, with the same
     * encodings, as writeTo: bytes for text, int32 and int64 for the varints, bool and message
     * sizes for the rest. Otherwise a length written ahead of this message would not
     * match the bytes that follow.
     */
    @Override
    public int getSerializedSize() {
        // Working total for a repeated field: it takes the current size, adds each element's
        // untagged length, and is then folded back into size along with the tag bytes. It is
        // reused for every repeated field below.
        int sizeBeforeTags = 0;

        int size = 0;
        // sizeBeforeTags is still 0 here, so size starts as the size of name alone.
        if (hasName()) {
            // Worked example: a 5-byte name costs 1 tag byte, 1 length byte and 5 payload bytes,
            // so 7 in total.
            size = sizeBeforeTags + CodedOutputStreamMicro.computeBytesSize(1, getName());
        }
        if (hasTitle()) {
            size += CodedOutputStreamMicro.computeBytesSize(2, getTitle());
        }
        if (hasSubtitle()) {
            size += CodedOutputStreamMicro.computeBytesSize(3, getSubtitle());
        }
        if (hasBubbleType()) {
            // int32 values use a plain varint. For example, 300 costs 1 tag byte plus 2 varint
            // bytes, so 3. Any negative value is sign-extended to 10 varint bytes, so 11 in total.
            size += CodedOutputStreamMicro.computeInt32Size(4, getBubbleType());
        }
        if (hasPriority()) {
            size += CodedOutputStreamMicro.computeInt32Size(5, getPriority());
        }
        if (hasShowType()) {
            size += CodedOutputStreamMicro.computeInt32Size(6, getShowType());
        }

        // Entries have no presence flag; each adds its own tag, length and body.
        Iterator<BubbleEntry> entryIterator = getEntries().iterator();
        while (entryIterator.hasNext()) {
            // Each entry costs its tag byte, a varint holding its length, and its own
            // getSerializedSize(). This call also refreshes the entry's cached size before writeTo
            // needs it.
            size += CodedOutputStreamMicro.computeMessageSize(7, entryIterator.next());
        }
        if (hasImageUrl()) {
            size += CodedOutputStreamMicro.computeBytesSize(8, getImageUrl());
        }
        if (hasTargetUrl()) {
            size += CodedOutputStreamMicro.computeBytesSize(9, getTargetUrl());
        }
        if (hasDescription()) {
            size += CodedOutputStreamMicro.computeBytesSize(10, getDescription());
        }
        if (hasColor()) {
            size += CodedOutputStreamMicro.computeBytesSize(11, getColor());
        }

        if (hasDisplayTime()) {
            size += CodedOutputStreamMicro.computeInt32Size(12, getDisplayTime());
        }
        if (hasMaxShowCount()) {
            size += CodedOutputStreamMicro.computeInt32Size(13, getMaxShowCount());
        }
        if (hasButtonText()) {
            size += CodedOutputStreamMicro.computeBytesSize(14, getButtonText());
        }
        if (hasDurationSec()) {
            size += CodedOutputStreamMicro.computeInt32Size(15, getDurationSec());
        }
        if (hasDismissable()) {
            // Field 16 is the first with a two-byte tag, so this boolean costs 3 bytes whether it
            // is true or false.
            size += CodedOutputStreamMicro.computeBoolSize(16, getDismissable());
        }
        if (hasVisible()) {
            size += CodedOutputStreamMicro.computeBoolSize(17, getVisible());
        }
        if (hasTimestamp()) {
            // int64 varint: a timestamp of 0 costs 2 tag bytes plus 1, and a negative one costs 2
            // plus 10.
            size += CodedOutputStreamMicro.computeInt64Size(18, getTimestamp());
        }
        if (hasVersion()) {
            size += CodedOutputStreamMicro.computeInt32Size(19, getVersion());
        }

        // repeated fields: payload sizes plus a two-byte tag per element
        sizeBeforeTags = size;
        // Only the elements' length prefixes and payloads count here. The tag bytes are added after
        // the loop.
        Iterator<ByteStringMicro> bytesIterator = getTags().iterator();
        while (bytesIterator.hasNext()) {
            sizeBeforeTags += CodedOutputStreamMicro.computeBytesSizeNoTag(bytesIterator.next());
        }
        // Each tag here takes two bytes because field 20 with wire type 2 gives tag 162, which is
        // over 127. All repeated fields in this class use numbers 20–56, so their tags run up to
        // 56*8+2 = 450 and stay under 16384, still two bytes. Worked example: two 3-byte tags give
        // 1+3 = 4 each, plus 2*2 tag bytes, for 12.
        size = sizeBeforeTags + 2 * getTags().size();

        sizeBeforeTags = size;
        // Extras use field 21 with tag 170, also two bytes, so the same
        // payload-plus-two-per-element sum applies.
        bytesIterator = getExtras().iterator();
        while (bytesIterator.hasNext()) {
            sizeBeforeTags += CodedOutputStreamMicro.computeBytesSizeNoTag(bytesIterator.next());
        }
        size = sizeBeforeTags + 2 * getExtras().size();
        if (hasAutoClose()) {
            // Field 22 has a two-byte tag, so this adds 3 bytes.
            size += CodedOutputStreamMicro.computeBoolSize(22, getAutoClose());
        }

        if (hasTrigger()) {
            size += CodedOutputStreamMicro.computeBytesSize(23, getTrigger());
        }
        if (hasExplainBubble()) {
            // The nested explain bubble costs its two-byte tag, its length varint and its own
            // serialized size.
            size += CodedOutputStreamMicro.computeMessageSize(24, getExplainBubble());
        }
        if (hasStartTime()) {
            size += CodedOutputStreamMicro.computeInt32Size(25, getStartTime());
        }
        if (hasEndTime()) {
            size += CodedOutputStreamMicro.computeInt32Size(26, getEndTime());
        }
        if (hasFooter()) {
            size += CodedOutputStreamMicro.computeBytesSize(27, getFooter());
        }
        if (hasHeader()) {
            size += CodedOutputStreamMicro.computeBytesSize(28, getHeader());
        }
        if (hasPosition()) {
            size += CodedOutputStreamMicro.computeBytesSize(29, getPosition());
        }

        sizeBeforeTags = size;
        // Rules are field 30 with tag 242, still two bytes, summed in the same way as tags and
        // extras.
        Iterator<ByteStringMicro> ruleIterator = getRules().iterator();
        while (ruleIterator.hasNext()) {
            sizeBeforeTags += CodedOutputStreamMicro.computeBytesSizeNoTag(ruleIterator.next());
        }
        size = sizeBeforeTags + 2 * getRules().size();
        if (hasEnabled()) {
            size += CodedOutputStreamMicro.computeBoolSize(31, getEnabled());
        }

        if (hasDelayMs()) {
            size += CodedOutputStreamMicro.computeInt32Size(32, getDelayMs());
        }
        if (hasRepeatable()) {
            size += CodedOutputStreamMicro.computeBoolSize(33, getRepeatable());
        }
        if (hasBackgroundUrl()) {
            size += CodedOutputStreamMicro.computeBytesSize(34, getBackgroundUrl());
        }
        if (hasLeftAction()) {
            // Fields 40 to 42 are nested actions with tags 322, 330 and 338. Each adds two tag
            // bytes, a length varint and the action's own size.
            size += CodedOutputStreamMicro.computeMessageSize(40, getLeftAction());
        }
        if (hasRightAction()) {
            size += CodedOutputStreamMicro.computeMessageSize(41, getRightAction());
        }
        if (hasCloseAction()) {
            size += CodedOutputStreamMicro.computeMessageSize(42, getCloseAction());
        }
        if (hasSubtitleColor()) {
            size += CodedOutputStreamMicro.computeBytesSize(43, getSubtitleColor());
        }

        sizeBeforeTags = size;
        // Actions are field 44 with tag 354. itemIterator is reused for images and labels further
        // down.
        Iterator<ByteStringMicro> itemIterator = getActions().iterator();
        while (itemIterator.hasNext()) {
            sizeBeforeTags += CodedOutputStreamMicro.computeBytesSizeNoTag(itemIterator.next());
        }
        size = sizeBeforeTags + 2 * getActions().size();
        if (hasPriorityLevel()) {
            size += CodedOutputStreamMicro.computeInt32Size(45, getPriorityLevel());
        }

        if (hasHint()) {
            size += CodedOutputStreamMicro.computeBytesSize(46, getHint());
        }
        if (hasCaption()) {
            size += CodedOutputStreamMicro.computeBytesSize(47, getCaption());
        }
        if (hasLayer()) {
            size += CodedOutputStreamMicro.computeInt32Size(48, getLayer());
        }
        if (hasMaxWidth()) {
            // Field 49 does not exist, so maxWidth follows layer (48) directly as field 50, tag
            // 400.
            size += CodedOutputStreamMicro.computeInt32Size(50, getMaxWidth());
        }


        if (hasTip()) {
            size += CodedOutputStreamMicro.computeBytesSize(51, getTip());
        }
        if (hasPinned()) {
            // Field 52 has a two-byte tag, so pinned adds 3 bytes.
            size += CodedOutputStreamMicro.computeBoolSize(52, getPinned());
        }

        sizeBeforeTags = size;
        // Each score's varint size is taken without its tag; the tag bytes are added below. Scores
        // are counted one tag per element, matching how writeTo writes them.
        Iterator<Long> scoreIterator = getScores().iterator();
        while (scoreIterator.hasNext()) {
            sizeBeforeTags += CodedOutputStreamMicro.computeInt64SizeNoTag(scoreIterator.next());
        }
        size = sizeBeforeTags + 2 * getScores().size();

        sizeBeforeTags = size;
        // Images are field 55 with tag 442. Field 54 is skipped, so images follow scores (53)
        // directly.
        itemIterator = getImages().iterator();
        while (itemIterator.hasNext()) {
            sizeBeforeTags += CodedOutputStreamMicro.computeBytesSizeNoTag(itemIterator.next());
        }
        size = sizeBeforeTags + 2 * getImages().size();
        // Label payloads are added straight into size. Their two tag bytes per element are added in
        // the final line.
        itemIterator = getLabels().iterator();
        while (itemIterator.hasNext()) {
            size += CodedOutputStreamMicro.computeBytesSizeNoTag(itemIterator.next());
        }

        // Cached so later calls to getCachedSize() can return it without walking every field again.
        this.memoizedSize = (size + 2 * getLabels().size());
        return memoizedSize;
    }

    /**
     * Writes fields in ascending field-number order, mirroring getSerializedSize() so that the
     * bytes written equal the cached size. Singular fields are written only when flagged; every
     * element of a repeated field is written.
     */
    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasName()) {
            // Each writeBytes emits the tag, the length varint and the payload, which is exactly
            // what computeBytesSize counted for the same field.
            output.writeBytes(1, getName());
        }
        if (hasTitle()) {
            output.writeBytes(2, getTitle());
        }
        if (hasSubtitle()) {
            output.writeBytes(3, getSubtitle());
        }
        if (hasBubbleType()) {
            // writeInt32 sign-extends negative values to 10 bytes, matching computeInt32Size in
            // the size pass.
            output.writeInt32(4, getBubbleType());
        }
        if (hasPriority()) {
            output.writeInt32(5, getPriority());
        }
        if (hasShowType()) {
            output.writeInt32(6, getShowType());
        }

        Iterator<BubbleEntry> entryIterator = getEntries().iterator();
        while (entryIterator.hasNext()) {
            // writeMessage writes each entry's cached size ahead of its body. An entry changed
            // after its size was last computed would be framed with a stale length, so
            // getSerializedSize should run after the last change.
            output.writeMessage(7, entryIterator.next());
        }
        if (hasImageUrl()) {
            output.writeBytes(8, getImageUrl());
        }
        if (hasTargetUrl()) {
            output.writeBytes(9, getTargetUrl());
        }
        if (hasDescription()) {
            output.writeBytes(10, getDescription());
        }
        if (hasColor()) {
            output.writeBytes(11, getColor());
        }
        if (hasDisplayTime()) {
            output.writeInt32(12, getDisplayTime());
        }
        if (hasMaxShowCount()) {
            output.writeInt32(13, getMaxShowCount());
        }
        if (hasButtonText()) {
            output.writeBytes(14, getButtonText());
        }
        if (hasDurationSec()) {
            output.writeInt32(15, getDurationSec());
        }
        if (hasDismissable()) {
            output.writeBool(16, getDismissable());
        }
        if (hasVisible()) {
            output.writeBool(17, getVisible());
        }
        if (hasTimestamp()) {
            // The long goes out as a single int64 varint under tag 144, matching
            // computeInt64Size(18, …).
            output.writeInt64(18, getTimestamp());
        }
        if (hasVersion()) {
            output.writeInt32(19, getVersion());
        }

        Iterator<ByteStringMicro> bytesIterator = getTags().iterator();
        while (bytesIterator.hasNext()) {
            // Every element becomes its own tag-162 record, which is why the size pass adds two
            // tag bytes per element instead of one shared length.
            output.writeBytes(20, bytesIterator.next());
        }
        bytesIterator = getExtras().iterator();
        while (bytesIterator.hasNext()) {
            output.writeBytes(21, bytesIterator.next());
        }
        if (hasAutoClose()) {
            output.writeBool(22, getAutoClose());
        }
        if (hasTrigger()) {
            output.writeBytes(23, getTrigger());
        }
        if (hasExplainBubble()) {
            // Like entries, the nested explain bubble is framed by its cached size; the flag
            // guarantees the value is not null.
            output.writeMessage(24, getExplainBubble());
        }
        if (hasStartTime()) {
            output.writeInt32(25, getStartTime());
        }
        if (hasEndTime()) {
            output.writeInt32(26, getEndTime());
        }
        if (hasFooter()) {
            output.writeBytes(27, getFooter());
        }
        if (hasHeader()) {
            output.writeBytes(28, getHeader());
        }
        if (hasPosition()) {
            output.writeBytes(29, getPosition());
        }

        bytesIterator = getRules().iterator();
        while (bytesIterator.hasNext()) {
            // Each rule is its own field-30 record, matching the two-bytes-per-element count for
            // rules.
            output.writeBytes(30, bytesIterator.next());
        }
        if (hasEnabled()) {
            output.writeBool(31, getEnabled());
        }
        if (hasDelayMs()) {
            output.writeInt32(32, getDelayMs());
        }
        if (hasRepeatable()) {
            output.writeBool(33, getRepeatable());
        }
        if (hasBackgroundUrl()) {
            output.writeBytes(34, getBackgroundUrl());
        }
        if (hasLeftAction()) {
            // The three actions are written in field order 40, 41 and 42, each framed by its own
            // cached size.
            output.writeMessage(40, getLeftAction());
        }
        if (hasRightAction()) {
            output.writeMessage(41, getRightAction());
        }
        if (hasCloseAction()) {
            output.writeMessage(42, getCloseAction());
        }
        if (hasSubtitleColor()) {
            output.writeBytes(43, getSubtitleColor());
        }

        bytesIterator = getActions().iterator();
        while (bytesIterator.hasNext()) {
            // Each action string becomes a separate field-44 record, read back one at a time by
            // addAction.
            output.writeBytes(44, bytesIterator.next());
        }
        if (hasPriorityLevel()) {
            output.writeInt32(45, getPriorityLevel());
        }
        if (hasHint()) {
            output.writeBytes(46, getHint());
        }
        if (hasCaption()) {
            output.writeBytes(47, getCaption());
        }
        if (hasLayer()) {
            output.writeInt32(48, getLayer());
        }
        if (hasMaxWidth()) {
            // maxWidth is written as field 50; nothing is written for field 49.
            output.writeInt32(50, getMaxWidth());
        }
        if (hasTip()) {
            output.writeBytes(51, getTip());
        }
        if (hasPinned()) {
            output.writeBool(52, getPinned());
        }

        // Each score is written as its own tag-424 varint record (53*8+0), not packed. mergeFrom
        // reads back only this form; the packed tag 426 falls to parseUnknownField.
        Iterator<Long> scoreIterator = getScores().iterator();
        while (scoreIterator.hasNext()) {
            output.writeInt64(53, scoreIterator.next());
        }
        bytesIterator = getImages().iterator();
        while (bytesIterator.hasNext()) {
            // Images and labels are written last as fields 55 and 56, after the scores, keeping
            // the output in ascending field-number order.
            output.writeBytes(55, bytesIterator.next());
        }
        bytesIterator = getLabels().iterator();
        while (bytesIterator.hasNext()) {
            output.writeBytes(56, bytesIterator.next());
        }
    }

    public BubbleResponse clearRules() {
        // Resets to the shared empty list; no has-flag is involved for repeated fields.
        this.rules = Collections.emptyList();
        return this;
    }

    public BubbleResponse setDurationSec(int value) {
        this.hasDurationSec = true;
        this.durationSec = value;
        return this;
    }

    public BubbleResponse clearPinned() {
        this.hasPinned = false;
        this.pinned = false;
        return this;
    }

    public ByteStringMicro getImage(int index) {
        return this.images.get(index);
    }

    public boolean hasDurationSec() {
        return this.hasDurationSec;
    }

    /**
     * Sets the flag even for false, so an explicit false still costs 3 bytes on the wire.
     */
    public BubbleResponse setEnabled(boolean value) {
        this.hasEnabled = true;
        this.enabled = value;
        return this;
    }

    public BubbleResponse clearTitle() {
        this.hasTitle = false;
        this.title = ByteStringMicro.EMPTY;
        return this;
    }

    public int getImageCount() {
        return this.images.size();
    }

    public boolean hasEnabled() {
        return this.hasEnabled;
    }

    public BubbleResponse setRepeatable(boolean value) {
        this.hasRepeatable = true;
        this.repeatable = value;
        return this;
    }

    public BubbleResponse clearFooter() {
        this.hasFooter = false;
        this.footer = ByteStringMicro.EMPTY;
        return this;
    }

    public List<ByteStringMicro> getImages() {
        return this.images;
    }

    public boolean hasRepeatable() {
        return this.hasRepeatable;
    }

    /**
     * Same null check and index rule as the other indexed setters; the replaced rule is written
     * under field 30.
     */
    public BubbleResponse setRules(int index, ByteStringMicro value) {
        value.getClass();
        this.rules.set(index, value);
        return this;
    }

    public BubbleResponse clearHeader() {
        this.hasHeader = false;
        this.header = ByteStringMicro.EMPTY;
        return this;
    }

    public ByteStringMicro getButtonText() {
        return this.buttonText;
    }

    public boolean hasPinned() {
        return this.hasPinned;
    }

    /**
     * Field 52 boolean; the flag makes false distinct from unset.
     */
    public BubbleResponse setPinned(boolean value) {
        this.hasPinned = true;
        this.pinned = value;
        return this;
    }

    public BubbleResponse clearVersion() {
        this.hasVersion = false;
        this.version = 0;
        return this;
    }

    public ByteStringMicro getColor() {
        return this.color;
    }

    public boolean hasTitle() {
        return this.hasTitle;
    }

    public BubbleResponse setTitle(ByteStringMicro value) {
        this.hasTitle = true;
        this.title = value;
        return this;
    }

    public BubbleResponse clearBubbleType() {
        this.hasBubbleType = false;
        this.bubbleType = 0;
        return this;
    }

    public int getDurationSec() {
        return this.durationSec;
    }

    public boolean hasFooter() {
        return this.hasFooter;
    }

    public BubbleResponse setFooter(ByteStringMicro value) {
        this.hasFooter = true;
        this.footer = value;
        return this;
    }

    public BubbleResponse clearTargetUrl() {
        this.hasTargetUrl = false;
        this.targetUrl = ByteStringMicro.EMPTY;
        return this;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public boolean hasHeader() {
        return this.hasHeader;
    }

    public BubbleResponse setHeader(ByteStringMicro value) {
        this.hasHeader = true;
        this.header = value;
        return this;
    }

    public BubbleResponse addLabel(ByteStringMicro value) {
        // Throws NullPointerException on null before the list changes.
        value.getClass();
        // The first add replaces the shared immutable empty list with a private ArrayList. The
        // test is isEmpty(), so a list a caller emptied through getLabels() is also swapped for a
        // new one. mergeFrom calls this once for each tag-450 record.
        if (this.labels.isEmpty()) {
            this.labels = new ArrayList<ByteStringMicro>();
        }
        this.labels.add(value);
        return this;
    }

    public BubbleResponse clearImageUrl() {
        this.hasImageUrl = false;
        this.imageUrl = ByteStringMicro.EMPTY;
        return this;
    }

    public boolean getRepeatable() {
        return this.repeatable;
    }

    public boolean hasVersion() {
        return this.hasVersion;
    }

    public BubbleResponse setVersion(int value) {
        this.hasVersion = true;
        this.version = value;
        return this;
    }

    public BubbleResponse addExtras(ByteStringMicro value) {
        // Same null check and lazy-list rule as addLabel; mergeFrom calls this once for each
        // tag-170 record.
        value.getClass();
        if (this.extras.isEmpty()) {
            this.extras = new ArrayList<ByteStringMicro>();
        }
        this.extras.add(value);
        return this;
    }

    public BubbleResponse clearEndTime() {
        this.hasEndTime = false;
        this.endTime = 0;
        return this;
    }

    public ByteStringMicro getRule(int index) {
        return this.rules.get(index);
    }

    public boolean hasBubbleType() {
        return this.hasBubbleType;
    }

    public BubbleResponse setBubbleType(int value) {
        this.hasBubbleType = true;
        this.bubbleType = value;
        return this;
    }

    public BubbleResponse addEntry(BubbleEntry entry) {
        // A null entry is skipped with no effect. mergeFrom always passes a newly built entry, so
        // every entry record it reads is appended.
        if (entry == null) {
            return this;
        }
        if (this.entries.isEmpty()) {
            this.entries = new ArrayList<BubbleEntry>();
        }
        this.entries.add(entry);
        return this;
    }

    public BubbleResponse clearName() {
        this.hasName = false;
        this.name = ByteStringMicro.EMPTY;
        return this;
    }

    public int getRuleCount() {
        return this.rules.size();
    }

    public boolean hasTargetUrl() {
        return this.hasTargetUrl;
    }

    public BubbleResponse setTargetUrl(ByteStringMicro value) {
        this.hasTargetUrl = true;
        this.targetUrl = value;
        return this;
    }

    public BubbleResponse addScore(long value) {
        // No null check is needed for a primitive. The first score swaps in an ArrayList, and
        // mergeFrom appends one score per tag-424 record.
        if (this.scores.isEmpty()) {
            this.scores = new ArrayList<Long>();
        }
        this.scores.add(Long.valueOf(value));
        return this;
    }

    public BubbleResponse clearActions() {
        this.actions = Collections.emptyList();
        return this;
    }

    public List<ByteStringMicro> getRules() {
        return this.rules;
    }

    public boolean hasImageUrl() {
        return this.hasImageUrl;
    }

    public BubbleResponse setImageUrl(ByteStringMicro value) {
        this.hasImageUrl = true;
        this.imageUrl = value;
        return this;
    }

    /**
     * Same null check and lazy list creation as addLabel; also used by mergeFrom for every tag-162
     * record.
     */
    public BubbleResponse addTag(ByteStringMicro value) {
        value.getClass();
        if (this.tags.isEmpty()) {
            this.tags = new ArrayList<ByteStringMicro>();
        }
        this.tags.add(value);
        return this;
    }


    public BubbleResponse clearMaxShowCount() {
        this.hasMaxShowCount = false;
        this.maxShowCount = 0;
        return this;
    }

    public boolean getPinned() {
        return this.pinned;
    }

    public boolean hasEndTime() {
        return this.hasEndTime;
    }

    public BubbleResponse setEndTime(int value) {
        this.hasEndTime = true;
        this.endTime = value;
        return this;
    }

    public BubbleResponse addImage(ByteStringMicro value) {
        // Null check and lazy ArrayList as in addLabel; mergeFrom appends one image per tag-442
        // record.
        value.getClass();
        if (this.images.isEmpty()) {
            this.images = new ArrayList<ByteStringMicro>();
        }
        this.images.add(value);
        return this;
    }

    public BubbleResponse clearLayer() {
        this.hasLayer = false;
        this.layer = 0;
        return this;
    }

    public ByteStringMicro getTitle() {
        return this.title;
    }

    public boolean hasName() {
        return this.hasName;
    }

    public BubbleResponse setName(ByteStringMicro value) {
        this.hasName = true;
        this.name = value;
        return this;
    }

    /**
     * Same pattern; mergeFrom appends one rule per tag-242 record.
     */
    public BubbleResponse addRule(ByteStringMicro value) {
        value.getClass();
        if (this.rules.isEmpty()) {
            this.rules = new ArrayList<ByteStringMicro>();
        }
        this.rules.add(value);
        return this;
    }


    public ByteStringMicro getLabel(int index) {
        return this.labels.get(index);
    }

    public ByteStringMicro getFooter() {
        return this.footer;
    }

    public boolean hasMaxShowCount() {
        return this.hasMaxShowCount;
    }

    /**
     * Same null check and index rule as the other indexed setters, for field 44.
     */
    public BubbleResponse setActions(int index, ByteStringMicro value) {
        value.getClass();
        this.actions.set(index, value);
        return this;
    }

    public BubbleResponse addAction(ByteStringMicro value) {
        // Null check and lazy ArrayList as in addLabel; mergeFrom appends one action per tag-354
        // record.
        value.getClass();
        if (this.actions.isEmpty()) {
            this.actions = new ArrayList<ByteStringMicro>();
        }
        this.actions.add(value);
        return this;
    }

    public int getLabelCount() {
        return this.labels.size();
    }

    public boolean hasLayer() {
        return this.hasLayer;
    }

    public BubbleResponse setMaxShowCount(int value) {
        this.hasMaxShowCount = true;
        this.maxShowCount = value;
        return this;
    }

    /**
     * Resets every field, flag and list to its constructor default, then marks the size uncomputed
     * so the next getCachedSize() recomputes it for the now-empty message.
     */
    public final BubbleResponse clearAll() {
        // Each clear touches only its own field, so the order of these calls does not matter; what
        // matters is that every field is covered, or leftovers would still be written.
        clearName();
        clearTitle();
        clearSubtitle();
        clearBubbleType();
        clearPriority();
        clearShowType();
        clearEntries();
        clearImageUrl();
        clearTargetUrl();
        clearDescription();
        clearColor();
        clearDisplayTime();
        clearMaxShowCount();
        clearButtonText();
        clearDurationSec();
        clearDismissable();
        clearVisible();
        clearTimestamp();
        clearVersion();
        clearTags();
        clearExtras();
        clearAutoClose();
        clearTrigger();
        clearExplainBubble();
        clearStartTime();
        clearEndTime();
        clearFooter();
        clearHeader();
        clearPosition();
        clearRules();
        clearEnabled();
        clearDelayMs();
        clearRepeatable();
        clearBackgroundUrl();
        clearLeftAction();
        clearRightAction();
        clearCloseAction();
        clearSubtitleColor();
        clearActions();
        clearPriorityLevel();
        clearHint();
        clearCaption();
        clearLayer();
        clearMaxWidth();
        clearTip();
        clearPinned();
        clearScores();
        clearImages();
        clearLabels();
        this.memoizedSize = -1;
        return this;
    }

    public List<ByteStringMicro> getLabels() {
        return this.labels;
    }

    public int getVersion() {
        return this.version;
    }

    /**
     * Checks only the two flags. Nested entries, actions and the explain bubble are not inspected,
     * and a message with an empty but explicitly set name still passes.
     */
    public final boolean isInitialized() {
        if (!this.hasName || !this.hasBubbleType) {
            return false;
        }
        return true;
    }

    public BubbleResponse setLayer(int value) {
        this.hasLayer = true;
        this.layer = value;
        return this;
    }

    public BubbleResponse clearLabels() {
        this.labels = Collections.emptyList();
        return this;
    }

    public ByteStringMicro getSubtitle() {
        return this.subtitle;
    }

    public int getBubbleType() {
        return this.bubbleType;
    }

    /**
     * Reads tags until readTag returns 0. Each case value is field number*8 plus wire type: 0 for
     * varints (ints, booleans, the long timestamp and scores) and 2 for length-delimited values
     * (text and nested messages). For example, 58 = 7*8+2 for entries and 144 = 18*8+0 for the
     * timestamp.
     */
    @Override
    public BubbleResponse mergeFrom(
            CodedInputStreamMicro input)
            throws IOException {
        for (; ; ) {
            // readTag returns 0 at the end of the input or at the end of an enclosing length
            // limit, and that ends the loop at the case 0 return.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Singular fields go through their setters, so when a field's record appears
                    // more than once, the last value read wins.
                    setName(input.readBytes());
                    continue;
                case 18:
                    setTitle(input.readBytes());
                    continue;
                case 26:
                    setSubtitle(input.readBytes());
                    continue;
                case 32:
                    // readInt32 reads a varint and keeps the low 32 bits, the counterpart of
                    // writeInt32.
                    setBubbleType(input.readInt32());
                    continue;
                case 40:
                    setPriority(input.readInt32());
                    continue;
                case 48:
                    setShowType(input.readInt32());
                    continue;
                case 58:
                    // Each entry record gets a fresh instance; readMessage reads the body
                    // into it before it is added.
                    BubbleEntry entry = new BubbleEntry();
                    input.readMessage(entry);
                    // Entries are appended, so merging into an instance that already has entries
                    // keeps the old ones ahead of the new.
                    addEntry(entry);
                    continue;
                case 66:
                    setImageUrl(input.readBytes());
                    continue;
                case 74:
                    setTargetUrl(input.readBytes());
                    continue;
                case 82:
                    setDescription(input.readBytes());
                    continue;
                case 90:
                    setColor(input.readBytes());
                    continue;
                case 96:
                    setDisplayTime(input.readInt32());
                    continue;
                case 104:
                    setMaxShowCount(input.readInt32());
                    continue;
                case 114:
                    setButtonText(input.readBytes());
                    continue;
                case 120:
                    setDurationSec(input.readInt32());
                    continue;
                case 128:
                    setDismissable(input.readBool());
                    continue;
                case 136:
                    setVisible(input.readBool());
                    continue;
                case 144:
                    // 144 = 18*8+0: the timestamp varint is read as a full 64-bit value.
                    setTimestamp(input.readInt64());
                    continue;
                case 152:
                    setVersion(input.readInt32());
                    continue;
                case 162:
                    // 162 = 20*8+2: each tag record appends one element instead of replacing the
                    // list.
                    addTag(input.readBytes());
                    continue;
                case 170:
                    addExtras(input.readBytes());
                    continue;
                case 176:
                    setAutoClose(input.readBool());
                    continue;
                case 186:
                    setTrigger(input.readBytes());
                    continue;
                case 194:
                    // 194 = 24*8+2. A fresh instance is filled and then set, so a second
                    // explain-bubble record replaces the first instead of being merged into it.
                    explain_bubble_t bubble = new explain_bubble_t();
                    input.readMessage(bubble);
                    setExplainBubble(bubble);
                    continue;
                case 200:
                    setStartTime(input.readInt32());
                    continue;
                case 208:
                    setEndTime(input.readInt32());
                    continue;
                case 218:
                    setFooter(input.readBytes());
                    continue;
                case 226:
                    setHeader(input.readBytes());
                    continue;
                case 234:
                    setPosition(input.readBytes());
                    continue;
                case 242:
                    addRule(input.readBytes());
                    continue;
                case 248:
                    setEnabled(input.readBool());
                    continue;
                case 256:
                    setDelayMs(input.readInt32());
                    continue;
                case 264:
                    setRepeatable(input.readBool());
                    continue;
                case 274:
                    setBackgroundUrl(input.readBytes());
                    continue;
                case 322:
                    // 322 = 40*8+2. Each action record builds a new object, so a repeated record
                    // for the same action replaces the earlier one.
                    BubbleAction left = new BubbleAction();
                    input.readMessage(left);
                    setLeftAction(left);
                    continue;
                case 330:
                    BubbleAction right = new BubbleAction();
                    input.readMessage(right);
                    setRightAction(right);
                    continue;
                case 338:
                    BubbleAction close = new BubbleAction();
                    input.readMessage(close);
                    setCloseAction(close);
                    continue;
                case 346:
                    setSubtitleColor(input.readBytes());
                    continue;
                case 354:
                    addAction(input.readBytes());
                    continue;
                case 360:
                    // 360 = 45*8+0, the priority level varint.
                    setPriorityLevel(input.readInt32());
                    continue;
                case 370:
                    setHint(input.readBytes());
                    continue;
                case 378:
                    setCaption(input.readBytes());
                    continue;
                case 384:
                    setLayer(input.readInt32());
                    continue;
                case 400:
                    // 400 = 50*8+0. No case exists for field 49, so such records reach
                    // parseUnknownField.
                    setMaxWidth(input.readInt32());
                    continue;
                case 410:
                    setTip(input.readBytes());
                    continue;
                case 416:
                    setPinned(input.readBool());
                    continue;
                case 424:
                    // 424 = 53*8+0: each record adds one score.
                    addScore(input.readInt64());
                    continue;
                case 442:
                    // 442 = 55*8+2 for images; 450 = 56*8+2 for labels follows.
                    addImage(input.readBytes());
                    continue;
                case 450:
                    addLabel(input.readBytes());
                    continue;
                // Tags with no case fall out of the switch to parseUnknownField.
                default:
            }
            // Unhandled tags go to parseUnknownField. A false result ends parsing and returns
            // the fields read so far.
            if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public BubbleResponse clearSubtitle() {
        this.hasSubtitle = false;
        this.subtitle = ByteStringMicro.EMPTY;
        return this;
    }

    public BubbleResponse setSubtitle(ByteStringMicro value) {
        this.hasSubtitle = true;
        this.subtitle = value;
        return this;
    }

    public int getShowType() {
        return this.showType;
    }

    public ByteStringMicro getTargetUrl() {
        return this.targetUrl;
    }

    public BubbleResponse clearShowType() {
        this.hasShowType = false;
        this.showType = 0;
        return this;
    }

    public BubbleAction getLeftAction() {
        return this.leftAction;
    }

    public ByteStringMicro getImageUrl() {
        return this.imageUrl;
    }

    public ByteStringMicro getSubtitleColor() {
        return this.subtitleColor;
    }

    public int getEndTime() {
        return this.endTime;
    }

    /**
     * Same null check and index rule as the other indexed setters; labels are written under field
     * 56.
     */
    public BubbleResponse setLabels(int index, ByteStringMicro value) {
        value.getClass();
        this.labels.set(index, value);
        return this;
    }

    public BubbleResponse clearSubtitleColor() {
        this.hasSubtitleColor = false;
        this.subtitleColor = ByteStringMicro.EMPTY;
        return this;
    }

    public ByteStringMicro getBackgroundUrl() {
        return this.backgroundUrl;
    }

    public ByteStringMicro getName() {
        return this.name;
    }

    public BubbleResponse clearBackgroundUrl() {
        this.hasBackgroundUrl = false;
        this.backgroundUrl = ByteStringMicro.EMPTY;
        return this;
    }

    public ByteStringMicro getExtra(int index) {
        return this.extras.get(index);
    }


    public ByteStringMicro getAction(int index) {
        return this.actions.get(index);
    }

    public BubbleResponse setShowType(int value) {
        this.hasShowType = true;
        this.showType = value;
        return this;
    }

    /**
     * Reverts to the shared empty list, so the next addExtras allocates a fresh ArrayList.
     */
    public BubbleResponse clearExtras() {
        this.extras = Collections.emptyList();
        return this;
    }

    public int getExtrasCount() {
        return this.extras.size();
    }

    public int getActionCount() {
        return this.actions.size();
    }

    public BubbleResponse setLeftAction(
            BubbleAction action) {
        // Null clears the action and its flag, matching setRightAction and setCloseAction.
        if (action == null) {
            return clearLeftAction();
        }
        this.hasLeftAction = true;
        this.leftAction = action;
        return this;
    }

    public BubbleResponse clearLeftAction() {
        this.hasLeftAction = false;
        this.leftAction = null;
        return this;
    }

    public BubbleResponse clearStartTime() {
        this.hasStartTime = false;
        this.startTime = 0;
        return this;
    }

    /**
     * Returns the live list; it cannot be modified until addExtras has swapped in an ArrayList.
     */
    public List<ByteStringMicro> getExtras() {
        return this.extras;
    }

    public List<ByteStringMicro> getActions() {
        return this.actions;
    }


    /**
     * Stores the reference with no null check and sets the flag, so field 43 is written even when
     * the value is EMPTY.
     */
    public BubbleResponse setSubtitleColor(ByteStringMicro value) {
        this.hasSubtitleColor = true;
        this.subtitleColor = value;
        return this;
    }


}
