/*
 * Keeps one shared authorization state for a location SDK. start() requests authorization with
 * this object as the callback, and a() receives a status plus an optional JSON body with a token
 * and ak_permission. isAuthValid() reports whether the last status is an accepted code and
 * re-sends the request once enough time has passed. waitForResult() and notifyResult() let a
 * caller block briefly until a result arrives.
 */
package lbs;

import android.content.Context;

import com.baidu.lbsapi.auth.b_2;
import com.baidu.lbsapi.auth.c_2;

import org.json.JSONObject;

public class AuthManager implements c_2 {
    private static AuthManager instance = null;
    private static Object lock = new Object();
    /**
     * Starts at 0, which isAuthValid treats as valid until a callback reports a different status.
     */
    private int authStatus = 0;
    private Context context = null;
    private long lastAuthTime = 0L;
    private String token = null;
    public int akPermission = 0;

    /**
     * Creates the instance lazily under lock, so concurrent first calls get the same object.
     */
    public static AuthManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new AuthManager();
            }

            return instance;
        }
    }

    /**
     * Returns null if the lookup throws; the exception is only printed.
     */
    public static String getDeviceId(Context context) {
        String id = null;

        try {
            id = b_2.C(context).G(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return id;
    }

    /**
     * Follows the same rule as getDeviceId and returns null when the lookup throws.
     */
    public static String getAppSignature(Context context) {
        String sig = null;

        try {
            sig = b_2.C(context).E();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sig;
    }

    @Override
    public void a(int error, String message) {
        this.authStatus = error;
        this.notifyResult();
        // The status is stored and waiters are woken before the body is parsed, so a malformed
        // body still leaves the new status in place.
        if (message != null) {
            try {
                JSONObject json = new JSONObject(message);
                if (json.has("token") && json.getString("token") != null) {
                    this.token = json.getString("token");
                }

                // An absent token, or an absent or zero ak_permission, keeps the previous value.
                if (json.has("ak_permission") && json.getInt("ak_permission") != 0) {
                    this.akPermission = json.getInt("ak_permission");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void start(Context context) {
        this.context = context;
        b_2.C(context).q(false, "lbs_locsdk", null, this);
        this.lastAuthTime = System.currentTimeMillis();
    }

    public void setAppKey(Context context, String key) {
        b_2.C(context).M(key);
    }

    public String getToken() {
        return this.token;
    }

    public boolean isAuthValid() {
        boolean valid = this.authStatus == 0 || this.authStatus == 602 || this.authStatus == 601 || this.authStatus == -10 || this.authStatus == -11;
        long interval;
        // Until start() sets context, no request is re-sent and only the status is returned.
        if (this.context != null) {
            interval = System.currentTimeMillis() - this.lastAuthTime;
            // Re-authenticate once a day while valid, otherwise retry after 10 seconds.
            if (valid) {
                if (interval > 86400000L) {
                    b_2.C(this.context).q(false, "lbs_locsdk", null, this);
                    this.lastAuthTime = System.currentTimeMillis();
                }
            } else if (interval < 0L || interval > 10000L) {
                b_2.C(this.context).q(false, "lbs_locsdk", null, this);
                this.lastAuthTime = System.currentTimeMillis();
            }
        }

        return valid;
    }

    /**
     * Waits at most 150 ms and returns earlier if notifyResult runs in the meantime.
     */
    public synchronized void waitForResult() {
        try {
            this.wait(150L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    public synchronized void notifyResult() {
        this.notifyAll();
    }
}
