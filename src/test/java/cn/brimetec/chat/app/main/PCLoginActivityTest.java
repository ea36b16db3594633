/*
 * Checks the screen that confirms or cancels a desktop login session. A @Before step connects the
 * chat client as u1001, and open starts PCLoginActivity with a session token and platform 3. The
 * activity fetches that session's status from the fake server, enables confirm only when the
 * session is ready, and writes confirm or cancel back to the server. The tests then read the
 * session's status and user from the server data.
 */
package cn.brimetec.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.brimetec.chat.app.R;
import cn.wildfirechat.remote.RemoteChatClient;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class PCLoginActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Before
    public void signedIn() {
        // The client is connected before each test, so a confirmed session is tied to u1001.
        RemoteChatClient.getInstance().connect("u1001", "tk-u1001");
    }

    /**
     * Platform 3 is expected to be shown as "Windows" in the status text.
     */
    private PCLoginActivity open(String token) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PCLoginActivity.class)
                .putExtra("token", token).putExtra("platform", 3);
        return Robolectric.buildActivity(PCLoginActivity.class, intent).setup().get();
    }

    /**
     * Reads a field of the named session straight from the fake server's pcSessions data, so the
     * tests see what the activity wrote.
     */
    private String session(String token, String field) {
        return rule.server.data.getAsJsonObject("pcSessions").getAsJsonObject(token).get(field).getAsString();
    }

    @Test
    public void readySessionIsConfirmedForTheCurrentUser() {
        PCLoginActivity activity = open("pc-ready");
        assertEquals(activity.getString(R.string.login_desc, "Windows"),
                ((TextView) activity.findViewById(R.id.statusTextView)).getText().toString());
        Button confirm = activity.findViewById(R.id.confirmButton);
        // The confirm button is enabled only after the session's status comes back from the
        // server, so the test waits for that before clicking.
        ServerRule.await(confirm::isEnabled);
        confirm.performClick();
        ServerRule.await(activity::isFinishing);
        // Status "2" is the confirmed state, and the session's userId must now be the signed-in
        // user.
        assertEquals("2", session("pc-ready", "status"));
        assertEquals("u1001", session("pc-ready", "userId"));
        assertEquals(activity.getString(R.string.pc_confirm_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherStatusOrServerErrorCloses() {
        PCLoginActivity expired = open("pc-expired");
        ServerRule.await(expired::isFinishing);
        // An expired session has status 4, shown through session_failure; the activity closes and
        // confirm stays disabled.
        assertEquals(expired.getString(R.string.session_failure, 4), ShadowToast.getTextOfLatestToast());
        assertFalse(((Button) expired.findViewById(R.id.confirmButton)).isEnabled());

        PCLoginActivity unknown = open("pc-unknown");
        ServerRule.await(unknown::isFinishing);
        // For a token the server doesn't know, the activity shows the server's error text and
        // closes.
        assertEquals("会话不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelTellsTheServer() {
        PCLoginActivity activity = open("pc-ready");
        activity.findViewById(R.id.cancelButton).performClick();
        ServerRule.await(activity::isFinishing);
        // Cancel sets the session's status to "3" and must call the cancel endpoint exactly once.
        assertEquals("3", session("pc-ready", "status"));
        assertTrue(rule.server.calls("/app/pc-session/cancel").size() == 1);
    }
}
