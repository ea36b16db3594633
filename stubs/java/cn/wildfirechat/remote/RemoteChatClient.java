/*
 * Stand-in for the IM client SDK (not served; its server can't be had). It talks HTTP/JSON to the
 * IM part of the stand-in server at the app's server setting (ApiConfig.IM_SERVER): connection
 * status comes from what the server answers to the token, and every profile, member, message
 * and read time comes from the server. Calls with a callback answer on the main thread; the
 * direct getters wait for the server's answer off the main thread.
 */
package cn.wildfirechat.remote;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.brimetec.chat.kit.ApiConfig;
import cn.wildfirechat.message.ConversationInfo2;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A process-wide singleton that sends each request as a JSON POST to ApiConfig.IM_SERVER plus a
 * path, adds the stored token to the body, and turns a nonzero "code" in the answer into a
 * ServerError. connect stores the user id and token and reports connecting. It then posts /connect
 * on a worker thread, records serverDeltaTime as server time minus the local clock, and reports
 * connected, the server's code, or unconnected on a network failure; listeners hear each status on
 * the main looper. Methods with a callback go through call, which answers on the main looper with
 * the data, the server's code or ERROR_NETWORK. Direct getters go through await, which blocks the
 * caller and gives null on any failure, so they return null, false or an empty list. toMessages
 * picks each content class by its simple name in the message or notification package, and leaves
 * content null when neither package has it.
 */
public class RemoteChatClient {
    public static final int STATUS_TOKEN_INCORRECT = -6;
    public static final int STATUS_UNCONNECTED = -1;
    public static final int STATUS_CONNECTING = 0;
    public static final int STATUS_CONNECTED = 1;
    /** The error code of a call whose answer never came. */
    public static final int ERROR_NETWORK = -1;

    /** The state of a secret chat; each value is its ordinal. */
    public enum SecretChatState {
        Starting, Accepting, Established, Canceled;

        public static SecretChatState fromValue(int value) {
            return value >= 0 && value < values().length ? values()[value] : null;
        }
    }

    private static final RemoteChatClient INSTANCE = new RemoteChatClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private final OkHttpClient http = new OkHttpClient();
    private final ExecutorService worker = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnConnectionStatusChangeListener> listeners = new CopyOnWriteArrayList<>();
    private volatile int connectionStatus = STATUS_UNCONNECTED;
    private volatile String userId;
    private volatile String token;
    private volatile long serverDeltaTime;

    /** Thrown by a call the server refused: code and msg are its answer. */
    static final class ServerError extends IOException {
        final int code;

        ServerError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private RemoteChatClient() {
    }

    public static RemoteChatClient getInstance() {
        return INSTANCE;
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }

    public String getUserId() {
        return userId;
    }

    public long getServerDeltaTime() {
        return serverDeltaTime;
    }

    public void addOnConnectionStatusChangeListener(OnConnectionStatusChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnConnectionStatusChangeListener(OnConnectionStatusChangeListener listener) {
        listeners.remove(listener);
    }

    /** Connects as the user: connecting (0) now, then connected (1) or the server's refusal code. */
    public void connect(String userId, String token) {
        this.userId = userId;
        this.token = token;
        setStatus(STATUS_CONNECTING);
        worker.execute(() -> {
            try {
                JsonObject body = new JsonObject();
                body.addProperty("userId", userId);
                JsonObject data = post("/connect", body).getAsJsonObject();
                serverDeltaTime = data.get("serverTime").getAsLong() - System.currentTimeMillis();
                setStatus(STATUS_CONNECTED);
            } catch (ServerError e) {
                setStatus(e.code);
            } catch (IOException e) {
                setStatus(STATUS_UNCONNECTED);
            }
        });
    }

    /** Connects again with the last credentials unless connected or connecting. */
    public void forceConnect() {
        int status = connectionStatus;
        if (userId != null && token != null && status != STATUS_CONNECTED && status != STATUS_CONNECTING && status != 2) {
            connect(userId, token);
        }
    }

    private void setStatus(int status) {
        connectionStatus = status;
        main.post(() -> {
            for (OnConnectionStatusChangeListener listener : listeners) {
                listener.onConnectionStatusChange(status);
            }
        });
    }

    public UserInfo getUserInfo(String uid, boolean refresh) {
        return getUserInfo(uid, null, refresh);
    }

    public UserInfo getUserInfo(String uid, String groupId, boolean refresh) {
        JsonObject body = new JsonObject();
        body.addProperty("uid", uid);
        body.addProperty("groupId", groupId);
        JsonElement user = await("/user", body);
        return user == null ? null : GSON.fromJson(user, UserInfo.class);
    }

    /** Every user the server knows. */
    public List<UserInfo> getAllUsers() {
        JsonElement users = await("/users", new JsonObject());
        List<UserInfo> result = new ArrayList<>();
        if (users != null) {
            for (JsonElement user : users.getAsJsonArray()) {
                result.add(GSON.fromJson(user, UserInfo.class));
            }
        }
        return result;
    }

    public String getUserDisplayName(String uid) {
        return getUserDisplayName(getUserInfo(uid, false));
    }

    public String getUserDisplayName(UserInfo userInfo) {
        if (userInfo == null) {
            return null;
        }
        return userInfo.displayName != null && !userInfo.displayName.isEmpty() ? userInfo.displayName : userInfo.name;
    }

    public String getGroupMemberDisplayName(String groupId, String uid) {
        return getGroupMemberDisplayName(getUserInfo(uid, groupId, false));
    }

    /** The member's alias in the group the info was asked for within, else the user's name. */
    public String getGroupMemberDisplayName(UserInfo userInfo) {
        if (userInfo != null && userInfo.groupAlias != null && !userInfo.groupAlias.isEmpty()) {
            return userInfo.groupAlias;
        }
        return getUserDisplayName(userInfo);
    }

    public void getGroupMembers(String groupId, boolean refresh, GroupMembersCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("groupId", groupId);
        call("/group/members", body, data -> {
            List<GroupMember> members = new ArrayList<>();
            for (JsonElement member : data.getAsJsonArray()) {
                members.add(GSON.fromJson(member, GroupMember.class));
            }
            callback.onSuccess(members);
        }, callback::onFail);
    }

    /** When each member last read the conversation (server milliseconds), by user id. */
    public Map<String, Long> getConversationReadTimes(Conversation conversation) {
        JsonObject body = new JsonObject();
        body.add("conversation", GSON.toJsonTree(conversation));
        JsonElement times = await("/read-times", body);
        Map<String, Long> result = new HashMap<>();
        if (times != null) {
            for (Map.Entry<String, JsonElement> entry : times.getAsJsonObject().entrySet()) {
                result.put(entry.getKey(), entry.getValue().getAsLong());
            }
        }
        return result;
    }

    public void sendMessage(Conversation conversation, MessageContent content, String[] toUsers, int expireDuration, SendMessageCallback callback) {
        JsonObject body = new JsonObject();
        body.add("conversation", GSON.toJsonTree(conversation));
        body.add("content", contentToJson(content));
        if (toUsers != null) {
            body.add("toUsers", GSON.toJsonTree(toUsers));
        }
        long now = System.currentTimeMillis();
        main.post(() -> callback.onPrepare(0, now));
        call("/send", body, data -> {
            JsonObject sent = data.getAsJsonObject();
            callback.onSuccess(sent.get("messageUid").getAsLong(), sent.get("timestamp").getAsLong());
        }, callback::onFail);
    }

    /**
     * The user's messages of the given conversation types, lines and statuses, newest first, at
     * most count of them.
     */
    public List<ConversationInfo2> getConversationInfosEx(List<Conversation.ConversationType> types, List<Integer> lines, List<MessageStatus> statuses, long fromIndex, boolean before, int count, String withUser) {
        JsonObject body = new JsonObject();
        body.add("types", GSON.toJsonTree(types));
        body.add("lines", GSON.toJsonTree(lines));
        body.add("statuses", GSON.toJsonTree(statuses));
        body.addProperty("count", count);
        body.addProperty("withUser", withUser);
        return toMessages(await("/messages", body));
    }

    /** The messages of one conversation, oldest first. */
    public List<ConversationInfo2> getMessages(Conversation conversation) {
        JsonObject body = new JsonObject();
        body.add("conversation", GSON.toJsonTree(conversation));
        return toMessages(await("/conversation/messages", body));
    }

    public boolean isFileRecordEnabled() {
        JsonElement settings = await("/settings", new JsonObject());
        return settings != null && settings.getAsJsonObject().get("fileRecordEnabled").getAsBoolean();
    }

    public void markMediaMessagePlayed(long messageId) {
        JsonObject body = new JsonObject();
        body.addProperty("messageId", messageId);
        call("/played", body, data -> {
        }, code -> {
        });
    }

    public void configApplication(String appId, int appType, long timestamp, String nonceStr, String signature, SimpleCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("appId", appId);
        body.addProperty("appType", appType);
        body.addProperty("timestamp", timestamp);
        body.addProperty("nonceStr", nonceStr);
        body.addProperty("signature", signature);
        call("/app/config", body, data -> callback.onSuccess(), callback::onFail);
    }

    public void getAuthCode(String appId, int appType, String host, StringCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("appId", appId);
        body.addProperty("appType", appType);
        body.addProperty("host", host);
        call("/app/authcode", body, data -> callback.onSuccess(data.getAsString()), callback::onFail);
    }

    private interface Success {
        void on(JsonElement data);
    }

    private interface Failure {
        void on(int code);
    }

    /** Posts on a worker thread and answers on the main thread. */
    private void call(String path, JsonObject body, Success success, Failure failure) {
        worker.execute(() -> {
            try {
                JsonElement data = post(path, body);
                main.post(() -> success.on(data));
            } catch (ServerError e) {
                main.post(() -> failure.on(e.code));
            } catch (IOException e) {
                main.post(() -> failure.on(ERROR_NETWORK));
            }
        });
    }

    /** Posts on a worker thread and waits for the data; null when the call failed. */
    private JsonElement await(String path, JsonObject body) {
        try {
            return worker.submit(() -> post(path, body)).get();
        } catch (Exception e) {
            return null;
        }
    }

    private JsonElement post(String path, JsonObject body) throws IOException {
        body.addProperty("token", token);
        Request request = new Request.Builder().url(ApiConfig.IM_SERVER + path)
                .post(RequestBody.create(GSON.toJson(body), JSON)).build();
        try (Response response = http.newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            int code = answer.get("code").getAsInt();
            if (code != 0) {
                throw new ServerError(code, answer.has("msg") ? answer.get("msg").getAsString() : null);
            }
            return answer.get("data");
        }
    }

    private static JsonObject contentToJson(MessageContent content) {
        JsonObject json = GSON.toJsonTree(content).getAsJsonObject();
        json.addProperty("type", content.getClass().getSimpleName());
        return json;
    }

    private static MessageContent contentFromJson(JsonObject json) {
        String type = json.get("type").getAsString();
        for (String pkg : new String[]{"cn.wildfirechat.message.", "cn.wildfirechat.message.notification."}) {
            try {
                return (MessageContent) GSON.fromJson(json, Class.forName(pkg + type));
            } catch (ClassNotFoundException ignored) {
            }
        }
        return null;
    }

    private List<ConversationInfo2> toMessages(JsonElement data) {
        List<ConversationInfo2> messages = new ArrayList<>();
        if (data == null) {
            return messages;
        }
        for (JsonElement element : data.getAsJsonArray()) {
            JsonObject json = element.getAsJsonObject();
            ConversationInfo2 message = new ConversationInfo2();
            message.messageId = json.get("messageId").getAsLong();
            message.messageUid = json.get("messageUid").getAsLong();
            message.conversation = GSON.fromJson(json.get("conversation"), Conversation.class);
            message.sender = json.get("sender").getAsString();
            message.timestamp = json.get("timestamp").getAsLong();
            message.status = MessageStatus.valueOf(json.get("status").getAsString());
            message.direction = message.sender.equals(userId) ? MessageDirection.Send : MessageDirection.Receive;
            message.content = contentFromJson(json.getAsJsonObject("content"));
            messages.add(message);
        }
        return messages;
    }
}
