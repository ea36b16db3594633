package cn.brimetec.chat.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.brimetec.chat.app.misc.SettingsStore;
import cn.brimetec.chat.kit.AppContext;
import cn.brimetec.chat.kit.ding.DingCountManager;
import cn.brimetec.chat.kit.todo.TodoManager;
import cn.wildfirechat.remote.RemoteChatClient;
import testsupport.ServerRule;
import testsupport.Statics;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private final MyApp app = (MyApp) RuntimeEnvironment.getApplication();
    private final RemoteChatClient client = RemoteChatClient.getInstance();

    @Before
    public void freshSession() {
        Statics.clear(SessionManager.class, "lastAccount");
        AppContext.getInstance().setActive(false);
    }

    private void signIn(String userId, String token) {
        SettingsStore.putString(app, "wf_userId", userId);
        SettingsStore.putString(app, "wf_token", token);
    }

    @Test
    public void startConnectsAndRunsTheManagersUntilStopped() {
        signIn("u1001", "tk-u1001");
        assertTrue(SessionManager.startServices(app));
        ServerRule.await(() -> TodoManager.getInstance().isConnected());

        assertEquals(1, client.getConnectionStatus());
        // The first connect request carries the stored token in its JSON body.
        assertEquals("tk-u1001", rule.server.calls("/im/connect").get(0).json().get("token").getAsString());
        assertTrue(AppContext.getInstance().isLoggedIn());
        assertTrue(TodoManager.getInstance().isActive() && TodoManager.getInstance().isStarted());
        assertTrue(DingCountManager.getInstance().isStarted() && DingCountManager.getInstance().isConnected());

        SessionManager.stopServices(app);
        assertFalse(AppContext.getInstance().isLoggedIn());
        assertFalse(TodoManager.getInstance().isStarted() || DingCountManager.getInstance().isActive());

        // connected to the same account: no new connect, until logout forgets the account and
        // the stored credentials
        SessionManager.connect(app);
        // There is still one request: after stopServices the account is still remembered, so
        // connect sends nothing new.
        assertEquals(1, rule.server.calls("/im/connect").size());
        SessionManager.logout(app);
        // With the stored credentials gone, connect refuses at once and returns false.
        assertFalse(SessionManager.connect(app));
        signIn("u1001", "tk-u1001");
        SessionManager.connect(app);
        // The new connect request does not happen at once, so the test waits for the second call.
        ServerRule.await(() -> rule.server.calls("/im/connect").size() == 2);
    }

    @Test
    public void noCredentialsStartNothing() {
        assertFalse(SessionManager.startServices(app));
        assertFalse(AppContext.getInstance().isLoggedIn());
        assertTrue(rule.server.log.isEmpty());
    }

    @Test
    public void badTokenGivesTheRecoverableStatus() {
        signIn("u1001", "stolen");
        // connect needs only stored credentials to return true; the server's rejection arrives
        // later as a status change.
        assertTrue(SessionManager.connect(app));
        ServerRule.await(() -> client.getConnectionStatus() == -6);
    }
}
