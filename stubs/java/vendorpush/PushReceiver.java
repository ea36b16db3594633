/*
 * Stand-in for the vendor push service's delivery (the service can't be had): the service hands
 * a push to the app as a broadcast "vendorpush.intent.RECEIVE" whose extra "data" is the push's
 * JSON; this passes it to the app's push manager. Pushes that come before the manager is set up
 * are dropped, as the service would drop pushes for an app that never registered.
 */
package vendorpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.wildfirechat.push.PushManager;

public class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "vendorpush.intent.RECEIVE";
    public static final String EXTRA_DATA = "data";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushManager manager = PushManager.getInstance();
        if (manager != null) {
            manager.onPushData(intent.getStringExtra(EXTRA_DATA));
        }
    }
}
