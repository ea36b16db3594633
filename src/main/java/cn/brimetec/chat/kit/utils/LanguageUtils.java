/*
 * Saves a language code to shared preferences and applies it to the application's resources;
 * getLanguage reads it back, falling back to the default locale's language code, for example "en".
 */
package cn.brimetec.chat.kit.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language: the one chosen (kept in wfc_kit_config), else the system's.
 */
public final class LanguageUtils {
    private static final String PREFS_NAME = "wfc_kit_config";
    private static final String KEY_LANGUAGE = "language";

    private LanguageUtils() {
    }

    public static String getLanguage(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
    }

    /** Keeps the choice and applies it to the app's resources. */
    public static void setLanguage(Context context, String language) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // getLanguage sees the new value immediately.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, language).apply();
        // The application's resources are changed, not only this context's.
        Resources resources = context.getApplicationContext().getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(new Locale(language));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
