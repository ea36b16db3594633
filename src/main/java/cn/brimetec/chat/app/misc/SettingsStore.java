package cn.brimetec.chat.app.misc;

import android.content.Context;

/**
 * The app's small key-value settings (the signed-in user id and token among them).
 */
public final class SettingsStore {
    private static final String PREFS_NAME = "settings";

    private SettingsStore() {
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    /** A null value removes the key. */
    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
