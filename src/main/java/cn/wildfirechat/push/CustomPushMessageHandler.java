/*
 * Turns vendor push payloads into reconnects, badge updates or local notifications.
 * handlePushMessageData parses raw data, handles a daily-consent revision command on its own, and
 * passes any other parsed message to handleIMPushMessage. That method drops everything while the
 * consent gate is locked, forces a reconnect, ends call-related types after that reconnect, only
 * refreshes the badge when the app is in the foreground or the message was recalled or deleted,
 * and otherwise posts a notification. The notification's title, body, tap intent, badge and id
 * each come from helpers that read the same PushMessage fields.
 */
package cn.wildfirechat.push;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import cn.brimetec.chat.app.dailyconsent.DailyConsentManager;
import cn.brimetec.chat.app.dailyconsent.DailyConsentMonitor;
import cn.brimetec.chat.kit.ChatKit;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.RouteTokenProvider;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.RemoteChatClient;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomPushMessageHandler extends PushHandler {
    private static final String TAG = "CustomPushHandler";
    /**
     * Channel id given to every notification built here; prepareNotification runs before each
     * build.
     */
    private static final String CHANNEL_ID = "wfc_notification_v2";
    /**
     * cancel is called without a tag, so it matches only an untagged notification with this id,
     * never the tagged ones this class posts.
     */
    private static final int VOIP_NOTIFICATION_ID = 20001;

    /**
     * Values of PushMessage.type: 1, 2 and 4 are call signalling and never produce a notification,
     * while 5 and 6 only refresh the badge.
     */
    private static final int PUSH_MESSAGE_TYPE_NORMAL = 0;
    private static final int PUSH_MESSAGE_TYPE_VOIP_INVITE = 1;
    private static final int PUSH_MESSAGE_TYPE_VOIP_BYE = 2;
    private static final int PUSH_MESSAGE_TYPE_FRIEND_REQUEST = 3;
    private static final int PUSH_MESSAGE_TYPE_VOIP_ANSWER = 4;
    private static final int PUSH_MESSAGE_TYPE_RECALLED = 5;
    private static final int PUSH_MESSAGE_TYPE_DELETED = 6;
    private static final int PUSH_MESSAGE_TYPE_SECRET_CHAT = 7;

    @Override
    public void handleIMPushMessage(Context context, PushMessage pushMessage, int pushType) {
        if (context == null || pushMessage == null) {
            return;
        }

        // 每日同意门禁未解锁时，不处理厂商推送。
        if (!DailyConsentManager.getInstance().isUnlocked(context)) {
            Log.i(TAG, "Suppress push while daily consent gate is locked");
            return;
        }

        // 收到任意厂商推送都强制重连一次。
        RemoteChatClient.getInstance().forceConnect();

        // Call pushes stop after the reconnect: a bye or answer clears the call notification, and
        // an invite shows nothing.
        if (isVoipMessage(pushMessage)) {
            if (isVoipEndState(pushMessage)) {
                cancelVoipNotification(context.getApplicationContext());
            }
            Log.i(TAG, "Receive VOIP vendor push, type=" + voipTypeName(pushMessage.type) + ", force reconnect only");
            return;
        }

        // Recall and delete never raise a banner of their own, even in the background; the badge
        // is still refreshed.
        if (isForeground()
                || pushMessage.type == PUSH_MESSAGE_TYPE_RECALLED
                || pushMessage.type == PUSH_MESSAGE_TYPE_DELETED) {
            syncBadge(context, pushMessage);
            return;
        }

        showNotification(context.getApplicationContext(), pushMessage);
    }

    @Override
    public void handlePushMessageData(Context context, String data) {
        // Null or empty data is dropped before any JSON parsing.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            // 每日同意修订变更指令不展示通知，也不进入 PushMessage 解析，只触发重新检查同意。
            JSONObject payload = new JSONObject(data);
            // Checked before PushMessage.parse so this command is never shown as a message; any
            // other or missing type falls through to normal parsing.
            if ("DAILY_CONSENT_REVISION_CHANGED".equals(payload.optString("type"))) {
                Log.i(TAG, "Invalidate daily consent grant after OA publication");
                DailyConsentMonitor.forceRecheckCurrent();
                return;
            }

            PushMessage pushMessage = PushMessage.parse(data);
            // Re-enters the same path a direct vendor message takes, with the push type read from
            // PushManager.
            handleIMPushMessage(context, pushMessage, PushManager.getInstance().getPushType());
        } catch (JSONException e) {
            Log.w(TAG, "Ignore unknown push data: " + data, e);
        }
    }

    private boolean isForeground() {
        // The process lifecycle reaches STARTED once an activity is started; CREATED alone counts
        // as background here.
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private void syncBadge(Context context, PushMessage pushMessage) {
        // Uses the same computed badge as a posted notification, so the value passed is at least
        // 1.
        ChatKit.getInstance().updateBadge(context.getApplicationContext(), badgeNumber(pushMessage));
    }

    private void showNotification(Context context, PushMessage pushMessage) {
        // Returns before prepareNotification or any builder work when the permission or app
        // notifications are off.
        if (!canShowNotification(context)) {
            return;
        }

        ChatKit.getInstance().prepareNotification(context);
        NotificationText text = buildNotificationText(pushMessage);
        PendingIntent pendingIntent = buildPendingIntent(context, pushMessage);
        int badge = badgeNumber(pushMessage);

        // 通知提示音资源
        String soundUri = "android.resource://" + context.getPackageName() + "/" + R.raw.notification_sound;
        // From Android 8 the channel's own settings govern sound and importance, so setSound and
        // setPriority only take effect on older versions.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_notification)
                .setAutoCancel(true)
                .setNumber(badge)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setSound(Uri.parse(soundUri))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(Notification.VISIBILITY_PRIVATE)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setContentTitle(text.title)
                .setContentText(text.text);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            Log.w(TAG, "Skip vendor push notification, NotificationManager is null");
            return;
        }

        // A fixed tag with a per-message id lets different messages stack separately while a
        // repeat of the same message replaces its own entry.
        notificationManager.notify("wfc vendor push", notificationId(pushMessage), builder.build());
        // The badge is updated only after notify; the null-manager path returns without touching
        // it.
        ChatKit.getInstance().updateBadge(context, badge);
    }

    private boolean canShowNotification(Context context) {
        // POST_NOTIFICATIONS is a runtime permission from API 33, so older devices skip this
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "Skip vendor push notification, POST_NOTIFICATIONS is not granted");
            return false;
        }

        // Also catches users who turned notifications off in settings, on any API level.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            Log.w(TAG, "Skip vendor push notification, app notification is disabled");
            return false;
        }
        return true;
    }

    private boolean isVoipMessage(PushMessage pushMessage) {
        return pushMessage.type == PUSH_MESSAGE_TYPE_VOIP_INVITE
                || pushMessage.type == PUSH_MESSAGE_TYPE_VOIP_BYE
                || pushMessage.type == PUSH_MESSAGE_TYPE_VOIP_ANSWER;
    }

    /**
     * Invite is excluded, so only bye and answer cancel the call notification.
     */
    private boolean isVoipEndState(PushMessage pushMessage) {
        return pushMessage.type == PUSH_MESSAGE_TYPE_VOIP_BYE
                || pushMessage.type == PUSH_MESSAGE_TYPE_VOIP_ANSWER;
    }

    private void cancelVoipNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(VOIP_NOTIFICATION_ID);
        }
    }

    private String voipTypeName(int type) {
        switch (type) {
            case PUSH_MESSAGE_TYPE_VOIP_INVITE:
                return "INVITE";
            case PUSH_MESSAGE_TYPE_VOIP_BYE:
                return "BYE";
            case PUSH_MESSAGE_TYPE_VOIP_ANSWER:
                return "ANSWER";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Maps the raw int by ordinal position; values below 0 or at least values().length give null,
     * and the caller then adds no conversation route.
     */
    private Conversation.ConversationType conversationType(int type) {
        Conversation.ConversationType[] types = Conversation.ConversationType.values();
        if (type < 0 || type >= types.length) {
            return null;
        }
        return types[type];
    }

    private PendingIntent buildPendingIntent(Context context, PushMessage pushMessage) {
        // Implicit action derived from the package name and pinned with setPackage, so only this
        // app resolves it.
        Intent intent = new Intent(context.getPackageName() + ".main");
        intent.setPackage(context.getPackageName());
        // Friend requests get their own route; other messages route to a conversation only when
        // the target id is non-empty and the type maps, otherwise no route extra is added.
        if (pushMessage.type == PUSH_MESSAGE_TYPE_FRIEND_REQUEST) {
            intent.putExtra("wfc_daily_consent_route", "friend_request");
        } else if (!TextUtils.isEmpty(pushMessage.targetId)) {
            Conversation.ConversationType conversationType = conversationType(pushMessage.conversationType);
            if (conversationType != null) {
                Conversation conversation = new Conversation(conversationType, pushMessage.targetId, pushMessage.line);
                Bundle bundle = new Bundle();
                bundle.putParcelable("conversation", conversation);
                intent.putExtra("wfc_daily_consent_route", "conversation");
                intent.putExtra("wfc_daily_consent_route_extras", bundle);
            }
        }

        // The route token is attached to every intent, including ones that carry no route.
        intent.putExtra("wfc_daily_consent_route_token", RouteTokenProvider.getToken(context));
        // The notification id doubles as request code, so different messages keep separate
        // PendingIntents instead of FLAG_UPDATE_CURRENT overwriting one shared intent's extras.
        return PendingIntent.getActivity(
                context,
                notificationId(pushMessage),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private NotificationText buildNotificationText(PushMessage pushMessage) {
        String content = pushContent(pushMessage);
        // Hiding applies only to normal messages; secret chat and call types keep their fixed
        // text.
        boolean hideContent = pushMessage.hideContent && pushMessage.type == PUSH_MESSAGE_TYPE_NORMAL;

        // Groups are checked first, so any type in a group conversation, friend request included,
        // gets group formatting and the group name or a default title.
        if (pushMessage.conversationType == Conversation.ConversationType.Group.ordinal()) {
            String title = TextUtils.isEmpty(pushMessage.groupName) ? "群聊" : pushMessage.groupName;
            String text = groupBody(pushMessage, content, hideContent);
            return new NotificationText(title, text);
        }

        if (pushMessage.type == PUSH_MESSAGE_TYPE_FRIEND_REQUEST) {
            String title = TextUtils.isEmpty(pushMessage.senderName) ? "好友请求" : pushMessage.senderName + " 请求加您为好友";
            return new NotificationText(title, "好友申请");
        }

        String title = TextUtils.isEmpty(pushMessage.senderName) ? "新消息" : pushMessage.senderName;
        String text = hideContent ? "你收到一条新消息" : content;
        return new NotificationText(title, text);
    }

    private String pushContent(PushMessage pushMessage) {
        // Secret chat text comes first so its content is never shown; call types fall back to
        // default labels when content is empty.
        if (pushMessage.type == PUSH_MESSAGE_TYPE_SECRET_CHAT) {
            return "您收到一条密聊消息";
        }
        if (pushMessage.type == PUSH_MESSAGE_TYPE_VOIP_INVITE) {
            return TextUtils.isEmpty(pushMessage.content) ? "语音通话邀请" : pushMessage.content;
        }
        if (pushMessage.type == PUSH_MESSAGE_TYPE_VOIP_BYE) {
            return TextUtils.isEmpty(pushMessage.content) ? "通话结束" : pushMessage.content;
        }
        if (pushMessage.type == PUSH_MESSAGE_TYPE_VOIP_ANSWER) {
            return TextUtils.isEmpty(pushMessage.content) ? "已被其他端接听" : pushMessage.content;
        }
        if (pushMessage.hideContent) {
            return "您收到一条新消息";
        }
        return TextUtils.isEmpty(pushMessage.content) ? "新消息" : pushMessage.content;
    }

    private String groupBody(PushMessage pushMessage, String content, boolean hideContent) {
        if (hideContent) {
            return "你收到一条新消息";
        }
        // mentionType 1 and 2 replace the body with a mention notice; any other value shows sender
        // and content.
        if (pushMessage.mentionType == 1) {
            return TextUtils.isEmpty(pushMessage.senderName) ? "有人在群里@了你" : pushMessage.senderName + "在群里@了你";
        }
        if (pushMessage.mentionType == 2) {
            return TextUtils.isEmpty(pushMessage.senderName) ? "有人在群里@了大家" : pushMessage.senderName + "在群里@了大家";
        }
        if (TextUtils.isEmpty(pushMessage.senderName)) {
            return content;
        }
        // Joins with a full-width colon, e.g. sender A and content hi give "A：hi".
        return pushMessage.senderName + "：" + content;
    }

    private int badgeNumber(PushMessage pushMessage) {
        // Adds unread count and badge; when the sum is zero or negative, resetBadge is called and
        // its resulting badge used, then the result is raised to at least 1, e.g. unread 0 and
        // badge 0 with badge still 0 after the reset give 1.
        int badge = pushMessage.unreadCount + pushMessage.badge;
        if (badge <= 0) {
            pushMessage.resetBadge();
            badge = pushMessage.badge;
        }
        return Math.max(badge, 1);
    }

    private int notificationId(PushMessage pushMessage) {
        // Keeps the first positive value among message id, timestamp and current time, then masks
        // to the low 31 bits so the int id is never negative, e.g. 0x180000005 becomes 5.
        long id = pushMessage.messageId;
        if (id <= 0) {
            id = pushMessage.timestamp;
        }
        if (id <= 0) {
            id = System.currentTimeMillis();
        }
        return (int) (id & 0x7FFFFFFF);
    }

    /**
     * Title and body pair returned by buildNotificationText and read by showNotification.
     */
    private static class NotificationText {
        private final String title;
        private final String text;

        NotificationText(String title, String text) {
            this.title = title;
            this.text = text;
        }
    }
}
