package cn.brimetec.chat.kit.sticker;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import cn.brimetec.chat.kit.ApiConfig;
import cn.brimetec.chat.kit.net.HttpClient;
import cn.brimetec.chat.kit.net.ServerAnswer;
import cn.wildfirechat.message.StickerMessageContent;
import cn.wildfirechat.remote.RemoteChatClient;

/**
 * The user's stickers ("my stickers"), kept by the app server.
 */
public final class StickerManager {
    private static final StickerManager INSTANCE = new StickerManager();

    public interface AddStickerCallback {
        void onSuccess(Sticker sticker);

        void onFailure(String errorMessage);
    }

    private StickerManager() {
    }

    public static StickerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the sticker of a message to the signed-in user's stickers; the answer comes on the main
     * thread, a failure with the server's message (one already there is refused).
     */
    public void addSticker(StickerMessageContent content, AddStickerCallback callback) {
        Map<String, String> fields = new HashMap<>();
        fields.put("userId", RemoteChatClient.getInstance().getUserId());
        fields.put("url", content.url);
        fields.put("width", String.valueOf(content.width));
        fields.put("height", String.valueOf(content.height));
        HttpClient.request(ApiConfig.STICKER_URL, fields, new ServerAnswer() {
            @Override
            public void onData(JsonElement data) {
                callback.onSuccess(new Gson().fromJson(data, Sticker.class));
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(message == null ? "添加表情失败" : message);
            }
        });
    }
}
