package cn.wildfirechat.push;

import android.content.Context;

/**
 * Receives what the push service delivers: raw data, and the IM push messages parsed from it.
 */
public abstract class PushHandler {
    public abstract void handleIMPushMessage(Context context, PushMessage pushMessage, int pushType);

    public abstract void handlePushMessageData(Context context, String data);
}
