package cn.brimetec.chat.app;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import cn.brimetec.chat.app.dailyconsent.DailyConsentMonitor;

/**
 * The application the manifest names: it sets the daily-consent monitor watching every screen
 * and applies the chosen theme.
 */
public class MyApp extends ChatApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        DailyConsentMonitor.install(this);
        applyTheme(this);
    }

    /** Night mode or not, by the theme chosen on the Me tab ("darkTheme" in wfc_kit_config, dark unless set). */
    public static void applyTheme(Context context) {
        boolean dark = context.getSharedPreferences("wfc_kit_config", Context.MODE_PRIVATE).getBoolean("darkTheme", true);
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
