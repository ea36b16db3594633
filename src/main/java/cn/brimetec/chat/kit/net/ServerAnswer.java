package cn.brimetec.chat.kit.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads the app server's {code, msg, data} answer: code 0 gives data, another code a failure
 * with the server's msg.
 */
public abstract class ServerAnswer implements HttpCallback<String> {
    public abstract void onData(JsonElement data);

    @Override
    public void onSuccess(String result) {
        JsonObject json = JsonParser.parseString(result).getAsJsonObject();
        int code = json.get("code").getAsInt();
        if (code != 0) {
            onFailure(code, json.has("msg") ? json.get("msg").getAsString() : null);
        } else {
            onData(json.get("data"));
        }
    }
}
