/*
 * Checks the Me tab and the settings reached from it: profile header, entries, file-record
 * visibility, theme switch and logout. signIn marks the user agreement as read, stores a user id
 * and token, starts the session services and waits for the chat client to connect. The me helper
 * then builds MainActivity, switches to the Me page and drains the startup intents, so later
 * clicks read only their own started activity. Services are stopped after each test so none stays
 * signed in.
 */
package cn.brimetec.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.brimetec.chat.app.MyApp;
import cn.brimetec.chat.app.R;
import cn.brimetec.chat.app.SessionManager;
import cn.brimetec.chat.app.login.LoginActivity;
import cn.brimetec.chat.app.misc.SettingsStore;
import cn.brimetec.chat.app.setting.AccountActivity;
import cn.brimetec.chat.app.setting.SettingActivity;
import cn.brimetec.chat.kit.AppContext;
import cn.brimetec.chat.kit.conversation.file.FileRecordListActivity;
import cn.brimetec.chat.kit.favorite.FavoriteListActivity;
import cn.brimetec.chat.kit.settings.MessageNotifySettingActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.RemoteChatClient;
import testsupport.ServerRule;
import testsupport.Statics;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private final MyApp app = (MyApp) RuntimeEnvironment.getApplication();
    private MainActivity main;

    private void signIn() {
        // The agreement flag is written to the "config" preferences before the session starts, so
        // every test begins with the agreement already accepted.
        app.getSharedPreferences("config", 0).edit().putBoolean("hasReadUserAgreement", true).apply();
        SettingsStore.putString(app, "wf_userId", "u1001");
        SettingsStore.putString(app, "wf_token", "tk-u1001");
        Statics.clear(SessionManager.class, "lastAccount");
        SessionManager.startServices(app);
        ServerRule.await(() -> RemoteChatClient.getInstance().getConnectionStatus() == RemoteChatClient.STATUS_CONNECTED);
    }

    /** Signs in as zhangsan and opens the Me tab. */
    private MineFragment me() {
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment fragment = MainTabsTest.tab(main, R.id.tab_me);
        // Draining discards the workspace page's permission requests, so opens reads the intent
        // caused by its own click.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the workspace page's permission requests
        }
        return fragment;
    }

    @After
    public void endSession() {
        SessionManager.stopServices(app);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Expects the click to have started an activity and returns that activity's class name.
     */
    private String opens(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private static boolean night(MainActivity activity) {
        // The night bits are masked out of uiMode, because uiMode also holds the UI type bits.
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    @Test
    public void showsNameAccountAndPortraitFromTheServer() {
        me();
        ServerRule.await(() -> text(R.id.nameTextView).equals("张三"));
        assertEquals("账号：zhangsan", text(R.id.accountTextView));
        // The portrait is loaded from the server's /app/portrait path for the user, and the test
        // waits until that request has been made.
        ServerRule.await(() -> !rule.server.calls("/app/portrait/u1001.png").isEmpty());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        me();
        ServerRule.await(() -> text(R.id.nameTextView).equals("张三"));
        // The header opens UserInfoActivity for the user's own uid, and building that screen from
        // the same intent must show the server's name.
        main.findViewById(R.id.headerLayout).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("u1001", ((UserInfo) profile.getParcelableExtra("userInfo")).uid);
        UserInfoActivity shown = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        assertEquals("张三", ((TextView) shown.findViewById(R.id.nameTextView)).getText().toString());

        assertEquals(FavoriteListActivity.class.getName(), opens(R.id.favoriteItemView));
        assertEquals(AccountActivity.class.getName(), opens(R.id.accountItemView));
        assertEquals(FileRecordListActivity.class.getName(), opens(R.id.fileRecordItemView));
        assertEquals(SettingActivity.class.getName(), opens(R.id.settingItemView));
        assertEquals(MessageNotifySettingActivity.class.getName(), opens(R.id.notifyItemView));
    }

    @Test
    public void fileRecordsShowOnlyWhenTheImClientSaysTheyAreOn() {
        me();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fileRecordItemView).getVisibility());
        rule.server.data.getAsJsonObject("imSettings").addProperty("fileRecordEnabled", false);
        // me is called a second time after the server turns fileRecordEnabled off, so the new
        // session and new MainActivity read the changed setting and hide the entry.
        me();
        assertEquals(View.GONE, main.findViewById(R.id.fileRecordItemView).getVisibility());
    }

    @Test
    public void theThemeSwitchRestartsMainInTheOtherTheme() {
        me();
        // MainActivity is expected to start in night mode, so the switch has a light theme to move
        // to.
        assertTrue(night(main));
        main.findViewById(R.id.themeItemView).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MaterialDialog) dialog).getRecyclerView().getChildAt(0).performClick();

        assertFalse(app.getSharedPreferences("wfc_kit_config", 0).getBoolean("darkTheme", true));
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The flags are masked so that only FLAG_ACTIVITY_CLEAR_TASK is compared and other flags
        // on the intent don't matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A MainActivity built from the restart intent must come up in day mode.
        assertFalse(night(Robolectric.buildActivity(MainActivity.class, restart).setup().get()));
    }

    @Test
    public void logoutReturnsToLoginAndTheNextStartNeedsALogin() {
        signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logout is started from SettingActivity's button, not from the Me tab.
        settings.findViewById(R.id.logoutButton).performClick();

        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(settings.isFinishing());
        // Logout must clear the logged-in state in AppContext, not only open the login screen.
        assertFalse(AppContext.getInstance().isLoggedIn());

        // A fresh splash screen after logout must go to LoginActivity, so the ended session is not
        // resumed on the next start.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
