/*
 * Base class for the daily-consent tests. Before each test it stores the credentials of user
 * u1001, resets the static session, client and consent state, and replaces the DailyConsentMonitor
 * with a freshly installed one. Subclasses change the server's announcement through announce,
 * count probe requests through probes, and read which screens an activity started through started.
 */
package cn.brimetec.chat.app.dailyconsent;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.app.MyApp;
import cn.brimetec.chat.app.SessionManager;
import cn.brimetec.chat.app.misc.SettingsStore;
import cn.brimetec.chat.kit.AppContext;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.wildfirechat.remote.RemoteChatClient;
import testsupport.ServerRule;
import testsupport.Statics;

import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in user (zhangsan), a fresh session and a monitor watching this test's application.
 */
public abstract class ConsentTestBase {
    @Rule
    public final ServerRule rule = new ServerRule();
    protected final MyApp app = (MyApp) RuntimeEnvironment.getApplication();

    @Before
    public void signedInFreshSession() {
        SettingsStore.putString(app, "wf_userId", "u1001");
        SettingsStore.putString(app, "wf_token", "tk-u1001");
        Statics.clear(SessionManager.class, "lastAccount");
        // The client singleton's status is set back to -1 so that a status left by an earlier test
        // has no effect.
        Statics.set(RemoteChatClient.class, RemoteChatClient.getInstance(), "connectionStatus", -1);
        DailyConsentManager.getInstance().clearCachedUser();
        AppContext.getInstance().setActive(false);
        // The monitor instance outlives a test. Unregistering it from the application first keeps
        // an earlier monitor from also receiving this test's lifecycle callbacks.
        Object old = Statics.get(DailyConsentMonitor.class, "instance");
        if (old != null) {
            app.unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) old);
        }
        Statics.clear(DailyConsentMonitor.class, "instance");
        DailyConsentMonitor.install(app);
    }

    protected void announce(int count, boolean pending, String revision) {
        // The three properties change under the data object's lock, so a reader holding the same
        // lock sees all three together.
        synchronized (rule.server.data) {
            rule.server.data.getAsJsonObject("announcement").addProperty("count", count);
            rule.server.data.getAsJsonObject("announcement").addProperty("pending", pending);
            rule.server.data.getAsJsonObject("announcement").addProperty("revision", revision);
        }
    }

    protected int probes() {
        return rule.server.calls("/app/announcement/probe").size();
    }

    /** The names of the screens the activity started, the consent page and permission requests left out. */
    protected static List<String> started(android.app.Activity activity) {
        // A null name never equals a class name, so the empty found array is never written.
        return started(activity, null);
    }

    /** The same; the intent of the screen with the given name goes into found[0]. */
    protected static List<String> started(android.app.Activity activity, String name, Intent... found) {
        List<String> names = new ArrayList<>();
        Intent next;
        // Drains every queued start, so a later call sees only screens started after this one;
        // intents without a component are skipped.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && !next.getComponent().getClassName().equals(WfcWebViewActivity.class.getName())) {
                names.add(next.getComponent().getClassName());
                if (next.getComponent().getClassName().equals(name)) {
                    // The caller must pass at least one Intent when it names a screen; if several
                    // intents match, the last one wins.
                    found[0] = next;
                }
            }
        }
        return names;
    }
}
