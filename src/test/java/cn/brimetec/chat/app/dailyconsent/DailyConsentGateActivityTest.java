/*
 * Robolectric tests of DailyConsentGateActivity, which holds a route intent until the daily
 * consent page is confirmed. A gate built from createRouteIntent waits on the session and starts
 * WfcWebViewActivity for a result; the test answers with a revision through receiveResult. An
 * accepted revision logs the session in, unlocks consent and makes the gate finish after starting
 * the route's screen and MainActivity. Further cases cover reset codes, shares, a resumed task, a
 * forged route token, missing credentials, refused or cancelled consent, and an unreachable
 * server.
 */
package cn.brimetec.chat.app.dailyconsent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.brimetec.chat.app.R;
import cn.brimetec.chat.app.login.LoginActivity;
import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.app.main.PCLoginActivity;
import cn.brimetec.chat.app.misc.SettingsStore;
import cn.brimetec.chat.app.setting.ResetPasswordActivity;
import cn.brimetec.chat.kit.ApiConfig;
import cn.brimetec.chat.kit.AppContext;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.contact.newfriend.FriendRequestListActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.voip.MultiCallActivity;
import cn.brimetec.chat.kit.voip.SingleCallActivity;
import cn.brimetec.chat.kit.voip.VoipDummyActivity;
import cn.wildfirechat.model.Conversation;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class DailyConsentGateActivityTest extends ConsentTestBase {

    private Intent route(String route, Bundle extras) {
        // The route intent is bound to the gate class so the gate can be built from it directly.
        return DailyConsentGateActivity.createRouteIntent(app, route, extras).setClass(app, DailyConsentGateActivity.class);
    }

    /** Opens the gate and waits for it to ask for the consent page. */
    private DailyConsentGateActivity openToConsentPage(Intent intent) {
        DailyConsentGateActivity gate = Robolectric.buildActivity(DailyConsentGateActivity.class, intent).setup().get();
        // The page is requested only after the gate's asynchronous checks, hence the wait.
        ServerRule.await(() -> shadowOf(gate).peekNextStartedActivityForResult() != null);
        return gate;
    }

    private void consent(DailyConsentGateActivity gate, int result, String revision) {
        // Taking the pending request removes it, so a later wait sees only a new one. The result
        // carries the revision under daily_consent_revision.
        ShadowActivity.IntentForResult page = shadowOf(gate).getNextStartedActivityForResult();
        shadowOf(gate).receiveResult(page.intent, result, new Intent().putExtra("daily_consent_revision", revision));
    }

    private static MaterialDialog dialog() {
        // Queued dialog work runs before the latest dialog is read.
        ShadowLooper.idleMainLooper();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void consentedRevisionStartsTheSessionAndFollowsTheRoute() {
        // Revision r7 on the server matches the one the page returns below, so the consent is
        // accepted.
        announce(1, false, "r7");
        Conversation conversation = new Conversation(Conversation.ConversationType.Single, "u1002", 0);
        Bundle extras = new Bundle();
        extras.putParcelable("conversation", conversation);
        DailyConsentGateActivity gate = Robolectric.buildActivity(DailyConsentGateActivity.class, route("conversation", extras)).setup().get();
        ServerRule.await(() -> shadowOf(gate).peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult page = shadowOf(gate).getNextStartedActivityForResult();
        assertEquals(WfcWebViewActivity.class.getName(), page.intent.getComponent().getClassName());
        // The page URL names the stored user.
        assertEquals(ApiConfig.DAILY_CONSENT_URL + "?wildfireUserId=u1001", page.intent.getStringExtra(WfcWebViewActivity.EXTRA_URL));
        shadowOf(gate).receiveResult(page.intent, Activity.RESULT_OK, new Intent().putExtra("daily_consent_revision", "r7"));
        // The gate acts on the accepted revision asynchronously and finishes once it is done.
        ServerRule.await(gate::isFinishing);

        assertTrue(AppContext.getInstance().isLoggedIn());
        assertTrue(DailyConsentManager.getInstance().isUnlocked(app));
        Intent target = shadowOf(gate).peekNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), target.getComponent().getClassName());
        // The route's extras, including a Parcelable, reach the target screen.
        assertEquals("u1002", ((Conversation) target.getParcelableExtra("conversation")).target);
        // started leaves out the consent page, so only the route's screen and MainActivity remain.
        assertEquals(Arrays.asList(ConversationActivity.class.getName(), MainActivity.class.getName()), started(gate));
    }

    @Test
    public void eachRouteOpensItsScreen() {
        // names and targets are parallel arrays; a null target marks the main route, which starts
        // MainActivity alone.
        String[] names = {"main", "friend_request", "voip_single", "voip_multi", "voip_dummy", "pc_login"};
        Class<?>[] targets = {null, FriendRequestListActivity.class, SingleCallActivity.class, MultiCallActivity.class, VoipDummyActivity.class, PCLoginActivity.class};
        // createRouteIntent restricts the intent to this app's package.
        assertEquals(app.getPackageName(), DailyConsentGateActivity.createRouteIntent(app, "main", null).getPackage());
        for (int i = 0; i < names.length; i++) {
            DailyConsentGateActivity gate = openToConsentPage(route(names[i], null));
            consent(gate, Activity.RESULT_OK, "2026-12-18.1");
            ServerRule.await(gate::isFinishing);
            assertEquals(targets[i] == null ? Arrays.asList(MainActivity.class.getName())
                    : Arrays.asList(targets[i].getName(), MainActivity.class.getName()), started(gate));
        }

        // a reset code, a share, and a gate the monitor opened over the task
        Intent reset = route("main", null).putExtra(DailyConsentGateActivity.EXTRA_RESET_CODE, "rc-42");
        DailyConsentGateActivity gate = openToConsentPage(reset);
        consent(gate, Activity.RESULT_OK, "2026-12-18.1");
        ServerRule.await(gate::isFinishing);
        Intent resetScreen = shadowOf(gate).peekNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), resetScreen.getComponent().getClassName());
        assertEquals("rc-42", resetScreen.getStringExtra("resetCode"));
        started(gate);

        // another app's share reaches the gate through its filter
        Intent share = new Intent(Intent.ACTION_SEND).setPackage(app.getPackageName())
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "看看这个");
        // The share is resolved through the manifest's intent filter, and exported must be true
        // for another app to reach it.
        ActivityInfo receiver = app.getPackageManager().resolveActivity(share, 0).activityInfo;
        assertTrue(receiver.exported);
        share.setClassName(app, receiver.name);
        gate = openToConsentPage(share);
        consent(gate, Activity.RESULT_OK, "2026-12-18.1");
        ServerRule.await(gate::isFinishing);
        Intent main = shadowOf(gate).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The shared text is passed on to MainActivity.
        assertEquals("看看这个", main.getStringExtra(Intent.EXTRA_TEXT));
        started(gate);

        // A gate that the monitor opened over a running task starts nothing after consent;
        // finishing is all it does.
        gate = openToConsentPage(route("main", null).putExtra(DailyConsentMonitor.EXTRA_RESUME_EXISTING_TASK, true));
        consent(gate, Activity.RESULT_OK, "2026-12-18.1");
        ServerRule.await(gate::isFinishing);
        assertTrue(started(gate).isEmpty());
    }

    @Test
    public void foreignRouteTokenIsDropped() {
        // A token that did not come from createRouteIntent makes the gate drop the route and open
        // MainActivity alone.
        Intent forged = route("pc_login", null).putExtra("wfc_daily_consent_route_token", "forged");
        DailyConsentGateActivity gate = openToConsentPage(forged);
        consent(gate, Activity.RESULT_OK, "2026-12-18.1");
        ServerRule.await(gate::isFinishing);
        assertEquals(Arrays.asList(MainActivity.class.getName()), started(gate));
    }

    @Test
    public void noStoredUserGoesToLoginWithTheRoute() {
        // Without a stored token, the gate skips the consent page: it starts LoginActivity at
        // once, passes the route name on and finishes.
        SettingsStore.putString(app, "wf_token", null);
        DailyConsentGateActivity gate = Robolectric.buildActivity(DailyConsentGateActivity.class, route("friend_request", null)).setup().get();
        Intent login = shadowOf(gate).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("friend_request", login.getStringExtra("wfc_daily_consent_route"));
        assertTrue(gate.isFinishing());
    }

    @Test
    public void unconfirmedConsentKeepsTheLock() {
        DailyConsentGateActivity gate = openToConsentPage(route("main", null));
        // A cancelled result without a revision keeps the lock and shows a dialog instead of
        // finishing.
        consent(gate, Activity.RESULT_CANCELED, null);
        assertEquals("确认尚未完成，系统保持锁定", dialog().getContentView().getText().toString());

        // retry reconnects and opens the page again; a revision the server no longer has is refused
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        ServerRule.await(() -> shadowOf(gate).peekNextStartedActivityForResult() != null);
        consent(gate, Activity.RESULT_OK, "2026-12-17.9");
        ServerRule.await(() -> "公告版本已变化，请重新确认".equals(String.valueOf(dialog().getContentView().getText())));
        assertFalse(gate.isFinishing());
        assertFalse(DailyConsentManager.getInstance().isUnlocked(app));

        // Back does not let the user leave a locked gate.
        gate.onBackPressed();
        assertFalse(gate.isFinishing());
    }

    @Test
    public void noDecidingStatusTimesOutWithRetryAndExit() throws Exception {
        // Binding port 0 yields a free port, which is closed at once, so nothing listens there and
        // every request to it fails.
        int deadPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        ApiConfig.setServer("http://localhost:" + deadPort);
        Intent probed = route("main", null).putExtra(DailyConsentGateActivity.EXTRA_PROBE_COMPLETED, true);
        DailyConsentGateActivity gate = Robolectric.buildActivity(DailyConsentGateActivity.class, probed).setup().get();
        // The test waits until the failed connection shows in the client's status before moving
        // time forward.
        ServerRule.await(() -> cn.wildfirechat.remote.RemoteChatClient.getInstance().getConnectionStatus() == -1);
        // The 15 simulated seconds pass the gate's timeout, which then shows the error dialog.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(15));
        MaterialDialog timeout = dialog();
        assertEquals(gate.getString(R.string.daily_consent_timeout), timeout.getContentView().getText().toString());
        assertEquals(gate.getString(R.string.daily_consent_error_title), timeout.getTitleView().getText().toString());

        timeout.getActionButton(DialogAction.POSITIVE).performClick();
        // Retry only checks again; it does not request the consent page yet.
        assertNull(shadowOf(gate).peekNextStartedActivityForResult());
        assertEquals(gate.getString(R.string.daily_consent_checking), dialog().getContentView().getText().toString());
        ServerRule.await(() -> cn.wildfirechat.remote.RemoteChatClient.getInstance().getConnectionStatus() == -1);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(15));
        // After a second timeout, the negative button exits by finishing the gate.
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(gate.isFinishing());
    }
}
