/*
 * Checks MainActivity's three-tab layout and how it handles shared text. The tab helper clicks a
 * bottom-bar item and finds the page's fragment by the tag that ViewPager2's FragmentStateAdapter
 * gives it. Share tests send ACTION_SEND text to MainActivity, either at creation or through
 * newIntent, and use openedUrl to find the web page it started, if any. tab and openedUrl are
 * package-visible so the Discover and Me tests reuse them.
 */
package cn.brimetec.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import cn.brimetec.chat.app.R;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Every form of asset link below must turn into this portal login URL: its redirect points at
     * the detail page for asset 4711, and it ends with platform=ANDROID.
     */
    static final String ASSET_LOGIN = "https://portal.example/im-login?redirect=%2Fanfu%2FdeviceAssetInfo%2Fcreate%3Ftype%3Ddetail%26id%3D4711&platform=ANDROID";

    @Rule
    public final ServerRule rule = new ServerRule();

    /** Taps the tab in the bottom bar and gives the page's fragment. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(MainActivity main, int tabId) {
        main.findViewById(tabId).performClick();
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        return (T) main.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }

    @Test
    public void mainShowsTheThreeTabsAndTheBarSwitchesThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bar = main.findViewById(R.id.bottomNavigationView);
        Menu menu = bar.getMenu();
        assertEquals(3, menu.size());
        assertEquals("工作台 发现 我", menu.getItem(0).getTitle() + " " + menu.getItem(1).getTitle() + " " + menu.getItem(2).getTitle());
        // Only the workspace page is created at first, and it is a WebViewFragment.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f0") instanceof WebViewFragment);

        Fragment discover = tab(main, R.id.tab_discover);
        assertTrue(discover instanceof DiscoverFragment && discover.isResumed());
        Fragment me = tab(main, R.id.tab_me);
        assertTrue(me instanceof MineFragment && me.isResumed());
        // Switching to Me must pause Discover: only the page on screen is resumed.
        assertFalse(discover.isResumed());
        assertTrue(tab(main, R.id.tab_workspace) instanceof WebViewFragment);

        // a swipe to another page checks its tab
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.tab_discover, bar.getSelectedItemId());
    }

    private static Intent share(String text) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    /** The web page main opened since last asked (main also asks for permissions). */
    static String openedUrl(MainActivity main) {
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(WfcWebViewActivity.class.getName())) {
                return next.getStringExtra(WfcWebViewActivity.EXTRA_URL);
            }
        }
        return null;
    }

    @Test
    public void aSharedAssetLinkOpensThePortalLoginForThatAsset() {
        // The four forms are a plain link, a fully percent-encoded link, a portal login link that
        // already carries the redirect, and a hash-route link. They use id, assetId and asset_id
        // for the same asset 4711.
        String[] links = {
                "https://assets.example/anfu/asset/deviceassetinfo?id=4711",
                "https%3A%2F%2Fassets.example%2Fanfu%2Fasset%2Fdeviceassetinfo%3FassetId%3D4711",
                "https://portal.example/login?redirect=%2Fanfu%2FdeviceAssetInfo%2Fcreate%3Ftype%3Ddetail%26id%3D4711",
                "https://assets.example/h5/#/anfu/asset/deviceassetinfo?asset_id=4711"};
        for (String link : links) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, share(link)).setup().get();
            // The link is passed as the assertion message, so a failure shows which form broke.
            assertEquals(link, ASSET_LOGIN, openedUrl(main));
        }
    }

    @Test
    public void otherSharesOpenMainAsTheyAre() {
        // A link on the asset host that is not an asset detail path opens no page, and the pager
        // stays on screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                share("https://assets.example/news/list?id=4711")).setup();
        assertNull(openedUrl(controller.get()));
        assertTrue(controller.get().findViewById(R.id.viewPager).isShown());

        // a share that reaches main when it is open already
        controller.newIntent(share("https://assets.example/anfu/asset/deviceassetinfo?id=4711"));
        assertEquals(ASSET_LOGIN, openedUrl(controller.get()));
        // Plain text that is not a link opens nothing.
        controller.newIntent(share("会议纪要见附件"));
        assertNull(openedUrl(controller.get()));
    }
}
