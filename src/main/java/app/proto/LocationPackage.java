/*
 * Bundles up to three nested messages, a CellInfo, a SensorReading2 and an EventRecord, into one
 * protobuf-micro message. mergeFrom parses each embedded message into a fresh instance and passes
 * it to the matching setter. writeTo and getSerializedSize then write or size only the present
 * ones in field order, and the size is cached for getCachedSize. A null passed to any setter
 * clears that field instead of storing null, so a raised presence flag always comes with a
 * non-null reference.
 */
package app.proto;

public final class LocationPackage extends com.google.protobuf.micro.MessageMicro {
    static final public int CELL_FIELD_NUMBER = 1;
    static final public int WIFI_FIELD_NUMBER = 2;
    static final public int GPS_FIELD_NUMBER = 3;
    private boolean hasCell;
    private boolean hasWifi;

    static public LocationPackage parseFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws java.io.IOException {
        return new LocationPackage().mergeFrom(input);
    }

    static public LocationPackage parseFrom(byte[] data) throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
        return (LocationPackage) new LocationPackage().mergeFrom(data);
    }

    private boolean hasGps;

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;

        // computeMessageSize counts the tag, the length prefix and the nested message's own size;
        // for example, a CellInfo that serializes to 20 bytes adds 1 + 1 + 20 = 22.
        if (hasCell) {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(1, getCell());
        }

        if (hasWifi) {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(2, getWifi());
        }

        if (hasGps) {
            size += com.google.protobuf.micro.CodedOutputStreamMicro.computeMessageSize(3, getGps());
        }

        cachedSize = size;
        return size;
    }

    private int cachedSize = -1;
    /**
     * Nested messages default to null rather than to empty instances, so getCell, getWifi and
     * getGps return null whenever the matching has method is false.
     */
    private CellInfo cell = null;
    private SensorReading2 wifi = null;
    private EventRecord gps = null;

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public LocationPackage mergeFrom(com.google.protobuf.micro.CodedInputStreamMicro input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited).
                // Each occurrence builds a new instance, so a repeated field replaces the earlier
                // sub-message rather than merging into it.
                case 10: {
                    CellInfo value = new CellInfo();
                    input.readMessage(value);
                    setCell(value);
                    break;
                }
                case 18: {
                    SensorReading2 value = new SensorReading2();
                    input.readMessage(value);
                    setWifi(value);
                    break;
                }
                case 26: {
                    EventRecord value = new EventRecord();
                    input.readMessage(value);
                    setGps(value);
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(com.google.protobuf.micro.CodedOutputStreamMicro output) throws java.io.IOException {
        // The nested objects are written from the references held here, so changes made through
        // getCell and the other getters after setting appear in the output.
        if (hasCell) {
            output.writeMessage(1, getCell());
        }

        if (hasWifi) {
            output.writeMessage(2, getWifi());
        }

        if (hasGps) {
            output.writeMessage(3, getGps());
        }

    }

    public LocationPackage setCell(CellInfo value) {
        if (value == null) {
            return clearCell();
        }

        hasCell = true;
        cell = value;
        return this;
    }

    public LocationPackage setWifi(SensorReading2 value) {
        if (value == null) {
            return clearWifi();
        }

        hasWifi = true;
        wifi = value;
        return this;
    }

    /**
     * Drops all three references and resets cachedSize so that the next getCachedSize recomputes.
     */
    public final LocationPackage clear() {
        clearCell();
        clearWifi();
        clearGps();
        cachedSize = -1;
        return this;
    }

    public LocationPackage clearCell() {
        hasCell = false;
        cell = null;
        return this;
    }

    public LocationPackage clearWifi() {
        hasWifi = false;
        wifi = null;
        return this;
    }

    public LocationPackage clearGps() {
        hasGps = false;
        gps = null;
        return this;
    }

    public CellInfo getCell() {
        return cell;
    }

    public SensorReading2 getWifi() {
        return wifi;
    }

    public EventRecord getGps() {
        return gps;
    }

    public boolean hasCell() {
        return hasCell;
    }

    public boolean hasWifi() {
        return hasWifi;
    }

    public boolean hasGps() {
        return hasGps;
    }

    public LocationPackage setGps(EventRecord value) {
        if (value == null) {
            return clearGps();
        }

        hasGps = true;
        gps = value;
        return this;
    }

}
