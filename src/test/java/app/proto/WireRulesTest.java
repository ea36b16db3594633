/*
 * Checks the bytes the micro-protobuf messages produce against the protobuf wire format: integer
 * varints, fixed64 doubles, length-prefixed UTF-8 strings, skipping of unknown fields, nested
 * length prefixes and rejection of cut input. Each test builds a message through its setters,
 * compares toByteArray with bytes written by hand through the bytes helper, and parses the result
 * back. A tag byte is the field number shifted left three bits, ORed with the wire type, so 0x08
 * is field 1 as a varint and 0x12 is field 2 as length-delimited.
 */
package app.proto;

import static app.proto.LocationMessagesTest.fill;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import app.bubble.proto.BubbleResponse;
import app.bubble.proto.Payload;
import app.bubble.proto.RouteQuery;
import app.bubble.proto.TipGroup;
import app.bubble.proto.Timestamp;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

/** The wire rules the messages rest on, seen through the messages' own bytes. */
public class WireRulesTest {

    @Test
    public void intFamiliesEncodeAsTheirOwnVarints() throws Exception {
        // int32: a negative value is sign-extended to a 10-byte varint.
        Ping ping = new Ping().setValue(-1);
        // -1 is sign-extended to 64 one bits, and 64 bits in 7-bit groups need ten bytes: nine
        // 0xFF with the continuation bit set, then 0x01 for the last bit.
        assertArrayEquals(bytes(0x08, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01),
                ping.toByteArray());
        assertEquals(-1, Ping.parseFrom(ping.toByteArray()).getValue());
        // uint32: the same value takes five bytes.
        Response response = new Response().setCode(-1);
        // As unsigned, -1 is 2^32 - 1: four full 7-bit groups written as 0xFF, then the remaining
        // 4 bits in 0x0F.
        assertArrayEquals(bytes(0x08, 0xFF, 0xFF, 0xFF, 0xFF, 0x0F), response.toByteArray());
        assertEquals(-1, Response.parseFrom(response.toByteArray()).getCode());
        // sint32, zig-zag: -1 -> 1, 1 -> 2, MIN_VALUE -> 2^32 - 1.
        assertArrayEquals(bytes(0x10, 0x01), new PageInfo().setPageSize(-1).toByteArray());
        assertArrayEquals(bytes(0x10, 0x02), new PageInfo().setPageSize(1).toByteArray());
        PageInfo page = new PageInfo().setPageNumber(-1).setPageSize(Integer.MIN_VALUE);
        // pageNumber -1 takes a tag plus ten bytes, sign-extended like int32, and pageSize
        // MIN_VALUE zig-zags to 2^32 - 1 and takes a tag plus five: 11 + 6.
        assertEquals(11 + 6, page.toByteArray().length);
        assertEquals(Integer.MIN_VALUE, PageInfo.parseFrom(page.toByteArray()).getPageSize());
        RouteQuery query = new RouteQuery().addId(-2).addId(Integer.MAX_VALUE);
        // Tag 0x40 is field 8 as a varint, and each id carries its own tag, so the repeated field
        // is not packed. -2 zig-zags to 3, and MAX_VALUE zig-zags to 2^32 - 2, written 0xFE 0xFF
        // 0xFF 0xFF 0x0F.
        assertArrayEquals(bytes(0x40, 0x03, 0x40, 0xFE, 0xFF, 0xFF, 0xFF, 0x0F),
                query.toByteArray());
        assertEquals(Arrays.asList(-2, Integer.MAX_VALUE),
                RouteQuery.parseFrom(query.toByteArray()).getIdList());
    }

    @Test
    public void longsAndDoublesKeepAllSixtyFourBits() throws Exception {
        // int64: MIN_VALUE is ten bytes.
        Event event = new Event().setTimestamp(Long.MIN_VALUE);
        // Only bit 63 is set. Nine groups of seven zero bits, each 0x80 with only the continuation
        // bit, carry bits 0 to 62, then 0x01 holds bit 63; tag 0x18 is field 3.
        assertArrayEquals(bytes(0x18, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x01),
                event.toByteArray());
        assertEquals(Long.MIN_VALUE, Event.parseFrom(event.toByteArray()).getTimestamp());
        // uint64: MAX_VALUE takes nine bytes, -1 ten.
        assertArrayEquals(bytes(0x08, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x7F),
                new Timestamp().setValue(Long.MAX_VALUE).toByteArray());
        byte[] minusOne = new Timestamp().setValue(-1L).toByteArray();
        // -1L fills all 64 bits, so it takes ten varint bytes plus the tag, while MAX_VALUE has 63
        // bits and fits in nine.
        assertEquals(11, minusOne.length);
        assertEquals(-1L, Timestamp.parseFrom(minusOne).getValue());
        TipGroup group = new TipGroup().addId(Long.MIN_VALUE).addId(1L << 40);
        TipGroup groupBack = TipGroup.parseFrom(group.toByteArray());
        assertEquals(Long.MIN_VALUE, groupBack.getId(0));
        assertEquals(1L << 40, groupBack.getId(1));
        // Doubles are fixed64: wire type 1, eight little-endian bytes.
        LocationRecord record = new LocationRecord().setLatitude(1.0).setLongitude(-123.456789);
        // Tag 0x19 is field 3 with wire type 1. The bits of 1.0 are 0x3FF0000000000000, written
        // low byte first: six zeros, 0xF0, 0x3F. Only nine bytes are compared, as latitude comes
        // first.
        assertArrayEquals(bytes(0x19, 0, 0, 0, 0, 0, 0, 0xF0, 0x3F),
                Arrays.copyOf(record.toByteArray(), 9));
        assertEquals(-123.456789, LocationRecord.parseFrom(record.toByteArray()).getLongitude(), 0);
    }

    @Test
    public void stringsAreUtf8WithTheirByteLength() throws Exception {
        // "Zürich" is 7 UTF-8 bytes because ü takes two; the space takes 1, € takes 3 and the
        // emoji, a surrogate pair, takes 4. That is 15 bytes against a String length of 10.
        String title = "Zürich €😀";
        byte[] utf8 = title.getBytes(StandardCharsets.UTF_8);
        byte[] encoded = new Batch().setTitle(title).toByteArray();
        assertEquals(2 + 15, encoded.length);
        // The length prefix counts bytes, not chars; 15 is below 128, so it fits in one byte.
        assertEquals(15, encoded[1]);
        assertArrayEquals(utf8, Arrays.copyOfRange(encoded, 2, encoded.length));
        assertEquals(title, Batch.parseFrom(encoded).getTitle());
        // 100 two-byte characters: a 200-byte string behind a two-byte length.
        String longLabel = "é".repeat(100);
        encoded = new Batch().setLabel(longLabel).toByteArray();
        // For the length 200, the low seven bits 0x48 plus the continuation bit give 0xC8, and the
        // rest gives 0x01.
        assertArrayEquals(bytes(0x12, 0xC8, 0x01), Arrays.copyOf(encoded, 3));
        assertEquals(longLabel, Batch.parseFrom(encoded).getLabel());
    }

    @Test
    public void unknownFieldsOfEveryWireTypeAreSkipped() throws Exception {
        // Skipping has to pair each end-group tag with its own start. 0x14 closes the inner group
        // 2 and only 0x34 closes group 6; otherwise field 2 after the fixed32 would not be read.
        byte[] data = bytes(0x08, 0x07,                  // field 1, varint 7
                0x18, 0x96, 0x01,                          // unknown 3: varint
                0x21, 1, 2, 3, 4, 5, 6, 7, 8,              // unknown 4: fixed64
                0x2A, 0x02, 'h', 'i',                      // unknown 5: length-delimited
                0x33, 0x08, 0x01, 0x13, 0x10, 0x05, 0x14, 0x34, // unknown 6: group holding a group
                0x3D, 1, 2, 3, 4,                          // unknown 7: fixed32
                0x12, 0x01, 'x');                          // field 2, bytes "x"
        Ping ping = Ping.parseFrom(data);
        assertEquals(7, ping.getValue());
        assertEquals(ByteStringMicro.copyFrom(new byte[] {'x'}), ping.getPayload());
        // Payload's Span skips the same way; its field 2 is an int, so "x" is skipped too.
        Payload.Item.Series.Trace2.Span span = Payload.Item.Series.Trace2.Span.parseFrom(data);
        assertEquals(7, span.getLow());
        // A known field number that arrives with a different wire type is skipped like an unknown
        // field instead of failing the parse.
        assertFalse(span.hasHigh());
        // An end-group tag where no group is open stops the parse with the fields read so far.
        assertEquals(7, Ping.parseFrom(bytes(0x08, 0x07, 0x0C, 0x08, 0x09)).getValue());
    }

    @Test
    public void nestedMessagesCarryTheirLengthPrefixes() throws Exception {
        CellInfo cell = new CellInfo().setData(ByteStringMicro.copyFrom(new byte[200]));
        PackageList list = new PackageList().addPackage(new LocationPackage().setCell(cell));
        // PackageList: tag, 206; LocationPackage: tag, 203; CellInfo: tag, 200 data bytes.
        byte[] encoded = list.toByteArray();
        // Each level adds a tag and a two-byte length: 200 + 3 = 203, 203 + 3 = 206, 206 + 3 =
        // 209.
        assertEquals(209, encoded.length);
        assertArrayEquals(bytes(0x0A, 0xCE, 0x01, 0x0A, 0xCB, 0x01, 0x12, 0xC8, 0x01),
                Arrays.copyOf(encoded, 9));
        // Setters keep the cached sizes, yet a new encoding sizes the whole tree afresh.
        cell.setData(ByteStringMicro.copyFrom(new byte[] {1, 2, 3}));
        // With 3 data bytes, CellInfo is 5 bytes and LocationPackage 7, and every length shrinks
        // to one byte. Sizes cached from the first encoding would have kept the two-byte 206 and
        // 203.
        assertArrayEquals(bytes(0x0A, 0x07, 0x0A, 0x05, 0x12, 0x03, 1, 2, 3), list.toByteArray());
        PackageList back = PackageList.parseFrom(list.toByteArray());
        assertEquals(cell.getData(), back.getPackage(0).getCell().getData());
        // TipGroup field 3 holds BubbleResponse.
        BubbleResponse bubble = new BubbleResponse().setName(ByteStringMicro.copyFrom(new byte[] {'n'}));
        assertArrayEquals(bytes(0x1A, 0x03, 0x0A, 0x01, 'n'),
                new TipGroup().addItem(bubble).toByteArray());
    }

    @Test
    public void truncatedInputThrows() throws Exception {
        // This is the eleven-byte encoding from the first test; five bytes end inside its varint,
        // and every kept byte still has its continuation bit set.
        byte[] ping = new Ping().setValue(-1).toByteArray();
        assertThrows(InvalidProtocolBufferMicroException.class,
                () -> Ping.parseFrom(Arrays.copyOf(ping, 5)));
        // One top-level field each, so every shorter prefix ends inside it.
        byte[] list = new PackageList().addPackage(fill(new LocationPackage())).toByteArray();
        // Length 0 is left out because empty input is a valid empty message and parses without
        // error.
        for (int length = 1; length < list.length; length++) {
            byte[] cut = Arrays.copyOf(list, length);
            assertThrows(InvalidProtocolBufferMicroException.class,
                    () -> PackageList.parseFrom(cut));
        }
        byte[] payload = new Payload().setSeries(fill(new Payload.Frame())).toByteArray();
        for (int length = 1; length < payload.length; length++) {
            byte[] cut = Arrays.copyOf(payload, length);
            assertThrows(InvalidProtocolBufferMicroException.class,
                    () -> Payload.parseFrom(cut));
        }
    }

    /**
     * Keeps the low eight bits of each int, so unsigned hex such as 0xFF becomes byte -1 and char
     * literals such as 'h' pass as their code.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }
}
