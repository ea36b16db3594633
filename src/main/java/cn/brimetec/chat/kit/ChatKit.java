package cn.brimetec.chat.kit;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

/**
 * The kit's entry: set up once with the application, started and stopped with the session; it
 * prepares the message notification channel and keeps the app's badge number (showing it on the
 * launcher icon is the launcher's part, which this app has no hold on).
 */
public final class ChatKit {
    private static final ChatKit INSTANCE = new ChatKit();

    private Application application;
    private boolean started;
    private int badgeNumber;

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

    /** Creates the message channel "wfc_notification_v2" (high importance, the app's sound). */
    public void prepareNotification(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel channel = new NotificationChannel("wfc_notification_v2", "消息通知", NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification_sound),
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    public void updateBadge(Context context, int number) {
        badgeNumber = number;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }
}
