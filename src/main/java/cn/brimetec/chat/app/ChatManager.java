package cn.brimetec.chat.app;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import cn.brimetec.chat.app.login.model.PCSession;
import cn.brimetec.chat.kit.ApiConfig;
import cn.brimetec.chat.kit.net.HttpCallback;
import cn.brimetec.chat.kit.net.HttpClient;

/**
 * The app server's client for PC-client logins: read a PC session, confirm it for a user, cancel
 * it. Callbacks come on the main thread.
 */
public final class ChatManager {
    private static final ChatManager INSTANCE = new ChatManager();

    public interface PcLoginCallback {
        void onSuccess();

        void onError(int errorCode, String message);
    }

    public interface PcSessionCallback {
        void onSuccess(PCSession session);

        void onError(int errorCode, String message);
    }

    private ChatManager() {
    }

    public static ChatManager Instance() {
        return INSTANCE;
    }

    public void getPcSession(String token, PcSessionCallback callback) {
        post("/get", token, null, new Answer() {
            @Override
            void onData(JsonObject data) {
                callback.onSuccess(new PCSession(data.get("status").getAsInt()));
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    public void confirmPcLogin(String token, String userId, PcLoginCallback callback) {
        post("/confirm", token, userId, loginAnswer(callback));
    }

    public void cancelPcSession(String token, PcLoginCallback callback) {
        post("/cancel", token, null, loginAnswer(callback));
    }

    private static Answer loginAnswer(PcLoginCallback callback) {
        return new Answer() {
            @Override
            void onData(JsonObject data) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        };
    }

    private static void post(String path, String token, String userId, Answer answer) {
        Map<String, String> fields = new HashMap<>();
        fields.put("token", token);
        if (userId != null) {
            fields.put("userId", userId);
        }
        HttpClient.request(ApiConfig.PC_SESSION_URL + path, fields, answer);
    }

    /** Reads the server's {code, msg, data} answer: code 0 gives data, another code a failure. */
    private abstract static class Answer implements HttpCallback<String> {
        abstract void onData(JsonObject data);

        @Override
        public void onSuccess(String result) {
            JsonObject json = JsonParser.parseString(result).getAsJsonObject();
            int code = json.get("code").getAsInt();
            if (code != 0) {
                onFailure(code, json.has("msg") ? json.get("msg").getAsString() : null);
            } else {
                onData(json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : new JsonObject());
            }
        }
    }
}
