package cn.brimetec.chat.kit;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The route token: one random value per install, kept in preferences. Routes handed to the gate
 * (notifications, the monitor) carry it, and the gate honours only routes that do.
 */
public final class RouteTokenProvider {
    private static final String PREFS_NAME = "route_token";
    private static final String KEY_TOKEN = "token";

    private RouteTokenProvider() {
    }

    public static synchronized String getToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
