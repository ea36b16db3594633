/*
 * Sends vendor push broadcasts into the app under Robolectric and checks the result of each one:
 * whether a notification is posted, its title, text, badge and tap route, or whether the IM client
 * only reconnects. pushSetUp gives each test a fresh PushManager and grants the notification
 * permission. It also connects the client to the test server and then marks it unconnected, so a
 * push that reconnects adds a second /im/connect call. Last, it holds the process lifecycle at
 * CREATED, which counts as background. Tests that expect notifications call unlock() first,
 * because pushes are dropped until a consent revision is accepted.
 */
package cn.wildfirechat.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import cn.brimetec.chat.app.dailyconsent.ConsentTestBase;
import cn.brimetec.chat.app.dailyconsent.DailyConsentGateActivity;
import cn.brimetec.chat.app.dailyconsent.DailyConsentManager;
import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.kit.ChatKit;
import cn.brimetec.chat.kit.RouteTokenProvider;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.RemoteChatClient;
import testsupport.ServerRule;
import testsupport.Statics;
import vendorpush.PushReceiver;

@RunWith(RobolectricTestRunner.class)
public class PushHandlingTest extends ConsentTestBase {
    /**
     * Shadow of the system NotificationManager, read to find what the code under test posted or
     * cancelled.
     */
    private ShadowNotificationManager notifications;

    @Before
    public void pushSetUp() {
        // The PushManager singleton would otherwise survive from an earlier test, and init below
        // would not build a new one.
        Statics.clear(PushManager.class, "instance");
        PushManager.init(app, "android.example");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
        RemoteChatClient.getInstance().connect("u1001", "tk-u1001");
        ServerRule.await(() -> RemoteChatClient.getInstance().getConnectionStatus() == RemoteChatClient.STATUS_CONNECTED);
        // The client really is connected here, so this reflective reset is what makes connects()
        // read 1 before a push and 2 after a push that reconnects.
        Statics.set(RemoteChatClient.class, RemoteChatClient.getInstance(), "connectionStatus", RemoteChatClient.STATUS_UNCONNECTED);
        // CREATED is below STARTED, so the app counts as backgrounded; the foreground case
        // switches to RESUMED explicitly.
        setProcessState(Lifecycle.State.CREATED);
    }

    private void unlock() {
        // Records an accepted consent revision, which opens the gate; lockedGateDropsPushes shows
        // the behaviour without it.
        DailyConsentManager.getInstance().updateAcceptedRevision(app, "2026-12-18.1");
    }

    /**
     * ProcessLifecycleOwner's lifecycle is a LifecycleRegistry in androidx, so the cast lets tests
     * force the process state directly.
     */
    private static void setProcessState(Lifecycle.State state) {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(state);
    }

    private void push(String json) {
        // setPackage makes the broadcast explicit to this app, and idling the main looper runs the
        // receiver and its posted work before the caller asserts.
        app.sendBroadcast(new Intent(PushReceiver.ACTION_RECEIVE).setPackage(app.getPackageName()).putExtra(PushReceiver.EXTRA_DATA, json));
        ShadowLooper.idleMainLooper();
    }

    private int connects() {
        return rule.server.calls("/im/connect").size();
    }

    private Notification only() {
        // Fails unless exactly one notification is posted, so each case must cancel earlier
        // notifications first.
        assertEquals(1, notifications.size());
        return notifications.getAllNotifications().get(0);
    }

    private static String text(Notification n, String key) {
        // String.valueOf turns a missing extra into the text "null", so an absent title fails the
        // equality check instead of throwing.
        return String.valueOf(n.extras.getCharSequence(key));
    }

    @Test
    public void lockedGateDropsPushes() {
        push("{\"type\":0,\"senderName\":\"李四\",\"content\":\"在吗\"}");
        // The count stays at the single connect from setup, so a locked gate neither reconnects
        // nor notifies.
        assertEquals(1, connects());
        assertEquals(0, notifications.size());
    }

    @Test
    public void backgroundMessageNotifiesWithARouteTheGateHonours() {
        unlock();
        // The messageId is 4294967301, which is 2^32 + 5, so the notification id below is its low
        // 32 bits, 5. The expected number 5 equals unreadCount 3 plus badge 2.
        push("{\"type\":0,\"conversationType\":0,\"targetId\":\"u1002\",\"senderName\":\"李四\",\"content\":\"在吗\","
                + "\"unreadCount\":3,\"badge\":2,\"messageId\":4294967301}");
        // The reconnect completes asynchronously on the main looper, so the test polls until the
        // server records the second connect.
        ServerRule.await(() -> connects() == 2);
        Notification n = notifications.getNotification("wfc vendor push", 5);
        assertNotNull(n);
        assertEquals("李四", text(n, Notification.EXTRA_TITLE));
        assertEquals("在吗", text(n, Notification.EXTRA_TEXT));
        assertEquals(5, n.number);
        assertEquals(5, ChatKit.getInstance().getBadgeNumber());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("wfc_notification_v2"));

        // The tap intent opens DailyConsentGateActivity with the route token rather than the
        // conversation directly, so a tap passes the consent gate first.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(app.getPackageName(), tap.getPackage());
        assertEquals(DailyConsentGateActivity.class.getName(), tap.resolveActivity(app.getPackageManager()).getClassName());
        assertEquals(RouteTokenProvider.getToken(app), tap.getStringExtra("wfc_daily_consent_route_token"));
        Intent login = new Intent();
        // copyRouteExtras carries the route into a new intent; the conversation target comes from
        // the payload's targetId.
        DailyConsentGateActivity.copyRouteExtras(app, tap, login);
        assertEquals("conversation", login.getStringExtra("wfc_daily_consent_route"));
        assertEquals("u1002", ((Conversation) login.getBundleExtra("wfc_daily_consent_route_extras").getParcelable("conversation")).target);
    }

    @Test
    public void notificationTexts() {
        unlock();
        // Each row holds a payload, the expected title and the expected text. The rows cover a
        // group mention of the user, a group mention of everyone, a group with no groupName
        // (titled 群聊), hidden content, a type 3 friend request and a type 7 secret chat.
        String[][] cases = {
                {"{\"type\":0,\"conversationType\":1,\"groupName\":\"项目组\",\"senderName\":\"李四\",\"content\":\"开会\",\"mentionType\":1,\"messageId\":1}", "项目组", "李四在群里@了你"},
                {"{\"type\":0,\"conversationType\":1,\"senderName\":\"李四\",\"content\":\"开会\",\"mentionType\":2,\"messageId\":2}", "群聊", "李四在群里@了大家"},
                {"{\"type\":0,\"conversationType\":1,\"groupName\":\"项目组\",\"senderName\":\"李四\",\"content\":\"开会\",\"messageId\":3}", "项目组", "李四：开会"},
                {"{\"type\":0,\"senderName\":\"李四\",\"content\":\"秘密\",\"hideContent\":true,\"messageId\":4}", "李四", "你收到一条新消息"},
                {"{\"type\":3,\"senderName\":\"王五\",\"messageId\":5}", "王五 请求加您为好友", "好友申请"},
                {"{\"type\":7,\"conversationType\":5,\"targetId\":\"sc1\",\"senderName\":\"王五\",\"messageId\":6}", "王五", "您收到一条密聊消息"},
        };
        for (String[] c : cases) {
            // Clears the previous case's notification so only() sees just this one.
            app.getSystemService(NotificationManager.class).cancelAll();
            push(c[0]);
            assertEquals(c[1], text(only(), Notification.EXTRA_TITLE));
            assertEquals(c[2], text(only(), Notification.EXTRA_TEXT));
        }
        // a friend request routes to the request list; no counts give a badge of 1; no ids use the timestamp
        app.getSystemService(NotificationManager.class).cancelAll();
        // Has no messageId, so the id is taken from timestamp 77. Has no unreadCount or badge, so
        // the number is 1.
        push("{\"type\":3,\"senderName\":\"王五\",\"timestamp\":77}");
        Notification request = notifications.getNotification("wfc vendor push", 77);
        assertEquals("friend_request", shadowOf(request.contentIntent).getSavedIntent().getStringExtra("wfc_daily_consent_route"));
        assertEquals(1, request.number);
    }

    @Test
    public void voipForegroundRecallAndDeleteNeverNotify() {
        unlock();
        app.getSystemService(NotificationManager.class).notify(20001, new Notification());
        push("{\"type\":1,\"messageId\":11}");
        // A type 1 push leaves an existing notification with id 20001 in place.
        assertNotNull(notifications.getNotification(20001));
        push("{\"type\":2,\"messageId\":12}");
        // A type 2 push cancels notification 20001.
        assertNull(notifications.getNotification(20001));
        app.getSystemService(NotificationManager.class).notify(20001, new Notification());
        push("{\"type\":4,\"messageId\":13}");
        // A type 4 push also leaves no notifications, even with 20001 reposted beforehand.
        assertEquals(0, notifications.size());

        push("{\"type\":5,\"unreadCount\":4,\"messageId\":14}");
        push("{\"type\":6,\"unreadCount\":0,\"badge\":0,\"messageId\":15}");
        assertEquals(0, notifications.size());
        // Types 5 and 6 post nothing; after unreadCount 4 and then counts of 0, the badge ends at
        // 1.
        assertEquals(1, ChatKit.getInstance().getBadgeNumber());

        // In the foreground a message posts no notification, but its unreadCount 7 still sets the
        // badge.
        setProcessState(Lifecycle.State.RESUMED);
        push("{\"type\":0,\"senderName\":\"李四\",\"content\":\"在吗\",\"unreadCount\":7,\"messageId\":16}");
        assertEquals(0, notifications.size());
        assertEquals(7, ChatKit.getInstance().getBadgeNumber());
        // Several pushes in this test may reconnect, so the test waits for at least two connects
        // rather than exactly two.
        ServerRule.await(() -> connects() >= 2);
    }

    @Test
    public void mainAsksForTheNotificationPermissionOnlyWhileItIsNotGranted() {
        // the workspace tab asks for its own permissions on start
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // With every permission granted, MainActivity requests none.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getLastRequestedPermission());
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Once POST_NOTIFICATIONS is denied, a new MainActivity requests it first.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void processLifecycleFollowsTheActivities() {
        // Registering the initializer ties the process lifecycle to activity callbacks, so
        // starting an activity lifts it to at least STARTED.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.buildActivity(cn.brimetec.chat.app.main.AgreementActivity.class).setup();
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
    }

    @Test
    public void revisionChangeRechecksTheScreenAndJunkIsDropped() {
        announce(0, false, "r1");
        Robolectric.buildActivity(MainActivity.class).setup();
        ServerRule.await(() -> probes() == 1);
        push("{\"type\":\"DAILY_CONSENT_REVISION_CHANGED\"}");
        // A revision-change push makes the screen probe again, so the probe count goes from 1 to
        // 2.
        ServerRule.await(() -> probes() == 2);

        int connects = connects();
        // A payload that is not JSON neither reconnects nor posts anything.
        push("not json");
        assertEquals(connects, connects());
        assertEquals(0, notifications.size());
    }

    @Test
    public void defaultHandlerOnlyReconnects() {
        // Even without unlock, DefaultPushHandler reconnects on a message payload but posts no
        // notification.
        new DefaultPushHandler().handlePushMessageData(app, "{\"type\":0,\"senderName\":\"李四\",\"content\":\"在吗\"}");
        ServerRule.await(() -> connects() == 2);
        assertEquals(0, notifications.size());
    }
}
