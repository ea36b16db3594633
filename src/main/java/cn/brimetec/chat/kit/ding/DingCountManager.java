package cn.brimetec.chat.kit.ding;

import android.content.Context;

import cn.brimetec.chat.kit.SessionState;

/**
 * The DING count manager: the session's state.
 */
public final class DingCountManager extends SessionState {
    private static volatile DingCountManager instance;

    private DingCountManager() {
    }

    public static synchronized DingCountManager getInstance(Context context) {
        if (instance == null) {
            instance = new DingCountManager();
        }
        return instance;
    }

    /** Throws until getInstance(Context) has been called. */
    public static DingCountManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DingCountManager not initialized. Call getInstance(Context) first.");
        }
        return instance;
    }
}
