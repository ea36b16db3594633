/*
 * Checks the Discover tab of MainActivity: where each entry leads and how the chat and email
 * badges follow the fake server's data. The discover helper stores a user id and token, starts the
 * session services, waits until the chat client is connected, and then builds MainActivity and
 * switches to the Discover page. main and controller are kept in fields so that click, badge and
 * pause/resume can act on the same screen. After each test the services are stopped, so the next
 * test starts signed out.
 */
package cn.brimetec.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.brimetec.chat.app.MyApp;
import cn.brimetec.chat.app.R;
import cn.brimetec.chat.app.SessionManager;
import cn.brimetec.chat.app.misc.SettingsStore;
import cn.brimetec.chat.kit.ApiConfig;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.channel.ChannelListActivity;
import cn.brimetec.chat.kit.chatroom.ChatRoomListActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.moment.MomentActivity;
import cn.brimetec.chat.kit.voip.conference.ConferencePortalActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.RemoteChatClient;
import testsupport.ServerRule;
import testsupport.Statics;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private final MyApp app = (MyApp) RuntimeEnvironment.getApplication();
    /**
     * The controller is kept so tests can pause and resume MainActivity, which makes the fragment
     * fetch its badge counts again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Signs in as the user the way the app does and opens the Discover tab. */
    private DiscoverFragment discover(String uid) {
        SettingsStore.putString(app, "wf_userId", uid);
        SettingsStore.putString(app, "wf_token", "tk-" + uid);
        Statics.clear(SessionManager.class, "lastAccount");
        // The session is started only after the user id and token are stored; the await blocks
        // until the chat client reports connected, so the fragment sees a signed-in user from its
        // first frame.
        SessionManager.startServices(app);
        ServerRule.await(() -> RemoteChatClient.getInstance().getConnectionStatus() == RemoteChatClient.STATUS_CONNECTED);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        DiscoverFragment fragment = MainTabsTest.tab(main, R.id.tab_discover);
        // Draining the started-activity queue throws away the workspace page's permission
        // requests, so later reads see only the intent caused by a click.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the workspace page's permission requests
        }
        return fragment;
    }

    @After
    public void endSession() {
        SessionManager.stopServices(app);
    }

    /**
     * Returns null when the click started nothing, which the dingUrl case relies on.
     */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * A hidden badge reads as an empty string, so "no badge" and "badge with text" can be compared
     * in the same way.
     */
    private static String badge(View item) {
        TextView badge = item.findViewById(R.id.badgeTextView);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void eachEntryOpensItsScreenOrPage() {
        discover("u1001");
        assertEquals(ChatRoomListActivity.class.getName(), click(R.id.chatRoomLinearLayout).getComponent().getClassName());
        assertEquals(ChannelListActivity.class.getName(), click(R.id.channelLinearLayout).getComponent().getClassName());
        assertEquals(ConferencePortalActivity.class.getName(), click(R.id.conferenceLinearLayout).getComponent().getClassName());
        Intent moment = click(R.id.momentLinearLayout);
        // The moment intent is resolved through the package manager rather than read from its
        // component, so the check holds whether or not the intent names its class directly.
        assertEquals(MomentActivity.class.getName(), app.getPackageManager().resolveActivity(moment, 0).activityInfo.name);

        Intent robot = click(R.id.robotLinearLayout);
        assertEquals(ConversationActivity.class.getName(), robot.getComponent().getClassName());
        // The robot entry opens a single chat whose target is "FireRobot", carried as a parcelable
        // Conversation extra.
        Conversation conversation = robot.getParcelableExtra(ConversationActivity.EXTRA_CONVERSATION);
        assertEquals(Conversation.ConversationType.Single, conversation.type);
        assertEquals("FireRobot", conversation.target);

        Intent help = click(R.id.webLinearLayout);
        assertEquals("帮助", help.getStringExtra(WfcWebViewActivity.EXTRA_TITLE));
        assertEquals(main.getString(R.string.help_page_url), help.getStringExtra(WfcWebViewActivity.EXTRA_URL));
        assertEquals(ApiConfig.dingUrl, click(R.id.dingLinearLayout).getStringExtra(WfcWebViewActivity.EXTRA_URL));

        main.findViewById(R.id.emailLinearLayout).performClick();
        // The email address is fetched from the server first, so the web page starts only after
        // that reply, and the test waits for it.
        ServerRule.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("http://localhost:8080/mail/zhangsan", shadowOf(main).getNextStartedActivity().getStringExtra(WfcWebViewActivity.EXTRA_URL));
        // The address lookup is made with the signed-in user's id.
        assertEquals("u1001", rule.server.calls("/app/email/address").get(0).params.get("userId"));
    }

    @Test
    public void chatBadgeCountsTheUnreadSingleChatMessagesOnTheServer() {
        // one I sent that its receiver hasn't read is not unread for me
        rule.server.data.getAsJsonArray("messages").add(JsonParser.parseString("{\"messageId\":903,\"messageUid\":1000903,"
                + "\"sender\":\"u1001\",\"conversation\":{\"type\":\"Single\",\"target\":\"u1002\",\"line\":1},"
                + "\"timestamp\":1765000903000,\"status\":\"Unread\",\"content\":{\"type\":\"TextMessageContent\",\"content\":\"已发\"}}"));
        discover("u1001");
        // unread single-chat messages of line 1 (the fragment asks for that line): two of them
        ServerRule.await(() -> badge(main.findViewById(R.id.momentLinearLayout)).equals("2"));
    }

    @Test
    public void emailBadgeFollowsTheServersCount() {
        discover("u1001");
        View email = main.findViewById(R.id.emailLinearLayout);
        // The first count comes from the server's mailbox entry for u1001, which the test expects
        // to be 3.
        ServerRule.await(() -> badge(email).equals("3"));

        rule.server.data.getAsJsonObject("mailboxes").getAsJsonObject("u1001").addProperty("unread", 12);
        // Pausing and resuming makes the fragment ask again, so the new count of 12 shows up. A
        // count of 0 then hides the badge altogether.
        controller.pause().resume();
        ServerRule.await(() -> badge(email).equals("12"));
        rule.server.data.getAsJsonObject("mailboxes").getAsJsonObject("u1001").addProperty("unread", 0);
        controller.pause().resume();
        ServerRule.await(() -> badge(email).isEmpty());
    }

    @Test
    public void anAddressTheServerCantGiveShowsItsMessageAndNoDingUrlSaysSo() {
        // u1003 has no mailbox on the server, so clicking email shows the server's message as a
        // toast, starts no page, and leaves the email badge hidden.
        discover("u1003");
        main.findViewById(R.id.emailLinearLayout).performClick();
        ServerRule.await(() -> "该账号未开通邮箱".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        ServerRule.await(() -> badge(main.findViewById(R.id.emailLinearLayout)).isEmpty());

        // With an empty dingUrl the ding entry starts nothing and shows the configuration error
        // toast instead.
        ApiConfig.dingUrl = "";
        assertEquals(null, click(R.id.dingLinearLayout));
        assertEquals(main.getString(R.string.ding_url_config_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutTheChatEntryIsHidden() {
        // Services are stopped before MainActivity is built, so the Discover tab is shown signed
        // out and the chat entry is GONE.
        SessionManager.stopServices(app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainTabsTest.tab(main, R.id.tab_discover);
        assertEquals(View.GONE, main.findViewById(R.id.momentLinearLayout).getVisibility());
    }
}
