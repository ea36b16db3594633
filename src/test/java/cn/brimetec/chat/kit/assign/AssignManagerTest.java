/*
 * Tests AssignManager's polling of the assign count from the test server: the fetch and its cache,
 * the skipped polls, and keeping the count on error. Each test clears the singleton so it gets a
 * new manager, then connects the chat client. Polls run only when the manager is ready and the
 * chat connection is up. Background work is awaited, and timed polls are moved along with the main
 * looper's clock.
 */
package cn.brimetec.chat.kit.assign;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.wildfirechat.remote.RemoteChatClient;
import testsupport.ServerRule;
import testsupport.Statics;

@RunWith(RobolectricTestRunner.class)
public class AssignManagerTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        // Clearing the static INSTANCE gives each test a new manager instead of one left over from
        // the test before.
        Statics.clear(AssignManager.class, "INSTANCE");
        RemoteChatClient.getInstance().connect("u1001", "tk-u1001");
        ServerRule.await(() -> RemoteChatClient.getInstance().getConnectionStatus() == 1);
    }

    /**
     * Counts the requests that reached the count endpoint, which is how the tests see whether a
     * poll ran.
     */
    private int fetches() {
        return rule.server.calls("/app/assign/count").size();
    }

    @Test
    public void pollingFetchesAndCachesTheCount() {
        AssignManager manager = AssignManager.getInstance(context);
        manager.setReady(true);
        manager.startSlowPolling();
        ServerRule.await(() -> Integer.valueOf(3).equals(manager.getAssignCountLiveData().getValue()));
        // The request names the signed-in user in its wildfireChatUserId parameter.
        assertEquals("u1001", rule.server.calls("/app/assign/count").get(0).params.get("wildfireChatUserId"));
        assertEquals(3, manager.getAssignCount());
        manager.stopPolling();

        // Drops the polling manager. The next instance has no polling started, so its count after
        // the looper idles comes from what was stored.
        Statics.clear(AssignManager.class, "INSTANCE");
        AssignManager next = AssignManager.getInstance(context);
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(3), next.getAssignCountLiveData().getValue());
    }

    @Test
    public void pollingSkipsWhileNotReadyOrDisconnected() throws Exception {
        AssignManager manager = AssignManager.getInstance(context);
        // Not ready yet, so fast polling must not fetch, even after a short wait for background
        // work.
        manager.startFastPolling();
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(0, fetches());

        manager.setReady(true);
        manager.setImConnected(false);
        // Ready but disconnected: two seconds of looper time pass and there is still no fetch.
        ShadowLooper.shadowMainLooper().idleFor(java.time.Duration.ofSeconds(2));
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(0, fetches());

        manager.setImConnected(true);
        // Once both conditions hold, a poll fetches.
        ServerRule.await(() -> fetches() == 1);
        // Two more seconds on the looper bring a second fetch, so fast polling repeats within that
        // time.
        ShadowLooper.shadowMainLooper().idleFor(java.time.Duration.ofSeconds(2));
        ServerRule.await(() -> fetches() == 2);
        manager.stopPolling();
    }

    @Test
    public void serverErrorKeepsTheOldCount() {
        AssignManager manager = AssignManager.getInstance(context);
        manager.setReady(true);
        manager.refreshAssignCount();
        ServerRule.await(() -> manager.getAssignCount() == 3);

        // Locks the server's data while changing it, since the server reads it on other threads.
        synchronized (rule.server.data) {
            // With no count for this user the server answers with an error.
            rule.server.data.getAsJsonObject("assignCounts").remove("u1001");
        }
        manager.refreshAssignCount();
        ServerRule.await(() -> fetches() == 2);
        ShadowLooper.idleMainLooper();
        // The failed fetch left both the stored count and the live data at 3.
        assertEquals(3, manager.getAssignCount());
        assertEquals(Integer.valueOf(3), manager.getAssignCountLiveData().getValue());
    }
}
