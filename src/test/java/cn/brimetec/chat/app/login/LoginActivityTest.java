/*
 * Checks the login screen against the fake server. Each test opens LoginActivity with some intent,
 * types into the account and password fields through the type helper, and then inspects the stored
 * settings, the started activity, the message text or the server's call log. A successful login
 * finishes the activity asynchronously, so those tests wait on isFinishing before reading what was
 * started.
 */
package cn.brimetec.chat.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.brimetec.chat.app.R;
import cn.brimetec.chat.app.dailyconsent.DailyConsentGateActivity;
import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.app.misc.SettingsStore;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    private LoginActivity open(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * The click goes through the real login button, so the activity's own empty-field check and
     * server request both run exactly as they do for a user.
     */
    private static void type(LoginActivity activity, String account, String password) {
        ((EditText) activity.findViewById(R.id.accountEditText)).setText(account);
        ((EditText) activity.findViewById(R.id.passwordEditText)).setText(password);
        activity.findViewById(R.id.loginButton).performClick();
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensMainWithTheRoute() {
        // The "route" extra given to login must reappear on the MainActivity intent that a
        // successful login starts.
        Intent intent = new Intent().putExtra("route", "conversation");
        LoginActivity activity = open(intent);
        type(activity, "zhangsan", "123456");
        // The server replies off the main thread, so the test polls until the activity finishes,
        // which marks a successful login.
        ServerRule.await(activity::isFinishing);

        // The server hands back "tk-" plus the user id as the token, and both values land in
        // SettingsStore.
        assertEquals("u1001", SettingsStore.getString(activity, "wf_userId"));
        assertEquals("tk-u1001", SettingsStore.getString(activity, "wf_token"));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("conversation", main.getStringExtra("route"));
        assertEquals("zhangsan", rule.server.calls("/app/login").get(0).params.get("account"));
    }

    @Test
    public void aRouteTheGateCopiedGoesBackToTheGateAfterLogin() {
        Intent login = new Intent();
        // The gate builds a route intent for "friend_request", and copyRouteExtras moves its route
        // extras onto a plain login intent, as happens when the gate sends an unsigned user to log
        // in.
        DailyConsentGateActivity.copyRouteExtras(RuntimeEnvironment.getApplication(),
                DailyConsentGateActivity.createRouteIntent(RuntimeEnvironment.getApplication(), "friend_request", null), login);
        LoginActivity activity = open(login);
        type(activity, "zhangsan", "123456");
        ServerRule.await(activity::isFinishing);

        Intent gate = shadowOf(activity).getNextStartedActivity();
        assertEquals(DailyConsentGateActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals("friend_request", gate.getStringExtra("wfc_daily_consent_route"));
        // The route token copied into the login intent must come back unchanged on the gate
        // intent, so the gate accepts the route after login.
        assertEquals(login.getStringExtra("wfc_daily_consent_route_token"), gate.getStringExtra("wfc_daily_consent_route_token"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = open(new Intent());
        TextView message = activity.findViewById(R.id.messageTextView);
        type(activity, "zhangsan", "nope");
        // The text shown is the server's own error message, not a local string, so the test waits
        // until that text appears.
        ServerRule.await(() -> message.getText().toString().equals("账号或密码错误"));
        // A failed login must store no user id and must leave the screen open for another try.
        assertNull(SettingsStore.getString(activity, "wf_userId"));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void emptyFieldSendsNothing() {
        LoginActivity activity = open(new Intent());
        // An empty password must be caught locally: the message shows the empty-field string and
        // the server log stays empty, so no request was sent.
        type(activity, "zhangsan", "");
        assertEquals(activity.getString(R.string.login_empty_field),
                ((TextView) activity.findViewById(R.id.messageTextView)).getText().toString());
        assertTrue(rule.server.log.isEmpty());
    }
}
