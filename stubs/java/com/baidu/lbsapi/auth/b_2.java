/*
 * Stand-in for the location SDK's authorization manager (the SDK is not served). The authorization
 * is a licence-style key check against the map provider's service, which can't be had: this
 * stand-in always answers a request with a refusal status and a body without a token, whatever
 * key, setting or date it is given. The answer arrives on the main looper, as the service's would.
 */
package com.baidu.lbsapi.auth;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;

public class b_2 {
    /** The service's "key check failed" answer; none of the statuses the caller accepts. */
    public static final int STATUS_REFUSED = 101;

    private static b_2 instance;
    private final Context context;

    private b_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized b_2 C(Context context) {
        if (instance == null) {
            instance = new b_2(context);
        }
        return instance;
    }

    /** Asks for an authorization; the listener is answered with a refusal. */
    public int q(boolean isTest, String product, Hashtable<String, String> params, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(STATUS_REFUSED,
                "{\"status\":" + STATUS_REFUSED + ",\"message\":\"authorization refused for " + product + "\"}"));
        return 0;
    }

    /** The device's id: Android's Settings.Secure.ANDROID_ID. */
    public String G(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The SHA-1 fingerprint of the app's signing certificate (colon-separated hex), from the package manager. */
    public String E() throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        StringBuilder fingerprint = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(info.signatures[0].toByteArray())) {
            fingerprint.append(fingerprint.length() == 0 ? "" : ":").append(String.format("%02X", b));
        }
        return fingerprint.toString();
    }

    /** Sets the API key; the stand-in refuses whatever key it is given, so it keeps none. */
    public void M(String key) {
    }
}
