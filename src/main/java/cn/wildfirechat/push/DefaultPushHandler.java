/*
 * Minimal push handler that only forces a reconnect and never shows anything, whatever the message
 * holds. Raw data still goes through PushMessage.parse first, so malformed JSON is logged and
 * dropped without a reconnect.
 */
package cn.wildfirechat.push;

import android.content.Context;
import android.util.Log;

import cn.wildfirechat.remote.RemoteChatClient;

import org.json.JSONException;

class DefaultPushHandler extends PushHandler {
    private final static String TAG = "DefaultPushHandler";

    @Override
    public void handleIMPushMessage(Context appContext, PushMessage pushMessage, int pushType) {
        // 收到推送后强制重连一次。
        RemoteChatClient.getInstance().forceConnect();
    }

    @Override
    public void handlePushMessageData(Context context, String pushData) {
        try {
            PushMessage pushMessage = PushMessage.parse(pushData);
            handleIMPushMessage(context, pushMessage, PushManager.getInstance().getPushType());
        } catch (JSONException e) {
            Log.w(TAG, "Ignore unknown push data: " + pushData, e);
        }
    }
}
