/*
 * Checks that starting the app in its main process leaves one preloaded WebView ready to be taken.
 */
package cn.brimetec.chat.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChatApplicationTest {

    @Test
    public void mainProcessPreloadsOneWebView() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ChatApplication);
        // The preload goes through the main looper, so the queued work is run before checking.
        ShadowLooper.idleMainLooper();
        assertTrue(ChatApplication.isWebViewReady());
        assertNotNull(ChatApplication.takePreloadedWebView());
        // Taking hands the view over once; a second take finds none.
        assertNull(ChatApplication.takePreloadedWebView());
    }
}
