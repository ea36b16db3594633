package cn.brimetec.chat.app;

import cn.brimetec.chat.app.dailyconsent.DailyConsentMonitor;

/**
 * The application the manifest names: it sets the daily-consent monitor watching every screen.
 */
public class MyApp extends ChatApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        DailyConsentMonitor.install(this);
    }
}
