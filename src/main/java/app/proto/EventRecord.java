/*
 * Stores ten optional numeric fields, a long timestamp at field 1 and nine ints at fields 2 to 10,
 * and converts them to and from the protobuf micro wire format. parseFrom builds a fresh instance
 * for mergeFrom, which reads tags in a loop and passes each value to its setter, raising that
 * field's presence flag. writeTo and getSerializedSize() handle only flagged fields, in
 * field-number order. The timestamp is read, written and sized through the uint64 calls, unlike
 * those used for the int fields. getCachedSize() returns the size cached by getSerializedSize(),
 * and clear() resets all fields and that cache.
 */
package app.proto;

import java.io.IOException;

/**
 * Every field follows one pattern. getX returns the value, which is 0 when unset. hasX reports the
 * flag. setX sets both and returns this for chaining. clearX restores 0 and lowers the flag.
 */
public final class EventRecord extends com.google.protobuf.micro.MessageMicro
{
    /**
     * Returns 0L when the field is unset or cleared; hasTimestamp tells that apart from a stored
     * 0.
     */
    public long getTimestamp()
    {
        return timestamp;
    }
    /**
     * Takes a long, unlike every other setter here. The flag is raised even for 0, so writeTo
     * still emits field 1.
     */
    public EventRecord setTimestamp(long value)
    {
        timestampSet = true;
        timestamp = value;
        return this;
    }
    public int getWeight()
    {
        return weight;
    }
    public EventRecord setWeight(int value)
    {
        weightSet = true;
        weight = value;
        return this;
    }
    public int getTier()
    {
        return tier;
    }
    public EventRecord setTier(int value)
    {
        tierSet = true;
        tier = value;
        return this;
    }
    public int getLane()
    {
        return lane;
    }
    public EventRecord setLane(int value)
    {
        laneSet = true;
        lane = value;
        return this;
    }
    public int getCount()
    {
        return count;
    }
    public EventRecord setCount(int value)
    {
        countSet = true;
        count = value;
        return this;
    }

    public int getCode()
    {
        return code;
    }
    public EventRecord setCode(int value)
    {
        codeSet = true;
        code = value;
        return this;
    }
    public boolean hasTimestamp()
    {
        return timestampSet;
    }

    public boolean hasWeight()
    {
        return weightSet;
    }
    public boolean hasTier()
    {
        return tierSet;
    }
    public boolean hasLane()
    {
        return laneSet;
    }
    public boolean hasCount()
    {
        return countSet;
    }
    public boolean hasCode()
    {
        return codeSet;
    }
    public int getDepth()
    {
        return depth;
    }
    public EventRecord setDepth(int value)
    {
        depthSet = true;
        depth = value;
        return this;
    }
    public int getRank()
    {
        return rank;
    }
    public EventRecord setRank(int value)
    {
        rankSet = true;
        rank = value;
        return this;
    }
    public boolean hasDepth()
    {
        return depthSet;
    }
    public boolean hasRank()
    {
        return rankSet;
    }
    public boolean hasScore()
    {
        return scoreSet;
    }
    public int getScore()
    {
        return score;
    }

    public EventRecord setScore(int value)
    {
        scoreSet = true;
        score = value;
        return this;
    }
    public int getFlags()
    {
        return flags;
    }
    public EventRecord setFlags(int value)
    {
    	flagsSet = true;
        flags = value;
        return this;
    }
    public boolean hasFlags()
    {
        return flagsSet;
    }

    /**
     * Lowers the flag so writeTo and getSerializedSize() skip field 5; cachedSize is left
     * untouched.
     */
    public EventRecord clearDepth()
    {
        depthSet = false;
        depth = 0;
        return this;
    }
    /**
     * Values and flags are declared apart here, but each value pairs with the flag named after it
     * plus Set, and every clear method resets the pair together.
     */
    private long timestamp = 0L;
    private int code = 0;
    private int flags = 0;
    private int count = 0;
    private int depth = 0;
    private int rank = 0;
    private int score = 0;
    private int weight = 0;
    private int tier = 0;
    private int lane = 0;
    private boolean timestampSet;
    private boolean codeSet;
    /**
     * These are the wire field numbers, 1 to 8 here with TIER and LANE as 9 and 10. mergeFrom uses
     * them shifted left three bits, so LANE 10 gives tag 80. writeTo and getSerializedSize() repeat
     * them as literals.
     */
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    public static final int CODE_FIELD_NUMBER = 2;
    public static final int FLAGS_FIELD_NUMBER = 3;
    public static final int COUNT_FIELD_NUMBER = 4;
    public static final int DEPTH_FIELD_NUMBER = 5;
    public static final int RANK_FIELD_NUMBER = 6;
    public static final int SCORE_FIELD_NUMBER = 7;
    public static final int WEIGHT_FIELD_NUMBER = 8;
    private boolean flagsSet;
    private boolean countSet;
    private boolean depthSet;
    private boolean rankSet;
    private boolean scoreSet;
    private boolean weightSet;
    public static final int TIER_FIELD_NUMBER = 9;
    public static final int LANE_FIELD_NUMBER = 10;
    private boolean tierSet;
    private boolean laneSet;
    /**
     * Merges into a brand-new instance, so no earlier state carries over. Stream errors surface as
     * IOException.
     */
    public static EventRecord parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
        throws IOException
    {
        return new EventRecord()
                   .mergeFrom(input);
    }

    /**
     * Works like the stream variant but for a byte array, reporting malformed data as
     * InvalidProtocolBufferMicroException. The cast narrows the result back to EventRecord.
     */
    public static EventRecord parseFrom(byte[] data)
        throws com.google.protobuf.micro.InvalidProtocolBufferMicroException
    {
        return (EventRecord)new EventRecord()
                   .mergeFrom(data);
    }

    /**
     * No field is required, so any instance counts as initialized.
     */
    public final boolean isInitialized()
    {
        return true;
    }

    /**
     * Fields missing from the input keep their values, and a repeated tag overwrites the earlier
     * one. For example, input with tag 56 twice, carrying 2 and then 9, leaves score at 9 with
     * hasScore() true.
     */
    @Override
    public EventRecord mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
        throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            // Tag 0 marks the end of the input.
            switch (tag)
            {
                case 0:
                    return this;
                // Unlisted tags go to parseUnknownField, and a false result stops parsing with the
                // fields read so far. Case order has no effect on which block runs.
                default:
                {
                    if (!parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 with wire type 0. Only the timestamp is read with input.readUInt64();
                // the int fields below use input.readInt32().
                case 8:
                {
                    setTimestamp(input.readUInt64());
                    break;
                }
                case 16:
                {
                    setCode(input.readInt32());
                    break;
                }
                case 24:
                {
                    setFlags(input.readInt32());
                    break;
                }
                case 32:
                {
                    setCount(input.readInt32());
                    break;
                }
                case 40:
                {
                    setDepth(input.readInt32());
                    break;
                }
                case 48:
                {
                    setRank(input.readInt32());
                    break;
                }
                case 56:
                {
                    setScore(input.readInt32());
                    break;
                }
                case 64:
                {
                    setWeight(input.readInt32());
                    break;
                }
                case 72:
                {
                    setTier(input.readInt32());
                    break;
                }
                case 80:
                {
                    setLane(input.readInt32());
                    break;
                }
            }
        }
    }

    /**
     * Writes only flagged fields, in order 1 to 10. Field 1 is written as a uint64 and the rest as
     * int32, and getSerializedSize() must use the matching size calls so the cached size equals the
     * bytes written.
     */
    @Override
    public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
        throws IOException
    {
        if (hasTimestamp())
        {
            output.writeUInt64(1, getTimestamp());
        }
        if (hasCode())
        {
            output.writeInt32(2, getCode());
        }
        if (hasFlags())
        {
            output.writeInt32(3, getFlags());
        }
        if (hasCount())
        {
            output.writeInt32(4, getCount());
        }
        if (hasDepth())
        {
            output.writeInt32(5, getDepth());
        }
        if (hasRank())
        {
            output.writeInt32(6, getRank());
        }
        if (hasScore())
        {
            output.writeInt32(7, getScore());
        }
        if (hasWeight())
        {
            output.writeInt32(8, getWeight());
        }
        if (hasTier())
        {
            output.writeInt32(9, getTier());
        }
        if (hasLane())
        {
            output.writeInt32(10, getLane());
        }
    }

    /**
     * A value of -1 means not yet computed. Only clear() resets it; setters and mergeFrom do not.
     */
    private int cachedSize = -1;

    /**
     * Calls getSerializedSize() only while the cache is negative, then returns the stored total
     * without rescanning.
     */
    @Override
    public int getCachedSize()
    {
        if (cachedSize < 0)
            getSerializedSize();
        return cachedSize;
    }

    /**
     * Recomputes on every call from the flagged fields, sizing the timestamp as uint64 to match its
     * write and the int fields as int32, then caches the total. An empty message gives 0, which
     * stays cached.
     */
    @Override
    public int getSerializedSize()
    {
        int size = 0;
        if (hasTimestamp())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeUInt64Size(1, getTimestamp());
        }
        if (hasCode())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(2, getCode());
        }
        if (hasFlags())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(3, getFlags());
        }
        if (hasCount())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(4, getCount());
        }
        if (hasDepth())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(5, getDepth());
        }
        if (hasRank())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(6, getRank());
        }
        if (hasScore())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(7, getScore());
        }
        if (hasWeight())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(8, getWeight());
        }
        if (hasTier())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(9, getTier());
        }
        if (hasLane())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(10, getLane());
        }
        cachedSize = size;
        return size;
    }
    
    /**
     * Calls the ten clear methods in an order unlike the field order. This does not matter, since
     * each one touches only its own value and flag. Resetting cachedSize afterwards makes the next
     * getCachedSize() recompute.
     */
    public final EventRecord clear(){
    	clearTimestamp();
    	clearFlags();
    	clearCount();
    	clearDepth();
    	clearRank();
    	clearScore();
    	clearWeight();
    	clearTier();
    	clearLane();
    	clearCode();
    	this.cachedSize = -1;
    	return this;
    }
    /**
     * Assigning the int literal 0 widens to 0L, the same default the field starts with.
     */
    public EventRecord clearTimestamp(){
    	this.timestampSet = false;
    	this.timestamp = 0;
    	return this;
    }
    
    public EventRecord clearWeight(){
    	this.weightSet = false;
    	this.weight = 0;
    	return this;
    }
    public EventRecord clearTier(){
    	this.tierSet = false;
    	this.tier = 0;
    	return this;
    }
    public EventRecord clearLane(){
    	this.laneSet = false;
    	this.lane = 0;
    	return this;
    }
    public EventRecord clearCount(){
    	this.countSet = false;
    	this.count = 0;
    	return this;
    }
    public EventRecord clearCode(){
    	this.codeSet = false;
    	this.code = 0;
    	return this;
    }
    public EventRecord clearRank(){
    	this.rankSet = false;
    	this.rank = 0;
    	return this;
    }
    public EventRecord clearScore(){
    	this.scoreSet = false;
    	this.score = 0;
    	return this;
    }

    public EventRecord clearFlags(){
    	this.flagsSet = false;
    	this.flags = 0;
    	return this;
    }
}
