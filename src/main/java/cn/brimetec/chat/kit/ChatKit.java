package cn.brimetec.chat.kit;

import android.app.Application;

/**
 * The kit's entry: set up once with the application, started and stopped with the session.
 */
public final class ChatKit {
    private static final ChatKit INSTANCE = new ChatKit();

    private Application application;
    private boolean started;

    private ChatKit() {
    }

    public static ChatKit getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void start(Application application) {
        this.application = application;
        started = true;
    }

    public void stop(Application application) {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
