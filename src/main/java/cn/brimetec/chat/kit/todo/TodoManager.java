package cn.brimetec.chat.kit.todo;

import android.content.Context;

import cn.brimetec.chat.kit.SessionState;

/**
 * The to-do manager: the session's state, and whether the to-do page is polling (while it shows).
 */
public final class TodoManager extends SessionState {
    private static volatile TodoManager instance;

    private volatile boolean polling;

    private TodoManager() {
    }

    public static synchronized TodoManager getInstance(Context context) {
        if (instance == null) {
            instance = new TodoManager();
        }
        return instance;
    }

    /** Throws until getInstance(Context) has been called. */
    public static TodoManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TodoManager not initialized. Call getInstance(Context) first.");
        }
        return instance;
    }

    public void startPolling() {
        polling = true;
    }

    public void stopPolling() {
        polling = false;
    }

    public boolean isPolling() {
        return polling;
    }
}
