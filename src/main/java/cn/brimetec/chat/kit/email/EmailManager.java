package cn.brimetec.chat.kit.email;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;

import java.util.Collections;
import java.util.Map;

import cn.brimetec.chat.kit.ApiConfig;
import cn.brimetec.chat.kit.net.HttpClient;
import cn.brimetec.chat.kit.net.ServerAnswer;
import cn.wildfirechat.remote.RemoteChatClient;

/**
 * The signed-in user's mailbox on the app server: its web address and its unread count.
 * Answers come on the main thread.
 */
public final class EmailManager {
    private static final EmailManager INSTANCE = new EmailManager();

    public interface EmailCallback {
        void onSuccess(String url);

        void onFailure(String error);
    }

    private final MutableLiveData<Integer> unreadCountLiveData = new MutableLiveData<>();

    private EmailManager() {
    }

    public static EmailManager getInstance() {
        return INSTANCE;
    }

    public LiveData<Integer> getUnreadCountLiveData() {
        return unreadCountLiveData;
    }

    /** Asks the server for the unread count; a failed ask (no mailbox, no answer) counts none. */
    public void refresh() {
        ask("/unread", new EmailCallback() {
            @Override
            public void onSuccess(String count) {
                unreadCountLiveData.setValue(Integer.parseInt(count));
            }

            @Override
            public void onFailure(String error) {
                unreadCountLiveData.setValue(0);
            }
        });
    }

    /** The mailbox's web address, or the server's message why there is none. */
    public void resolveAddress(EmailCallback callback) {
        ask("/address", callback);
    }

    private void ask(String path, EmailCallback callback) {
        Map<String, String> params = Collections.singletonMap("userId", RemoteChatClient.getInstance().getUserId());
        HttpClient.get(ApiConfig.EMAIL_URL + path, params, new ServerAnswer() {
            @Override
            public void onData(JsonElement data) {
                callback.onSuccess(data.getAsString());
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(message);
            }
        });
    }
}
