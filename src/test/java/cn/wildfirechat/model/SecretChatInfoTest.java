/*
 * Writes a SecretChatInfo to a Parcel and reads it back through CREATOR, checking that each field
 * set on it survives. The data position must be reset to 0 between writing and reading.
 */
package cn.wildfirechat.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.wildfirechat.remote.RemoteChatClient;

@RunWith(RobolectricTestRunner.class)
public class SecretChatInfoTest {

    @Test
    public void parcelRoundTrip() {
        SecretChatInfo info = new SecretChatInfo();
        info.setTargetId("sc-1");
        info.setUserId("u1002");
        info.setState(RemoteChatClient.SecretChatState.Established);
        info.setBurnTime(30);
        info.setCreateTime(1765000000000L);

        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // CREATOR reads the values back in the order writeToParcel wrote them.
        SecretChatInfo copy = SecretChatInfo.CREATOR.createFromParcel(parcel);

        assertEquals("sc-1", copy.getTargetId());
        assertEquals("u1002", copy.getUserId());
        assertEquals(RemoteChatClient.SecretChatState.Established, copy.getState());
        assertEquals(30, copy.getBurnTime());
        assertEquals(1765000000000L, copy.getCreateTime());
    }
}
