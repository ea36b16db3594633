/*
 * Decides whether the signed-in chat user still has to accept the current announcement, and
 * records the acceptance. The user id and token come from SettingsStore. HttpClient calls the
 * probe and revision endpoints, and each response is parsed from a JSON envelope that must carry
 * code 0 and a data object. Accepted revisions are kept in private SharedPreferences under a key
 * built from the SHA-256 hex of the user id. cachedUserId links the unlocked state to the user who
 * was current when a revision was last accepted, and needsConsent combines a parsed status with
 * the stored revision.
 */
package cn.brimetec.chat.app.dailyconsent;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.UUID;

import cn.brimetec.chat.app.misc.SettingsStore;
import cn.brimetec.chat.kit.ApiConfig;
import cn.brimetec.chat.kit.net.HttpCallback;
import cn.brimetec.chat.kit.net.HttpClient;

/**
 * One shared instance, reached through getInstance, holds the only mutable state here,
 * cachedUserId.
 */
public class DailyConsentManager {
    /**
     * fetchAnnouncement reports through this, either a parsed status or a readable error message.
     */
    public interface ConsentStatusCallback {
        void onStatus(ConsentStatus status);

        void onError(String message);
    }

    public interface RevisionCallback {
        void onSuccess(String revision);

        void onError(String message);
    }

    /**
     * Immutable result of parseStatus: count is never negative, revision is trimmed and non-empty,
     * and pending is true only when the count was taken from pendingCount.
     */
    public static final class ConsentStatus {
        private final int count;
        private final String revision;
        private final boolean pending;

        ConsentStatus(int count, String revision, boolean pending) {
            this.count = count;
            this.revision = revision;
            this.pending = pending;
        }

        public int getCount() {
            return count;
        }

        public String getRevision() {
            return revision;
        }

        public boolean isPending() {
            return pending;
        }
    }

    private static final String REVISION_PREFS_NAME = "daily_consent_revision";
    private static final String ACCEPTED_KEY_PREFIX = "accepted_revision.";
    /**
     * A fixed zone makes the day boundary the same whatever zone the device is set to.
     */
    private static final TimeZone SHANGHAI_TIME_ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    private static final DailyConsentManager INSTANCE = new DailyConsentManager();

    /**
     * Written by cacheUserId and clearCachedUser and read by isCurrentUser; volatile makes a write
     * on one thread visible to reads on others.
     */
    private volatile String cachedUserId;

    private DailyConsentManager() {
    }

    public static DailyConsentManager getInstance() {
        return INSTANCE;
    }

    /**
     * Moves one day ahead, then zeroes the time of day. For example, 23:30 on March 3 in Shanghai
     * gives 00:00 on March 4; Calendar.add carries across month and year ends.
     */
    public static long nextDayStartMillis() {
        Calendar calendar = Calendar.getInstance(SHANGHAI_TIME_ZONE);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public void clearCachedUser() {
        cachedUserId = null;
    }

    public void fetchAnnouncement(Context context, ConsentStatusCallback callback) {
        String userId = getUserId(context);
        // Fails fast without a user id, so no request is sent.
        if (TextUtils.isEmpty(userId)) {
            callback.onError("当前 IM 用户无效");
            return;
        }
        // The Uri builder encodes the user id as a query value.
        Uri uri = Uri.parse(ApiConfig.ANNOUNCEMENT_PROBE_URL).buildUpon()
                .appendQueryParameter("platform", "ANDROID")
                .appendQueryParameter("wildfireChatUserId", userId)
                .build();
        HttpClient.get(uri.toString(), null, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null here covers an empty body, malformed JSON, a non-zero code and a bad
                // count or revision alike.
                ConsentStatus status = parseStatus(result);
                if (status == null) {
                    callback.onError("公告探针响应无效");
                    return;
                }
                callback.onStatus(status);
            }

            @Override
            public void onFailure(int code, String message) {
                // Falls back to a message that includes the HTTP code when the server sent no
                // text.
                callback.onError(TextUtils.isEmpty(message) ? "公告探针请求失败：" + code : message);
            }
        });
    }

    /**
     * Needs no user, and a fresh random nonce makes every request URL distinct.
     */
    public void checkRevision(RevisionCallback callback) {
        Uri uri = Uri.parse(ApiConfig.ANNOUNCEMENT_REVISION_URL).buildUpon()
                .appendQueryParameter("nativeCheckNonce", UUID.randomUUID().toString())
                .build();
        HttpClient.request(uri.toString(), null, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String revision = parseRevision(result);
                if (TextUtils.isEmpty(revision)) {
                    callback.onError("公告版本响应无效");
                    return;
                }
                callback.onSuccess(revision);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(TextUtils.isEmpty(message) ? "公告版本校验失败：" + code : message);
            }
        });
    }

    /**
     * Returns null when there is no user or nothing has been stored for the hashed id.
     */
    public String getAcceptedRevision(Context context) {
        String userId = getUserId(context);
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(REVISION_PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(ACCEPTED_KEY_PREFIX + sha256Hex(userId), null);
    }

    /**
     * Any exception from SettingsStore becomes null, so callers see a logged-out state instead of
     * a crash.
     */
    public String getUserId(Context context) {
        try {
            return SettingsStore.getString(context, "wf_userId");
        } catch (Exception e) {
            return null;
        }
    }

    public String getToken(Context context) {
        try {
            return SettingsStore.getString(context, "wf_token");
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(getUserId(context)) && !TextUtils.isEmpty(getToken(context));
    }

    /**
     * Is false after clearCachedUser until cacheUserId runs again. The isLoggedIn check also rules
     * out the case where both ids are null and would compare equal.
     */
    public boolean isCurrentUser(Context context) {
        String userId = getUserId(context);
        return isLoggedIn(context) && TextUtils.equals(userId, cachedUserId);
    }

    /**
     * The gate is passed: the current user, with an accepted revision stored.
     */
    public boolean isUnlocked(Context context) {
        return isCurrentUser(context) && !TextUtils.isEmpty(getAcceptedRevision(context));
    }

        /**
         * Takes a snapshot of the id now in settings; a later account switch makes isCurrentUser
         * false.
         */
        public void cacheUserId(Context context) {
        cachedUserId = getUserId(context);
    }

    /**
     * An empty revision only clears the cached user, so isUnlocked turns false while any stored
     * revision stays. Otherwise the user is cached first and the revision stored second.
     */
    public void updateAcceptedRevision(Context context, String revision) {
        if (TextUtils.isEmpty(revision)) {
            clearCachedUser();
            return;
        }
        cacheUserId(context);
        storeAcceptedRevision(context, revision);
    }

    /**
     * Does nothing without a user id or a revision. apply writes to disk in the background, and
     * the new value is readable at once.
     */
    public void storeAcceptedRevision(Context context, String revision) {
        String userId = getUserId(context);
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(revision)) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(REVISION_PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(ACCEPTED_KEY_PREFIX + sha256Hex(userId), revision).apply();
    }

    /**
     * Returns null instead of throwing, for an empty body or any body that fails a check below.
     */
    static ConsentStatus parseStatus(String body) {
        if (body == null || body.trim().isEmpty()) {
            return null;
        }
        try {
            JsonObject root = new JsonParser().parse(body).getAsJsonObject();
            JsonElement code = root.get("code");
            if (code == null || code.getAsInt() != 0) {
                return null;
            }
            JsonObject data = root.getAsJsonObject("data");
            if (data == null) {
                return null;
            }
            // Without an active count the pending count is used instead.
            JsonElement countElement = data.get("activeCount");
            // Only the fallback to pendingCount marks the status as pending.
            boolean pending = false;
            if (countElement == null || countElement.isJsonNull()) {
                countElement = data.get("pendingCount");
                pending = true;
            }
            JsonElement revisionElement = data.get("revision");
            if (countElement == null || !countElement.isJsonPrimitive() || revisionElement == null || revisionElement.isJsonNull()) {
                return null;
            }
            JsonPrimitive primitive = countElement.getAsJsonPrimitive();
            if (!primitive.isNumber()) {
                return null;
            }
            // Rejects counts that are fractional or outside int range, such as "2.5", by throwing
            // ArithmeticException, which the catch below turns into null. Values such as "3.0" or
            // "1e3" still pass, as 3 and 1000.
            int count = new BigDecimal(primitive.getAsString()).intValueExact();
            String revision = revisionElement.getAsString();
            if (count < 0 || revision == null || revision.trim().isEmpty()) {
                return null;
            }
            return new ConsentStatus(count, revision.trim(), pending);
        } catch (RuntimeException ignored) {
            return null;
        }
    }

    /**
     * Applies the same envelope rules as parseStatus and returns only the trimmed, non-empty
     * revision.
     */
    static String parseRevision(String body) {
        if (body == null || body.trim().isEmpty()) {
            return null;
        }
        try {
            JsonObject root = new JsonParser().parse(body).getAsJsonObject();
            JsonElement code = root.get("code");
            if (code == null || code.getAsInt() != 0) {
                return null;
            }
            JsonObject data = root.getAsJsonObject("data");
            JsonElement revisionElement = data == null ? null : data.get("revision");
            if (revisionElement == null || revisionElement.isJsonNull()) {
                return null;
            }
            String revision = revisionElement.getAsString();
            return revision == null || revision.trim().isEmpty() ? null : revision.trim();
        } catch (RuntimeException ignored) {
            return null;
        }
    }

    /**
     * A null status requires consent, a zero count never does, and a pending status always does.
     * Otherwise the stored revision must match exactly. For example, count 2 with revision "r5"
     * and accepted "r4" returns true.
     */
    static boolean needsConsent(ConsentStatus status, String acceptedRevision) {
        if (status == null || status.getCount() == 0) {
            return status == null;
        }
        if (status.isPending()) {
            return true;
        }
        return acceptedRevision == null || !acceptedRevision.equals(status.getRevision());
    }

    /**
     * A null value is hashed as the empty string. Each digest byte is masked to 0–255 and printed
     * as two lowercase hex digits, giving 64 characters.
     */
    static String sha256Hex(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte item : digest) {
                builder.append(String.format("%02x", item & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked, so callers need no checked-exception handling.
            throw new IllegalStateException("SHA-256 is unavailable", e);
        }
    }
}
