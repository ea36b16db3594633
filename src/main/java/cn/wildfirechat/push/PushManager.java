package cn.wildfirechat.push;

import android.content.Context;

/**
 * Set up once per process; hands the data the push service delivers to the app's handler.
 */
public final class PushManager {
    /** The only push channel here: the stand-in vendor push. */
    public static final int PUSH_TYPE_VENDOR = 1;

    private static PushManager instance;

    private final Context context;
    private final String applicationName;
    private final PushHandler handler;

    private PushManager(Context context, String applicationName, PushHandler handler) {
        this.context = context.getApplicationContext();
        this.applicationName = applicationName;
        this.handler = handler;
    }

    public static synchronized void init(Context context, String applicationName) {
        if (instance == null) {
            instance = new PushManager(context, applicationName, new CustomPushMessageHandler());
        }
    }

    public static synchronized PushManager getInstance() {
        return instance;
    }

    public int getPushType() {
        return PUSH_TYPE_VENDOR;
    }

    /** Gives the data a push delivered to the handler. */
    public void onPushData(String data) {
        handler.handlePushMessageData(context, data);
    }
}
