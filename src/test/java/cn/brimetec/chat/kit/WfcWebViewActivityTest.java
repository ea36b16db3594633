/*
 * Tests the web screen opened on the daily consent page with the signed-in user's id in the query.
 * Before each test, the chat client is connected and the activity is started from its buildIntent.
 * The page's host is switched by calling onPageStarted on the web view client. Auth-code requests
 * and consent completion are answered only while the page is on the consent host. Completing
 * returns the revision as an OK result, and rejecting returns a canceled result.
 */
package cn.brimetec.chat.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebViewClient;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.wildfirechat.remote.RemoteChatClient;
import testsupport.ServerRule;

/** The web screen in daily consent mode. */
@RunWith(RobolectricTestRunner.class)
public class WfcWebViewActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private String consentUrl;
    private WfcWebViewActivity web;

    @Before
    public void openConsentPage() {
        RemoteChatClient.getInstance().connect("u1001", "tk-u1001");
        ServerRule.await(() -> RemoteChatClient.getInstance().getConnectionStatus() == 1);
        // The consent address carries the user id as a query parameter.
        consentUrl = ApiConfig.DAILY_CONSENT_URL + "?wildfireUserId=u1001";
        web = Robolectric.buildActivity(WfcWebViewActivity.class,
                WfcWebViewActivity.buildIntent(RuntimeEnvironment.getApplication(), consentUrl)).setup().get();
    }

    /**
     * Asks the bridge for a workspace auth code, waits for the asynchronous reply and returns its
     * code.
     */
    private int authCode() throws Exception {
        AtomicReference<Object> reply = new AtomicReference<>();
        web.jsBridge.getAuthCode(new JSONObject().put("appId", "workspace"), reply::set);
        ServerRule.await(() -> reply.get() != null);
        return ((JSONObject) reply.get()).getInt("code");
    }

    @Test
    public void consentPageAnswersOnlyFromItsHostAndReturnsTheRevision() throws Exception {
        assertTrue(web.isDailyConsentMode());
        assertEquals(consentUrl, shadowOf(web.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(web.webView).getWebViewClient();

        // A page on another host starts, so the bridge now treats the caller as a foreign page.
        client.onPageStarted(web.webView, "http://elsewhere.example/consent", null);
        assertEquals(-403, authCode());
        web.jsBridge.dailyConsentComplete(new JSONObject().put("revision", "forged"));
        assertFalse(web.isFinishing());
        // The refusal happens before any request is made, so the server sees no auth-code call.
        assertTrue(rule.server.calls("/im/app/authcode").isEmpty());

        // Another address on the consent host, with an extra query parameter, is accepted again.
        client.onPageStarted(web.webView, consentUrl + "&step=2", null);
        assertEquals(0, authCode());
        // The host sent to the server is the consent page's host.
        assertEquals("workspace.example", rule.server.calls("/im/app/authcode").get(0).json().get("host").getAsString());
        // Completing from the consent host finishes the screen with RESULT_OK and passes on the
        // revision as the result extra.
        web.jsBridge.dailyConsentComplete(new JSONObject().put("revision", "2026-12-18"));
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertEquals("2026-12-18", shadowOf(web).getResultIntent().getStringExtra("daily_consent_revision"));
    }

    @Test
    public void rejectedReturnsCanceled() {
        // A null argument is accepted, and rejecting finishes with RESULT_CANCELED.
        web.jsBridge.dailyConsentRejected(null);
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web).getResultCode());
    }
}
