/*
 * Round-trips each map message type through its bytes and checks every field with the helpers of
 * LocationMessagesTest. fill sets every field with distinct values drawn from that class's shared
 * counter, and assertSameFields walks both messages in step.
 */
package app.bubble.proto;

import static app.proto.LocationMessagesTest.assertSameFields;
import static app.proto.LocationMessagesTest.fill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Map messages (app.bubble.proto): encode with toByteArray, decode with parseFrom, compare. */
public class MapMessagesTest {

    @Test
    public void mapMessagesRoundTrip() throws Exception {
        // TipList -> TipSection -> TipGroup -> BubbleResponse -> BubbleEntry and BubbleAction,
        // two of each list, every field set.
        TipList tips = fill(new TipList());
        TipList tipsBack = TipList.parseFrom(tips.toByteArray());
        assertSameFields(tips, tipsBack);
        // Index 1 is the second element, which exists because fill adds two to each list.
        BubbleResponse bubble = tips.getItem(1).getGroup(1).getItem(1);
        BubbleResponse bubbleBack = tipsBack.getItem(1).getGroup(1).getItem(1);
        assertEquals(bubble.getName(), bubbleBack.getName());
        assertEquals(bubble.getLeftAction().getPayload(), bubbleBack.getLeftAction().getPayload());
        // Two entries, since fill calls each adder twice.
        assertEquals(2, bubbleBack.getEntryCount());
        assertTrue(tipsBack.isInitialized());

        // The remaining types are checked field by field, with an extra count check for
        // RouteResult's dest items.
        RouteResult route = fill(new RouteResult());
        RouteResult routeBack = RouteResult.parseFrom(route.toByteArray());
        assertSameFields(route, routeBack);
        assertEquals(2, routeBack.getDestItemsCount());
        ParkingResult parking = fill(new ParkingResult());
        assertSameFields(parking, ParkingResult.parseFrom(parking.toByteArray()));
        UgcRequest request = fill(new UgcRequest());
        assertSameFields(request, UgcRequest.parseFrom(request.toByteArray()));
        UgcResponse response = fill(new UgcResponse());
        assertSameFields(response, UgcResponse.parseFrom(response.toByteArray()));
        BatchList batch = fill(new BatchList());
        // BatchList decodes through parseFromBytes and Document through mergeFrom on a new
        // instance, rather than parseFrom; each is still compared against its source.
        assertSameFields(batch, BatchList.parseFromBytes(batch.toByteArray()));
        Document document = fill(new Document());
        assertSameFields(document, new Document().mergeFrom(document.toByteArray()));
        Payload payload = fill(new Payload());
        assertSameFields(payload, Payload.parseFrom(payload.toByteArray()));
    }
}
