/*
 * Sends the three PC-session requests to the app server through one post helper, which puts the
 * token (and, for confirm, the user id) into a form and targets a path under PC_SESSION_URL. Each
 * reply is turned into the caller's callback: the read builds a PCSession from the reply's status,
 * while confirm and cancel share one adapter that reports only success or the server's code and
 * message.
 */
package cn.brimetec.chat.app;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import cn.brimetec.chat.app.login.model.PCSession;
import cn.brimetec.chat.kit.ApiConfig;
import cn.brimetec.chat.kit.net.HttpClient;
import cn.brimetec.chat.kit.net.ServerAnswer;

/**
 * The app server's client for PC-client logins: read a PC session, confirm it for a user, cancel
 * it. Callbacks come on the main thread.
 */
public final class ChatManager {
    /**
     * Made eagerly with the class, so every Instance() call returns the same object; the class
     * keeps no state of its own.
     */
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
        post("/get", token, null, new ServerAnswer() {
            @Override
            public void onData(JsonElement data) {
                // Expects the reply data to be a JSON object with an integer "status"; with Gson,
                // any other shape throws inside onData instead of reaching onError.
                callback.onSuccess(new PCSession(data.getAsJsonObject().get("status").getAsInt()));
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    public void confirmPcLogin(String token, String userId, PcLoginCallback callback) {
        // The only request that sends a userId; the PC session named by the token is confirmed for
        // that user.
        post("/confirm", token, userId, loginAnswer(callback));
    }

    public void cancelPcSession(String token, PcLoginCallback callback) {
        post("/cancel", token, null, loginAnswer(callback));
    }

    /**
     * Confirm and cancel share this adapter; it drops the reply data, so their callers learn only
     * whether the call succeeded.
     */
    private static ServerAnswer loginAnswer(PcLoginCallback callback) {
        return new ServerAnswer() {
            @Override
            public void onData(JsonElement data) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        };
    }

    /**
     * The path is appended to PC_SESSION_URL as read at call time, so "/confirm" goes to SERVER +
     * "/app/pc-session/confirm" even after setServer changes the base.
     */
    private static void post(String path, String token, String userId, ServerAnswer answer) {
        Map<String, String> fields = new HashMap<>();
        fields.put("token", token);
        // A null userId leaves the field out entirely, so the read and cancel requests carry only
        // "token".
        if (userId != null) {
            fields.put("userId", userId);
        }
        HttpClient.request(ApiConfig.PC_SESSION_URL + path, fields, answer);
    }
}
