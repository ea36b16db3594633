/*
 * Stores eleven optional int fields, each as a value plus a presence flag, and converts them to
 * and from the protobuf micro wire format. The static parseFrom methods create a fresh instance
 * and hand it to mergeFrom. mergeFrom reads tags in a loop and routes each known tag to the
 * matching setter, and each setter raises that field's flag. writeTo and getSerializedSize() then
 * emit or measure only flagged fields, in field-number order 1 to 11, so the computed size and the
 * written bytes agree. getCachedSize() serves the size cached by the last getSerializedSize() call,
 * and clear() resets every field and that cache.
 */
package app.proto;

import java.io.IOException;

/**
 * Every field follows one pattern. getX returns the value, which is 0 when the field is unset.
 * hasX reports the flag. setX sets both and returns this for chaining. clearX restores 0 and
 * lowers the flag.
 */
public final class SensorReading2 extends com.google.protobuf.micro.MessageMicro
{
    /**
     * Returns 0 when field 7 was never set or was cleared; use hasBatchSize to tell that apart
     * from an explicitly stored 0.
     */
    public int getBatchSize()
    {
        return batchSize;
    }
    public int getLimit()
    {
        return limit;
    }
    /**
     * Raises the flag even when value is 0, so writeTo still emits the field. cachedSize is left
     * as it is, so getCachedSize() can still report a size computed before this change, while
     * getSerializedSize() recomputes it.
     */
    public SensorReading2 setBatchSize(int value)
    {
        batchSizeSet = true;
        batchSize = value;
        return this;
    }
    public int getRetryCount()
    {
        return retryCount;
    }
    public int getWindow()
    {
        return window;
    }
    public int getPriority()
    {
        return priority;
    }
    public int getTimeout()
    {
        return timeout;
    }
    public boolean hasOffset()
    {
        return offsetSet;
    }
    public int getOffset()
    {
        return offset;
    }
    public SensorReading2 setOffset(int value)
    {
        offsetSet = true;
        offset = value;
        return this;
    }

    public boolean hasSequence()
    {
        return sequenceSet;
    }
    public int getSequence()
    {
        return sequence;
    }
    public SensorReading2 setSequence(int value)
    {
        sequenceSet = true;
        sequence = value;
        return this;
    }
    public boolean hasInterval()
    {
        return intervalSet;
    }
    public int getInterval()
    {
        return interval;
    }
    public SensorReading2 setInterval(int value)
    {
        intervalSet = true;
        interval = value;
        return this;
    }
    public boolean hasThreshold()
    {
        return thresholdSet;
    }
    public int getThreshold()
    {
        return threshold;
    }
    public SensorReading2 setThreshold(int value)
    {
        thresholdSet = true;
        threshold = value;
        return this;
    }
    public boolean hasChannel()
    {
        return channelSet;
    }
    public int getChannel()
    {
        return channel;
    }
    public SensorReading2 setChannel(int value)
    {
        channelSet = true;
        channel = value;
        return this;
    }
    public boolean hasBatchSize()
    {
        return batchSizeSet;
    }
    public boolean hasLimit()
    {
        return limitSet;
    }
    public boolean hasRetryCount()
    {
        return retryCountSet;
    }
    public boolean hasWindow()
    {
        return windowSet;
    }
    public boolean hasPriority()
    {
        return prioritySet;
    }
    public boolean hasTimeout()
    {
        return timeoutSet;
    }

    /**
     * Each value is paired with a Set flag, because the value alone cannot show presence: 0 is
     * both the default and a legal value.
     */
    private int batchSize = 0;
    private boolean batchSizeSet;
    private int limit = 0;
    private boolean limitSet;
    private int retryCount = 0;
    private boolean retryCountSet;
    private int window = 0;
    private boolean windowSet;
    private int priority = 0;
    private boolean prioritySet;
    private int timeout = 0;
    private boolean timeoutSet;

    private int offset = 0;
    private boolean offsetSet;
    
    private int sequence = 0;
    private boolean sequenceSet;

    private int interval = 0;
    private boolean intervalSet;

    private int threshold = 0;
    private boolean thresholdSet;

    private int channel = 0;
    private boolean channelSet;

    /**
     * These are the wire field numbers. writeTo and getSerializedSize() repeat them as literals,
     * and mergeFrom repeats them inside its tag values, so any renumbering must be made in all
     * three places.
     */
    public static final int THRESHOLD_FIELD_NUMBER = 4;
    public static final int OFFSET_FIELD_NUMBER = 5;
    public static final int RETRY_COUNT_FIELD_NUMBER = 6;
    public static final int BATCH_SIZE_FIELD_NUMBER = 7;
    public static final int LIMIT_FIELD_NUMBER = 8;
    public static final int WINDOW_FIELD_NUMBER = 9;
    public static final int INTERVAL_FIELD_NUMBER = 10;
    public static final int TIMEOUT_FIELD_NUMBER = 11;
    public static final int SEQUENCE_FIELD_NUMBER = 1;
    public static final int CHANNEL_FIELD_NUMBER = 2;
    public static final int PRIORITY_FIELD_NUMBER = 3;

    /**
     * Merges into a brand-new instance, so no earlier state carries over. Errors from the stream
     * surface as IOException.
     */
    public static SensorReading2 parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
        throws IOException
    {
        return new SensorReading2()
                   .mergeFrom(input);
    }

    /**
     * Works like the stream variant but takes a whole byte array and reports malformed data as
     * InvalidProtocolBufferMicroException. The cast narrows the mergeFrom result back to
     * SensorReading2.
     */
    public static SensorReading2 parseFrom(byte[] data)
        throws com.google.protobuf.micro.InvalidProtocolBufferMicroException
    {
        return (SensorReading2)new SensorReading2()
                   .mergeFrom(data);
    }

    /**
     * No field is required, so any instance, including an empty one, counts as initialized.
     */
    public final boolean isInitialized()
    {
        return true;
    }

    /**
     * Overwrites only the fields found in the input and keeps all others, so merging into a
     * populated message combines the two. If a tag repeats, the later value wins because each
     * setter simply replaces the value. For example, two tag-8 entries carrying 3 and then 5 leave
     * sequence at 5.
     */
    @Override
    public SensorReading2 mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input)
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
                // Any tag not listed below goes to parseUnknownField, and a false result stops
                // parsing and returns what was read so far. Putting default first changes nothing,
                // because Java picks a case by value and every block ends in break or return.
                default:
                {
                    if (!parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                // Each label is the field number shifted left three bits with wire type 0 in the
                // low bits. For example, 8 = 1 << 3 for sequence, 56 = 7 << 3 for batch size and
                // 88 = 11 << 3 for timeout.
                case 8:
                {
                    setSequence(input.readInt32());
                    break;
                }
                case 16:
                {
                    setChannel(input.readInt32());
                    break;
                }
                case 24:
                {
                    setPriority(input.readInt32());
                    break;
                }
                case 32:
                {
                    setThreshold(input.readInt32());
                    break;
                }
                case 40:
                {
                    setOffset(input.readInt32());
                    break;
                }
                case 48:
                {
                    setRetryCount(input.readInt32());
                    break;
                }
                case 56:
                {
                    setBatchSize(input.readInt32());
                    break;
                }
                case 64:
                {
                    setLimit(input.readInt32());
                    break;
                }
                case 72:
                {
                    setWindow(input.readInt32());
                    break;
                }
                case 80:
                {
                    setInterval(input.readInt32());
                    break;
                }
                case 88:
                {
                    setTimeout(input.readInt32());
                    break;
                }
            }
        }
    }

    /**
     * Writes only flagged fields, in ascending field number whatever the declaration order, so an
     * empty message writes nothing. It must test the same flags and numbers as getSerializedSize(),
     * or the cached size will not match the bytes written.
     */
    @Override
    public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output)
        throws IOException
    {
        if (hasSequence())
        {
            output.writeInt32(1, getSequence());
        }
        if (hasChannel())
        {
            output.writeInt32(2, getChannel());
        }
        if (hasPriority())
        {
            output.writeInt32(3, getPriority());
        }
        if (hasThreshold())
        {
            output.writeInt32(4, getThreshold());
        }
        if (hasOffset())
        {
            output.writeInt32(5, getOffset());
        }
        if (hasRetryCount())
        {
            output.writeInt32(6, getRetryCount());
        }
        if (hasBatchSize())
        {
            output.writeInt32(7, getBatchSize());
        }
        if (hasLimit())
        {
            output.writeInt32(8, getLimit());
        }
        if (hasWindow())
        {
            output.writeInt32(9, getWindow());
        }
        if (hasInterval())
        {
            output.writeInt32(10, getInterval());
        }
        if (hasTimeout())
        {
            output.writeInt32(11, getTimeout());
        }
    }

    /**
     * A value of -1 means not yet computed. getSerializedSize() stores its total here, and only
     * clear() resets it to -1; setters and mergeFrom leave it alone.
     */
    private int cachedSize = -1;

    /**
     * Calls getSerializedSize() only while the cache is negative; after that it returns the stored
     * value without rescanning the fields.
     */
    @Override
    public int getCachedSize()
    {
        if (cachedSize < 0)
            getSerializedSize();
        return cachedSize;
    }

    /**
     * Recomputes on every call by summing the per-field sizes of the flagged fields, then caches
     * the total. An empty message yields 0, and because 0 is not negative, later getCachedSize()
     * calls return it without recomputing.
     */
    @Override
    public int getSerializedSize()
    {
        int size = 0;
        if (hasSequence())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(1, getSequence());
        }
        if (hasChannel())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(2, getChannel());
        }
        if (hasPriority())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(3, getPriority());
        }
        if (hasThreshold())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(4, getThreshold());
        }
        if (hasOffset())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(5, getOffset());
        }
        if (hasRetryCount())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(6, getRetryCount());
        }
        if (hasBatchSize())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(7, getBatchSize());
        }
        if (hasLimit())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(8, getLimit());
        }
        if (hasWindow())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(9, getWindow());
        }
        if (hasInterval())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(10, getInterval());
        }
        if (hasTimeout())
        {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeInt32Size(11, getTimeout());
        }
        cachedSize = size;
        return size;
    }
    
    /**
     * Resets each field through its own clear method and then invalidates the cached size.
     * Afterwards the instance matches a newly constructed one and can be reused for another
     * mergeFrom.
     */
    public final SensorReading2 clear() {
    	this.clearSequence();
    	this.clearChannel();
    	this.clearPriority();
    	this.clearThreshold();
    	this.clearOffset();
    	this.clearRetryCount();
    	this.clearBatchSize();
    	this.clearLimit();
    	this.clearWindow();
    	this.clearInterval();
    	this.clearTimeout();
    	this.cachedSize = -1;
    	return this;
    }
    public SensorReading2 setLimit(int value) {
        limitSet = true;
        limit = value;
        return this;
    }
    public SensorReading2 setRetryCount(int value)
    {
        retryCountSet = true;
        retryCount = value;
        return this;
    }
    public SensorReading2 setWindow(int value)
    {
        windowSet = true;
        window = value;
        return this;
    }
    public SensorReading2 setPriority(int value)
    {
        prioritySet = true;
        priority = value;
        return this;
    }
    public SensorReading2 setTimeout(int value)
    {
        timeoutSet = true;
        timeout = value;
        return this;
    }
    /**
     * Lowering the flag makes writeTo and getSerializedSize() skip field 5. Like the setters, it
     * does not touch cachedSize.
     */
    public SensorReading2 clearOffset()
    {
        offsetSet = false;
        offset = 0;
        return this;
    }

    public SensorReading2 clearSequence()
    {
        sequenceSet = false;
        sequence = 0;
        return this;
    }
    
    public SensorReading2 clearInterval()
    {
        intervalSet = false;
        interval = 0;
        return this;
    }

    public SensorReading2 clearThreshold()
    {
        thresholdSet = false;
        threshold = 0;
        return this;
    }
    
    public SensorReading2 clearChannel()
    {
        channelSet = false;
        channel = 0;
        return this;
    }
    public SensorReading2 clearBatchSize()
    {
        batchSizeSet = false;
        batchSize = 0;
        return this;
    }
    public SensorReading2 clearLimit()
    {
        limitSet = false;
        limit = 0;
        return this;
    }
    public SensorReading2 clearRetryCount()
    {
        retryCountSet = false;
        retryCount = 0;
        return this;
    }
    public SensorReading2 clearWindow()
    {
        windowSet = false;
        window = 0;
        return this;
    }
    public SensorReading2 clearPriority()
    {
        prioritySet = false;
        priority = 0;
        return this;
    }
    public SensorReading2 clearTimeout()
    {
        timeoutSet = false;
        timeout = 0;
        return this;
    }
}
