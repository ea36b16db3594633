/*
 * Stand-in for the location SDK's authorization manager (the SDK is not served). The authorization
 * is a licence-style key check against the map provider's service, which can't be had: this
 * stand-in always answers a request with a refusal status and a body without a token, whatever
 * key, setting or date it is given. The answer arrives on the main looper, as the service's would.
 */
package com.baidu.lbsapi.auth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class b_2 {
    /** The service's "key check failed" answer; none of the statuses the caller accepts. */
    public static final int STATUS_REFUSED = 101;

    private static b_2 instance;
    private final Context context;
    private String key;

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

    /** The API key: the one set with M, else the manifest's com.baidu.lbsapi.API_KEY meta-data. */
    public String G(Context context) {
        if (key != null) {
            return key;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null ? null : meta.getString("com.baidu.lbsapi.API_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's code: its package name, as the service would pair it with the signing key. */
    public String E() {
        return context.getPackageName();
    }

    public void M(String key) {
        this.key = key;
    }
}
