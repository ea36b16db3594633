/*
 * Sends "DING" reminders from a chat client and shows related UI. A send builds a preview text,
 * maps each chat user ID to an OA user through an HTTP lookup, and posts one ding request with the
 * sender's OA access token. All of this runs on one shared single-thread executor, so sends run
 * one after another in submission order. Separately, it can post a local tip message into a
 * conversation, work out which group members have not read a message by comparing read times with
 * the message timestamp, and show a bottom sheet for picking the delivery channel.
 */
package cn.brimetec.chat.kit.ding;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brimetec.chat.kit.ApiConfig;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.net.HttpCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.LocationMessageContent;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.message.VoiceMessageContent;
import cn.wildfirechat.message.ConversationInfo2;
import cn.wildfirechat.message.notification.TipNotificationContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.GroupMembersCallback;
import cn.wildfirechat.remote.RemoteChatClient;
import cn.wildfirechat.remote.SendMessageCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Has only static members, and the private constructor blocks instances; network work goes through
 * EXECUTOR, while dialog, tip and unread helpers run on whatever thread calls them.
 */
public class DingManager {
    /**
     * Called with CHANNEL_PHONE or CHANNEL_IN_APP after the sheet is dismissed; the cancel option
     * never calls it.
     */
    public interface ChannelSelectListener {
        void onChannelSelected(String channel);
    }

    /**
     * The chosen channel string is copied unchanged into the request's a field by doSend.
     */
    public static final String CHANNEL_PHONE = "PHONE";
    public static final String CHANNEL_IN_APP = "IN_APP";

    /**
     * These three constants fill request fields j, b and i in doSend.
     */
    private static final String SOURCE_SYSTEM = "SYSTEM";
    private static final String SOURCE_MOBILE = "MOBILE";
    private static final String STATUS_DRAFT = "DRAFT";
    private static final String AUTHORIZATION_HEADER = "Authorization";

    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final String TAG = "DingManager";

    private static final Gson GSON = new Gson();
    /**
     * One shared client reused by every postJson call, with 30-second read and write timeouts.
     */
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * A single worker thread, so a slow OA lookup for one ding delays every ding queued after it.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private DingManager() {
    }

    /**
     * Checks the content type in a fixed order and returns the first match. For example, a file
     * named a.pdf gives preview_file formatted with a.pdf, and a file with an empty name gives
     * preview_file_empty. The context must be non-null even when conversationInfo is null, because
     * the default string is read from it.
     */
    public static String getMessagePreview(Context context, ConversationInfo2 conversationInfo) {
        if (conversationInfo == null || conversationInfo.content == null) {
            return context.getString(R.string.preview_default);
        }
        MessageContent content = conversationInfo.content;
        if (content instanceof TextMessageContent) {
            String text = ((TextMessageContent) content).getContent();
            return TextUtils.isEmpty(text) ? context.getString(R.string.preview_default) : text;
        }
        if (content instanceof FileMessageContent) {
            String fileName = ((FileMessageContent) content).getName();
            if (TextUtils.isEmpty(fileName)) {
                return context.getString(R.string.preview_file_empty);
            }
            return context.getString(R.string.preview_file, fileName);
        }
        if (content instanceof ImageMessageContent) {
            return context.getString(R.string.preview_image);
        }
        if (content instanceof VoiceMessageContent) {
            return context.getString(R.string.preview_voice);
        }
        if (content instanceof VideoMessageContent) {
            return context.getString(R.string.preview_video);
        }
        if (content instanceof LocationMessageContent) {
            return context.getString(R.string.preview_location);
        }
        // Other content types fall back to digest(); an exception or an empty digest both end at
        // the default preview.
        try {
            String digest = conversationInfo.digest();
            if (!TextUtils.isEmpty(digest)) {
                return digest;
            }
        } catch (Exception ignore) {
            // digest 出错时直接走默认预览文案。
        }
        return context.getString(R.string.preview_default);
    }

    /**
     * Turns the message into a preview first, so sendDing always receives text rather than message
     * content.
     */
    public static void sendDingForMessage(Context context, ConversationInfo2 conversationInfo, List<String> senderIds, String channel, HttpCallback<StatusResult> callback) {
        String preview = getMessagePreview(context, conversationInfo);
        sendDing(context, preview, senderIds, channel, callback);
    }

    /**
     * Duplicate and empty IDs are dropped first, e.g. ["u1", "", "u1", null] becomes ["u1"]. If
     * none remain, the failure is reported with code -1 on the calling thread and nothing is
     * queued.
     */
    public static void sendDing(Context context, String preview, List<String> senderIds, String channel, HttpCallback<StatusResult> callback) {
        List<String> normalizedIds = distinctNonEmpty(senderIds);
        if (normalizedIds.isEmpty()) {
            if (callback != null) {
                callback.onFailure(-1, context.getString(R.string.no_recipients));
            }
            return;
        }

        // Sender ID, sender name and preview are read on the calling thread and captured as finals
        // for the background task.
        final String senderId = RemoteChatClient.getInstance().getUserId();
        final String senderName = getSenderName();
        final String normalizedPreview = TextUtils.isEmpty(preview) ? context.getString(R.string.preview_default) : preview;

        // Every callback after this point fires on the executor thread, not the main thread, so
        // callers that touch views must post back themselves.
        EXECUTOR.execute(() -> doSend(senderId, normalizedIds, callback, context, channel, senderName, normalizedPreview));
    }

    /**
     * Does nothing when the conversation is null or when buildTipText returns null, which happens
     * when there is no sender name or no recipient. A send failure is only logged, and the success
     * and prepare events are ignored.
     */
    public static void sendDingTip(Conversation conversation, String groupId, List<String> recipientIds, String preview) {
        if (conversation == null) {
            return;
        }
        String tipText = buildTipText(conversation, groupId, recipientIds, preview);
        if (TextUtils.isEmpty(tipText)) {
            return;
        }
        TipNotificationContent tipContent = new TipNotificationContent();
        tipContent.tip = tipText;
        RemoteChatClient.getInstance().sendMessage(conversation, tipContent, null, 0, new SendMessageCallback() {
            @Override
            public void onFail(int errorCode) {
                Log.e(TAG, "send ding tip failed code=" + errorCode);
            }

            @Override
            public void onSuccess(long messageUid, long timestamp) {
            }

            @Override
            public void onPrepare(long messageUid, long timestamp) {
            }
        });
    }

    public static void openCreateDing(Context context, ConversationInfo2 conversationInfo, List<String> defaultRecipientIds) {
        // Recipients are deduplicated here, so the activity gets a list without empty or repeated
        // IDs.
        DingCreateActivity.startFromMessage(context, conversationInfo, distinctNonEmpty(defaultRecipientIds));
    }

    /**
     * Returns without calling the callback when any input is null, so a caller waiting on the
     * callback gets no answer in that case. The conversation target is used as the group ID.
     */
    public static void queryUnreadMembers(ConversationInfo2 conversationInfo, MemberListCallback callback) {
        if (conversationInfo == null || conversationInfo.conversation == null || callback == null) {
            return;
        }

        RemoteChatClient.getInstance().getGroupMembers(
            conversationInfo.conversation.target,
            false,
            new GroupMembersCallback() {
                @Override
                public void onSuccess(List<GroupMember> groupMembers) {
                    // A member counts as unread when there is no read-time entry for them, or when
                    // their time is earlier than the message timestamp. For example, with a
                    // timestamp of 1000, a read time of 999 is unread, while 1000 counts as read.
                    java.util.Map<String, Long> readEntries = RemoteChatClient.getInstance().getConversationReadTimes(conversationInfo.conversation);
                    String currentUserId = RemoteChatClient.getInstance().getUserId();
                    List<String> unreadMemberIds = new ArrayList<>();

                    if (groupMembers != null) {
                        for (GroupMember groupMember : groupMembers) {
                            // Skips null members, empty IDs and the current user, so the sender
                            // never shows up as unread.
                            if (groupMember == null || TextUtils.isEmpty(groupMember.memberId) || TextUtils.equals(currentUserId, groupMember.memberId)) {
                                continue;
                            }

                            Long readTime = readEntries == null ? null : readEntries.get(groupMember.memberId);
                            if (readTime == null || readTime < conversationInfo.timestamp) {
                                unreadMemberIds.add(groupMember.memberId);
                            }
                        }
                    }

                    callback.onSuccess(distinctNonEmpty(unreadMemberIds));
                }

                @Override
                public void onFail(int errorCode) {
                    callback.onError(errorCode);
                }
            });
    }

    /**
     * Builds the sheet in code, with a title, two channel options and a cancel option. Nothing is
     * shown when the context or the listener is null.
     */
    public static void showChannelDialog(Context context, ChannelSelectListener listener) {
        if (context == null || listener == null) {
            return;
        }

        BottomSheetDialog dialog = new BottomSheetDialog(context);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // Padding is given in dp and converted with the screen density, so the spacing looks the
        // same on different screens.
        container.setPadding(dpToPx(context, 24), dpToPx(context, 18), dpToPx(context, 24), dpToPx(context, 10));

        TextView titleView = createTextView(context, context.getString(R.string.channel_title), 15, R.color.text_secondary);
        titleView.setPadding(0, 0, 0, dpToPx(context, 10));
        container.addView(titleView);
        container.addView(createOptionView(context, context.getString(R.string.channel_phone), () -> {
            // The sheet is dismissed before the listener runs, so it is already closing when the
            // listener reacts.
            dialog.dismiss();
            listener.onChannelSelected(CHANNEL_PHONE);
        }));
        container.addView(createOptionView(context, context.getString(R.string.channel_in_app), () -> {
            dialog.dismiss();
            listener.onChannelSelected(CHANNEL_IN_APP);
        }));
        container.addView(createOptionView(context, context.getString(R.string.cancel), dialog::dismiss));

        dialog.setContentView(container);
        dialog.show();
    }

    /**
     * Each option is a 20sp text row with 16dp padding above and below, and a click simply runs
     * the given action.
     */
    private static View createOptionView(Context context, String text, Runnable onClick) {
        TextView textView = createTextView(context, text, 20, R.color.text_primary);
        textView.setPadding(0, dpToPx(context, 16), 0, dpToPx(context, 16));
        textView.setOnClickListener(view -> onClick.run());
        return textView;
    }

    private static TextView createTextView(Context context, String text, int textSizeSp, int colorRes) {
        TextView textView = new TextView(context);
        textView.setText(text);
        // The single-argument setTextSize treats the number as sp, so text follows the user's font
        // scale.
        textView.setTextSize(textSizeSp);
        textView.setTextColor(context.getResources().getColor(colorRes));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    /**
     * Runs on the executor in this order: fetch the sender's OA token, map the recipients, build
     * the request, post it. onSuccess is reached only if postDing returns without throwing, and it
     * gets an empty StatusResult. Any failure along the way goes to onFailure: a DingException
     * keeps the server code, and any other exception uses -1 with its own message, which may be
     * null.
     */
    private static void doSend(String senderId, List<String> recipientIds, HttpCallback<StatusResult> callback, Context context, String channel, String senderName, String normalizedPreview) {
        try {
            // The sender's token comes first because its accessToken authorizes postDing. If it
            // fails, no recipient lookups are made.
            OaUserToken oaUserToken = fetchOaUser(senderId);
            List<Long> oaReceivers = mapOaUserIds(recipientIds);
            if (oaReceivers.isEmpty()) {
                Log.e(TAG, "send ding failed because no OA recipient mapped, wildfireRecipientCount=" + recipientIds.size());
                if (callback != null) {
                    callback.onFailure(-1, context.getString(R.string.no_recipients));
                }
                return;
            }

            DingRequest request = new DingRequest();
            request.a = channel;
            request.b = SOURCE_MOBILE;
            request.c = generateMessageNo();
            request.d = senderId;
            request.e = oaReceivers;
            request.f = recipientIds;
            // Counts the OA receivers after deduplication, so it can be smaller than f. For
            // example, if three chat IDs map to OA users 7, 7 and 9, then e is [7, 9] and g is 2.
            request.g = oaReceivers.size();
            request.h = 0;
            request.i = STATUS_DRAFT;
            request.j = SOURCE_SYSTEM;
            request.k = senderName;
            request.l = normalizedPreview;

            Log.e(TAG, "send ding request channel=" + channel
                    + ", sender=" + request.d
                    + ", oaRecipientCount=" + oaReceivers.size()
                    + ", wildfireRecipientCount=" + recipientIds.size()
                    + ", messageNo=" + request.c);
            postDing(oaUserToken.accessToken, request);
            if (callback != null) {
                callback.onSuccess(new StatusResult());
            }
        } catch (DingException exception) {
            Log.e(TAG, "send ding failed code=" + exception.code + ", msg=" + exception.getMessage());
            if (callback != null) {
                callback.onFailure(exception.code, exception.getMessage());
            }
        } catch (Exception exception) {
            Log.e(TAG, "send ding failed", exception);
            if (callback != null) {
                callback.onFailure(-1, exception.getMessage());
            }
        }
    }

    /**
     * Prefers the display name, then the name, then the raw user ID, so the result is never empty
     * while a user ID exists.
     */
    private static String getSenderName() {
        String senderId = RemoteChatClient.getInstance().getUserId();
        UserInfo userInfo = RemoteChatClient.getInstance().getUserInfo(senderId, false);
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.displayName)) {
                return userInfo.displayName;
            }
            if (!TextUtils.isEmpty(userInfo.name)) {
                return userInfo.name;
            }
        }
        return senderId;
    }

    /**
     * An empty ID gives "". Otherwise it tries the group alias when a group ID is given, then the
     * user display name, then the ID itself, so the result is empty only when the ID is empty.
     */
    private static String getDisplayName(String userId, String groupId) {
        if (TextUtils.isEmpty(userId)) {
            return "";
        }
        if (!TextUtils.isEmpty(groupId)) {
            String memberName = RemoteChatClient.getInstance().getGroupMemberDisplayName(groupId, userId);
            if (!TextUtils.isEmpty(memberName)) {
                return memberName;
            }
        }

        String remarkName = RemoteChatClient.getInstance().getUserDisplayName(userId);
        if (!TextUtils.isEmpty(remarkName)) {
            return remarkName;
        }
        return userId;
    }

    /**
     * Posts the chat user ID without an auth header. A missing or non-zero code throws with the
     * server's message. The response must contain data.userId and a non-empty accessToken. A
     * userId that cannot be read as a long makes Gson throw, which doSend reports as -1.
     */
    private static OaUserToken fetchOaUser(String wildfireUserId) throws IOException, DingException {
        OaUserRequest request = new OaUserRequest();
        request.a = wildfireUserId;
        JsonObject response = postJson(ApiConfig.OA_USER_URL, request, null);
        int code = parseCode(response);
        if (code != 0) {
            throw new DingException(code, parseMessage(response, "OA用户映射失败"));
        }
        JsonObject data = response.getAsJsonObject("data");
        if (data == null || !data.has("userId")) {
            throw new DingException(-1, "OA用户映射失败");
        }
        OaUserToken token = new OaUserToken();
        token.userId = data.get("userId").getAsLong();
        token.accessToken = data.has("accessToken") && !data.get("accessToken").isJsonNull() ? data.get("accessToken").getAsString() : null;
        if (TextUtils.isEmpty(token.accessToken)) {
            throw new DingException(-1, "OA登录凭证为空");
        }
        return token;
    }

    /**
     * Makes one blocking request per recipient, one at a time, and the first failed lookup aborts
     * the whole mapping. LinkedHashSet keeps first-seen order and drops repeated OA IDs.
     */
    private static List<Long> mapOaUserIds(List<String> wildfireUserIds) throws IOException, DingException {
        Set<Long> oaReceivers = new LinkedHashSet<>();
        for (String wildfireUserId : wildfireUserIds) {
            if (TextUtils.isEmpty(wildfireUserId)) {
                continue;
            }
            OaUserToken token = fetchOaUser(wildfireUserId);
            oaReceivers.add(token.userId);
        }
        return new ArrayList<>(oaReceivers);
    }

    private static void postDing(String accessToken, DingRequest request) throws IOException, DingException {
        // The sender's token goes in as a Bearer credential, and only a code of exactly 0 counts
        // as success.
        JsonObject response = postJson(ApiConfig.DING_URL, request, "Bearer " + accessToken);
        int code = parseCode(response);
        if (code != 0) {
            throw new DingException(code, parseMessage(response, "发送失败"));
        }
    }

    /**
     * Runs synchronously, so it must only be called off the main thread. The body is read before
     * the status check and the response is closed by try-with-resources. A non-2xx status becomes
     * an IOException such as "500 Internal Server Error". A body that is not a JSON object, empty
     * included, makes getAsJsonObject throw, which doSend's generic catch reports as -1.
     */
    private static JsonObject postJson(String url, Object body, String authorization) throws IOException {
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, GSON.toJson(body));
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(requestBody);
        // fetchOaUser passes null here, so OA lookups go out with no Authorization header.
        if (!TextUtils.isEmpty(authorization)) {
            builder.addHeader(AUTHORIZATION_HEADER, authorization);
        }

        try (Response response = HTTP_CLIENT.newCall(builder.build()).execute()) {
            String responseBody = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException(response.code() + " " + response.message());
            }
            return new JsonParser().parse(responseBody).getAsJsonObject();
        }
    }

    /**
     * A missing or null code gives -1, so callers treat it as a failure. For example, {"code":0}
     * gives 0 and {} gives -1.
     */
    private static int parseCode(JsonObject response) {
        return response != null && response.has("code") && !response.get("code").isJsonNull() ? response.get("code").getAsInt() : -1;
    }

    /**
     * Uses msg first, then message, and skips either one when it is null or empty; otherwise it
     * returns the caller's default text.
     */
    private static String parseMessage(JsonObject response, String defaultMessage) {
        if (response == null) {
            return defaultMessage;
        }
        if (response.has("msg") && !response.get("msg").isJsonNull() && !TextUtils.isEmpty(response.get("msg").getAsString())) {
            return response.get("msg").getAsString();
        }
        if (response.has("message") && !response.get("message").isJsonNull() && !TextUtils.isEmpty(response.get("message").getAsString())) {
            return response.get("message").getAsString();
        }
        return defaultMessage;
    }

    /**
     * Made from the current time in milliseconds, e.g. DING followed by the millisecond count.
     */
    private static String generateMessageNo() {
        return "DING" + System.currentTimeMillis();
    }

    /**
     * A null input gives an empty list. Order of first appearance is kept, and a new ArrayList is
     * returned, so callers may change it.
     */
    private static List<String> distinctNonEmpty(List<String> ids) {
        Set<String> result = new LinkedHashSet<>();
        if (ids != null) {
            for (String id : ids) {
                if (!TextUtils.isEmpty(id)) {
                    result.add(id);
                }
            }
        }
        return new ArrayList<>(result);
    }

    private static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10dp at density
        // 1.75 gives 17.5 + 0.5 = 18, and 10dp at 2.625 gives 26.25 + 0.5 = 26.75, which becomes
        // 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The sender's name uses the same group-aware lookup as the recipients. The preview is
     * trimmed; a blank preview leaves out the colon-and-preview suffix, otherwise the preview is
     * appended after the colon.
     */
    private static String buildTipText(Conversation conversation, String groupId, List<String> recipientIds, String preview) {
        String senderName = getDisplayName(RemoteChatClient.getInstance().getUserId(), groupId);
        String recipientText = buildRecipientNames(groupId, recipientIds);
        if (TextUtils.isEmpty(senderName) || TextUtils.isEmpty(recipientText)) {
            return null;
        }

        String normalizedPreview = preview == null ? "" : preview.trim();
        if (TextUtils.isEmpty(normalizedPreview)) {
            return senderName + "对" + recipientText + "发送了DING消息";
        }
        return senderName + "对" + recipientText + "发送了DING消息：" + normalizedPreview;
    }

    /**
     * Shows at most three names, joined with "、". When there are more, the total count is
     * appended. For example, five IDs give the first three names followed by 等5人. It returns null
     * when no IDs remain after deduplication.
     */
    private static String buildRecipientNames(String groupId, List<String> recipientIds) {
        List<String> normalizedIds = distinctNonEmpty(recipientIds);
        if (normalizedIds.isEmpty()) {
            return null;
        }

        int showCount = Math.min(normalizedIds.size(), 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < showCount; i++) {
            names.add(getDisplayName(normalizedIds.get(i), groupId));
        }
        String joinedNames = TextUtils.join("、", names);
        if (normalizedIds.size() > showCount) {
            return joinedNames + "等" + normalizedIds.size() + "人";
        }
        return joinedNames;
    }

    /**
     * onSuccess gets deduplicated unread member IDs, not counting the current user; onError gets
     * the error code from the group-member lookup.
     */
    public interface MemberListCallback {
        void onSuccess(List<String> memberIds);

        void onError(int errorCode);
    }

    // 字段名即 Gson 序列化后的 JSON 键名。
    private static class OaUserRequest {
        /**
         * Set in fetchOaUser to the chat user ID being mapped.
         */
        String a;
    }

    // 字段名即 Gson 序列化后的 JSON 键名。
    private static class DingRequest {
        String a;
        String b;
        String c;
        String d;
        List<Long> e;
        List<String> f;
        int g;
        int h;
        String i;
        String j;
        String k;
        String l;
    }

    /**
     * Once fetchOaUser returns, userId has been read from data.userId and accessToken is known to
     * be non-empty.
     */
    private static class OaUserToken {
        long userId;
        String accessToken;
    }

    /**
     * Carries either a server code or -1, and doSend passes that code unchanged to
     * callback.onFailure.
     */
    private static class DingException extends Exception {
        final int code;

        DingException(int errorCode, String message) {
            super(message);
            this.code = errorCode;
        }
    }
}
