/*
 * Tests the web fragment made by its URL and HTML factories, each hosted in a bare activity. The
 * URL test connects the chat client and configures the page through the fragment's JS bridge. It
 * then sends a navigation to another host and checks that the bridge replies as if the page had
 * never been configured. A fake permission request checks that the camera is granted only to the
 * page's own origin.
 */
package cn.brimetec.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.PermissionRequest;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import cn.brimetec.chat.kit.ApiConfig;
import cn.brimetec.chat.kit.workspace.JsApiBridge;
import cn.wildfirechat.remote.RemoteChatClient;
import testsupport.ServerRule;

/** The web fragment, opened on a URL or on HTML. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    /**
     * Adds the fragment to an otherwise empty activity. commitNow runs the transaction at once, so
     * the fragment's webView exists when this returns.
     */
    private static WebViewFragment2 show(WebViewFragment2 fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void byUrlLoadsItAndForgetsConsentWhenTheHostChanges() throws Exception {
        WebViewFragment2 fragment = show(WebViewFragment2.newInstanceWithUrl(ApiConfig.homeUrl));
        assertEquals(ApiConfig.homeUrl, shadowOf(fragment.webView).getLastLoadedUrl());

        // The bridge's config goes through the chat server, so the client must first reach
        // connected status 1.
        RemoteChatClient.getInstance().connect("u1001", "tk-u1001");
        ServerRule.await(() -> RemoteChatClient.getInstance().getConnectionStatus() == 1);
        // jsBridge is read by reflection because the test has no other access to the bridge.
        JsApiBridge bridge = ReflectionHelpers.getField(fragment, "jsBridge");
        bridge.config(WorkspacePageTest.pageConfig());
        // ready() is the script the bridge evaluates once the server accepts the config.
        ServerRule.await(() -> "ready()".equals(shadowOf(fragment.webView).getLastEvaluatedJavascript()));

        // a link to another host: the page there has not been configured
        shadowOf(fragment.webView).getWebViewClient().shouldOverrideUrlLoading(fragment.webView, "http://elsewhere.example/page");
        AtomicReference<Object> reply = new AtomicReference<>();
        bridge.chooseContacts(new JSONObject().put("max", 2), reply::set);
        // -2 is the code chooseContacts gives before any config, as WorkspacePageTest also checks.
        // Getting it after the host changed shows the earlier config was dropped.
        assertEquals(-2, ((JSONObject) reply.get()).getInt("code"));
    }

    /** A page's request for the camera. */
    private static final class CameraRequest extends PermissionRequest {
        /**
         * Parsed once, so the chrome client can compare it with the page's origin.
         */
        private final Uri origin;
        /**
         * Set by grant and deny so the test can see which answer the chrome client gave.
         */
        boolean granted;
        boolean denied;

        CameraRequest(String origin) {
            this.origin = Uri.parse(origin);
        }

        @Override
        public Uri getOrigin() {
            return origin;
        }

        @Override
        public String[] getResources() {
            // Only video capture is asked for, which is the camera case the client decides on.
            return new String[]{RESOURCE_VIDEO_CAPTURE};
        }

        @Override
        public void grant(String[] resources) {
            granted = true;
        }

        @Override
        public void deny() {
            denied = true;
        }
    }

    @Test
    public void onlyThePagesOwnOriginGetsTheCamera() {
        WebViewFragment2 fragment = show(WebViewFragment2.newInstanceWithUrl(ApiConfig.homeUrl));
        // Has the same origin as the page the fragment loaded.
        CameraRequest own = new CameraRequest(ApiConfig.homeUrl);
        CameraRequest other = new CameraRequest("http://elsewhere.example/");
        shadowOf(fragment.webView).getWebChromeClient().onPermissionRequest(own);
        shadowOf(fragment.webView).getWebChromeClient().onPermissionRequest(other);
        assertTrue(own.granted);
        // The foreign request must be denied and must not also be granted.
        assertTrue(other.denied && !other.granted);
    }

    @Test
    public void byHtmlLoadsTheHtml() {
        WebViewFragment2 fragment = show(WebViewFragment2.newInstanceWithHtml("<p>待办事项</p>"));
        // The HTML is given to loadDataWithBaseURL unchanged, not to loadUrl.
        assertEquals("<p>待办事项</p>", shadowOf(fragment.webView).getLastLoadDataWithBaseURL().data);
    }
}
