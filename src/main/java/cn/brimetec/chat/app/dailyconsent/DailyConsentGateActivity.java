/*
 * Blocks the app until the user has accepted the current announcement revision, then sends them on
 * to where they were going. On start it either fetches the consent status itself or trusts a probe
 * the monitor has already run. If consent is needed, it connects the chat client and watches the
 * connection status until a status code asks for the web consent page. The page's returned
 * revision is checked against the server's current one, and only a match restarts the session
 * services. Route and share extras carried by the launching intent decide which screen opens after
 * MainActivity.
 */
package cn.brimetec.chat.app.dailyconsent;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.brimetec.chat.app.MyApp;
import cn.brimetec.chat.app.R;
import cn.brimetec.chat.app.SessionManager;
import cn.brimetec.chat.app.login.LoginActivity;
import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.app.main.PCLoginActivity;
import cn.brimetec.chat.app.setting.ResetPasswordActivity;
import cn.brimetec.chat.kit.ApiConfig;
import cn.brimetec.chat.kit.RouteTokenProvider;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.contact.newfriend.FriendRequestListActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.voip.MultiCallActivity;
import cn.brimetec.chat.kit.voip.SingleCallActivity;
import cn.brimetec.chat.kit.voip.VoipDummyActivity;
import cn.wildfirechat.remote.OnConnectionStatusChangeListener;
import cn.wildfirechat.remote.RemoteChatClient;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

/**
 * Also listens for connection status changes, but only between registerListener and
 * unregisterListener; the flags below keep that pairing balanced.
 */
public class DailyConsentGateActivity extends AppCompatActivity implements OnConnectionStatusChangeListener {
    /**
     * Honoured only when the intent also carries a valid route token; it then wins over any route
     * and opens ResetPasswordActivity with this value as "resetCode".
     */
    public static final String EXTRA_RESET_CODE = "daily_consent_reset_code";
    /**
     * Set by DailyConsentMonitor when it launches the gate; combined with a valid route token it
     * lets onCreate skip the fetch and go straight to evaluateGate.
     */
    static final String EXTRA_PROBE_COMPLETED =
            "daily_consent_current_probe_completed";
    /**
     * Ties the WfcWebViewActivity result back to onActivityResult; results with any other request
     * code are ignored there.
     */
    private static final int REQUEST_CODE_WEB_CONSENT = 2107;
    /**
     * After evaluateGate, if no status change opens the page or falls back to login within 15 000
     * ms, onTimeout shows the retry/exit dialog.
     */
    private static final long TIMEOUT_MS = 15_000L;

    /**
     * Created on the UI thread, so the timeout runs there too; all of its posts are dropped in
     * onDestroy.
     */
    private final Handler mainHandler = new Handler();
    private final Runnable timeoutTask = this::onTimeout;
    private String userId;
    private MaterialDialog loadingDialog;
    private MaterialDialog errorDialog;
    /**
     * True while the consent web page is on screen; checks, evaluations, a second page and the
     * timeout dialog are all held off until onActivityResult clears it.
     */
    private boolean webViewOpen;
    private boolean listenerRegistered;
    /**
     * Set when status 0 is seen during the current evaluation; shouldFallBackToLogin needs it
     * before it sends the user to login.
     */
    private boolean offlineFlag;
    /**
     * Stops a second fetch from starting before the callback of the first one clears it.
     */
    private boolean checkRunning;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_consent_gate_activity);
        // Together with the empty onBackPressed and the non-cancelable dialogs, this leaves the
        // user only the buttons the gate offers.
        setFinishOnTouchOutside(false);
        DailyConsentManager manager = DailyConsentManager.getInstance();
        userId = manager.getUserId(this);
        // Without a stored user id and token there is no session to gate, so the user goes to
        // login, carrying any route extras.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(manager.getToken(this))) {
            goToLogin();
            return;
        }
        // The monitor already probed the server before launching this gate
        if (hasValidRouteToken(getIntent())
                && getIntent().getBooleanExtra(EXTRA_PROBE_COMPLETED, false)) {
            evaluateGate();
        } else {
            startConsentCheck();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The gate is started with CLEAR_TOP|SINGLE_TOP, so it can get a new intent; storing it
        // makes routeAfterConsent and the token checks read the latest one.
        setIntent(intent);
    }

    /**
     * Back press is swallowed, and super is not called, so the gate cannot be left without
     * finishing or exiting.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Drops the pending timeout so onTimeout cannot try to show a dialog on a destroyed
        // activity.
        mainHandler.removeCallbacksAndMessages(null);
        unregisterListener();
        dismissLoadingDialog();
        dismissErrorDialog();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_WEB_CONSENT) {
            return;
        }
        // Cleared before anything else so that retry and evaluateGate are allowed again whatever
        // the result.
        webViewOpen = false;
        if (resultCode == RESULT_OK) {
            // The web page reports the revision it showed in this extra; a missing extra or data
            // leaves null, which verifyRevision rejects.
            String revision = data == null
                    ? null : data.getStringExtra("daily_consent_revision");
            verifyRevision(revision);
        } else {
            // A cancelled page keeps the lock; Retry in the dialog runs evaluateGate again, which
            // reopens the page if the status still asks for it.
            showErrorDialog("确认尚未完成，系统保持锁定");
        }
    }

    @Override
    public void onConnectionStatusChange(int status) {
        // Posted to the UI thread so the handling touches offlineFlag, webViewOpen and the dialogs
        // on the same thread as the rest of the gate.
        runOnUiThread(() -> onLoginStateChanged(status));
    }

    private void startConsentCheck() {
        // Any one of these ends the call, so a repeated call while a fetch or the web page is in
        // flight does nothing.
        if (checkRunning || webViewOpen || isFinishing() || isDestroyed()) {
            return;
        }
        checkRunning = true;
        setLoading(true, getString(R.string.daily_consent_checking));
        DailyConsentManager manager = DailyConsentManager.getInstance();
        manager.fetchAnnouncement(this, new DailyConsentManager.ConsentStatusCallback() {
            @Override
            public void onStatus(DailyConsentManager.ConsentStatus status) {
                checkRunning = false;
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                String accepted = manager.getAcceptedRevision(DailyConsentGateActivity.this);
                // No consent needed: the server's revision is stored as accepted and
                // onConsentChecked restarts services and routes on.
                if (!DailyConsentManager.needsConsent(status, accepted)) {
                    manager.updateAcceptedRevision(DailyConsentGateActivity.this,
                            status.getRevision());
                    onConsentChecked();
                    return;
                }
                // Consent needed: the cached user is cleared and services stopped before the
                // connection is evaluated, so no session runs behind the gate.
                manager.clearCachedUser();
                SessionManager.stopServices((MyApp) getApplication());
                evaluateGate();
            }

            @Override
            public void onError(String error) {
                checkRunning = false;
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // A failed fetch is handled like a required consent: the session is torn down and
                // the connection evaluated.
                manager.clearCachedUser();
                SessionManager.stopServices((MyApp) getApplication());
                evaluateGate();
            }
        });
    }

    private void onConsentChecked() {
        DailyConsentManager manager = DailyConsentManager.getInstance();
        // Checked again here because both callers reach it after async work; a switched user or an
        // empty accepted revision keeps the lock.
        if (!manager.isCurrentUser(this)
                || TextUtils.isEmpty(manager.getAcceptedRevision(this))) {
            showErrorDialog("公告确认状态无效，系统保持锁定");
            return;
        }
        // If services cannot start, login is the only way forward.
        if (!SessionManager.startServices((MyApp) getApplication())) {
            goToLogin();
            return;
        }
        dismissLoadingDialog();
        // Resets the monitor's gateLaunched flag and reschedules its day-start check, so the
        // monitor may launch the gate again later.
        DailyConsentMonitor.onGateCompleted();
        routeAfterConsent();
    }

    /**
     * Connects the client and decides from the connection status: codes 1 or 2 open the consent
     * page; otherwise it waits for status changes and the timeout.
     */
    private void evaluateGate() {
        if (webViewOpen || isFinishing() || isDestroyed()) {
            return;
        }
        // Reset on each evaluation, so a status 0 seen in an earlier round cannot by itself send
        // the user to login.
        offlineFlag = false;
        setLoading(true, getString(R.string.daily_consent_checking));
        // Registered before connect so status changes raised while connecting reach
        // onLoginStateChanged.
        registerListener();
        if (!SessionManager.connect((MyApp) getApplication())) {
            goToLogin();
            return;
        }
        int state = RemoteChatClient.getInstance().getConnectionStatus();
        if (isConsentRequiredCode(state)) {
            openConsentPage();
            return;
        }
        if (state == 0) {
            offlineFlag = true;
        }
        if (shouldFallBackToLogin(state, offlineFlag)) {
            goToLogin();
            return;
        }
        // Remove, then post, so only one timeout is pending even when retry runs evaluateGate
        // again.
        mainHandler.removeCallbacks(timeoutTask);
        mainHandler.postDelayed(timeoutTask, TIMEOUT_MS);
    }

    private void openConsentPage() {
        if (webViewOpen || isFinishing() || isDestroyed()) {
            return;
        }
        // Set first so further status callbacks reaching here return early and only one web page
        // is started.
        webViewOpen = true;
        mainHandler.removeCallbacks(timeoutTask);
        // While the page is open, status changes and the timeout are ignored; evaluateGate
        // registers the listener again on retry.
        unregisterListener();
        setLoading(true, getString(R.string.daily_consent_checking));
        // The chat user id goes to the page as the "wildfireUserId" query parameter.
        Uri uri = Uri.parse(ApiConfig.DAILY_CONSENT_URL).buildUpon()
                .appendQueryParameter("wildfireUserId", userId)
                .build();
        dismissLoadingDialog();
        startActivityForResult(WfcWebViewActivity.buildIntent(this, uri.toString()),
                REQUEST_CODE_WEB_CONSENT);
    }

    private void routeAfterConsent() {
        Intent source = getIntent();
        String action = source.getAction();
        // Share intents skip route handling and go to MainActivity with their share payload copied
        // over.
        if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_SENDTO.equals(action)
                || Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            startActivity(createMainIntent(source));
            finish();
            return;
        }

        String route = "main";
        Bundle extras = null;
        // Route and extras are read only from intents carrying this app's route token; otherwise
        // the route stays "main".
        if (hasValidRouteToken(source)) {
            try {
                String requested = source.getStringExtra("wfc_daily_consent_route");
                extras = source.getBundleExtra("wfc_daily_consent_route_extras");
                route = requested;
            } catch (RuntimeException ignored) {
            }
        }
        // Set by the monitor when it covers a running screen; finishing reveals that screen again
        // instead of building a new stack.
        if (source.getBooleanExtra("daily_consent_resume_existing_task", false)) {
            finish();
            return;
        }

        Intent main = new Intent(this, MainActivity.class);
        // CLEAR_TOP|SINGLE_TOP reuses a MainActivity already in the task.
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Intent target = createRouteTarget(route, extras);
        if (target == null) {
            startActivity(main);
        } else {
            // MainActivity sits under the target, so leaving the target lands on MainActivity.
            startActivities(new Intent[]{main, target});
        }
        finish();
    }

    /**
     * Used when leaving for login so a share or a token-backed route still applies after login;
     * without a matching token no route extras are copied.
     */
    public static void copyRouteExtras(Context context, Intent source, Intent target) {
        if (source == null || target == null) {
            return;
        }
        String action = source.getAction();
        if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_SENDTO.equals(action)
                || Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            copyShareExtras(source, target);
            return;
        }
        // Any RuntimeException while reading the extras drops the route, and the target is sent
        // without route extras.
        try {
            String marker = source.getStringExtra("wfc_daily_consent_route_token");
            // Only forward routes that were issued by this app
            if (!TextUtils.equals(marker, RouteTokenProvider.getToken(context))) {
                return;
            }
            String route = source.getStringExtra("wfc_daily_consent_route");
            Bundle extras = source.getBundleExtra("wfc_daily_consent_route_extras");
            if (route != null) {
                target.putExtra("wfc_daily_consent_route", route);
            }
            target.putExtra("wfc_daily_consent_route_token", marker);
            if (extras != null) {
                target.putExtra("wfc_daily_consent_route_extras", extras);
            }
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Copies action, type, data, clip data, text, subject and streams; the stream extra is read as
     * a list only for SEND_MULTIPLE.
     */
    private static void copyShareExtras(Intent source, Intent target) {
        target.setAction(source.getAction());
        target.setType(source.getType());
        target.setData(source.getData());
        ClipData clipData = source.getClipData();
        if (clipData != null) {
            target.setClipData(clipData);
            // Grants read access to the clip URIs, so the receiving activity can open shared
            // content that arrived under this intent's grant.
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            CharSequence text = source.getCharSequenceExtra(Intent.EXTRA_TEXT);
            String subject = source.getStringExtra(Intent.EXTRA_SUBJECT);
            if (text != null) {
                target.putExtra(Intent.EXTRA_TEXT, text);
            }
            if (subject != null) {
                target.putExtra(Intent.EXTRA_SUBJECT, subject);
            }
            if (Intent.ACTION_SEND_MULTIPLE.equals(source.getAction())) {
                ArrayList<Uri> streams =
                        source.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (streams != null) {
                    target.putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                            streams);
                }
            } else {
                Uri stream = source.getParcelableExtra(Intent.EXTRA_STREAM);
                if (stream != null) {
                    target.putExtra(Intent.EXTRA_STREAM, stream);
                }
            }
        } catch (RuntimeException ignored) {
        }
    }

    private Intent createMainIntent(Intent source) {
        Intent main = new Intent(this, MainActivity.class);
        copyShareExtras(source, main);
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return main;
    }

    /**
     * The route should be one of the names createRouteTarget maps, such as "conversation"; any
     * other value ends on MainActivity alone.
     */
    public static Intent createRouteIntent(Context context, String route,
                                           @Nullable Bundle extras) {
        // Action "<package name>.main", kept to this app's package, carrying this app's route
        // token, so the gate honours the route later.
        Intent intent = new Intent(context.getPackageName() + ".main");
        intent.setPackage(context.getPackageName());
        intent.putExtra("wfc_daily_consent_route", route);
        intent.putExtra("wfc_daily_consent_route_token", RouteTokenProvider.getToken(context));
        if (extras != null) {
            intent.putExtra("wfc_daily_consent_route_extras", extras);
        }
        return intent;
    }

    /**
     * The reset code wins over the route. For example, a tokened intent with route "conversation"
     * and a reset code opens ResetPasswordActivity, while without the code it opens
     * ConversationActivity.
     */
    private Intent createRouteTarget(String route, Bundle extras) {
        Intent intent;
        if (hasValidRouteToken(getIntent())
                && !TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_RESET_CODE))) {
            intent = new Intent(this, ResetPasswordActivity.class);
            intent.putExtra("resetCode", getIntent().getStringExtra(EXTRA_RESET_CODE));
        } else if ("conversation".equals(route)) {
            intent = new Intent(this, ConversationActivity.class);
        } else if ("friend_request".equals(route)) {
            intent = new Intent(this, FriendRequestListActivity.class);
        } else if ("voip_single".equals(route)) {
            intent = new Intent(this, SingleCallActivity.class);
        } else if ("voip_multi".equals(route)) {
            intent = new Intent(this, MultiCallActivity.class);
        } else if ("voip_dummy".equals(route)) {
            intent = new Intent(this, VoipDummyActivity.class);
        } else if ("pc_login".equals(route)) {
            intent = new Intent(this, PCLoginActivity.class);
        } else {
            // Unknown or null routes, including "main", return null, and routeAfterConsent then
            // starts only MainActivity.
            return null;
        }
        if (extras != null) {
            // All route extras go onto the target, such as the conversation details
            // ConversationActivity reads.
            intent.putExtras(extras);
        }
        return intent;
    }

    /**
     * NEW_TASK|CLEAR_TASK drops the whole task, so nothing gated stays behind the login screen.
     */
    private void goToLogin() {
        dismissLoadingDialog();
        dismissErrorDialog();
        Intent login = new Intent(this, LoginActivity.class);
        copyRouteExtras(this, getIntent(), login);
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(login);
        finish();
    }

    /**
     * Idempotent, since the flag tracks whether the listener is registered with the client.
     */
    private void registerListener() {
        if (listenerRegistered) {
            return;
        }
        RemoteChatClient.getInstance().addOnConnectionStatusChangeListener(this);
        listenerRegistered = true;
    }

    private void unregisterListener() {
        if (!listenerRegistered) {
            return;
        }
        RemoteChatClient.getInstance().removeOnConnectionStatusChangeListener(this);
        listenerRegistered = false;
    }

    /**
     * Both conditions must hold: shouldFallBackToLogin(-5, true) is true, (-5, false) is false,
     * and (1, true) is false.
     */
    static boolean shouldFallBackToLogin(int state, boolean offlineSeen) {
        return offlineSeen && isRecoverableCode(state);
    }

    /**
     * Accepts the page's revision only when it equals the server's current one, so a revision
     * published while the page was open forces another confirmation.
     */
    private void verifyRevision(String revision) {
        if (TextUtils.isEmpty(revision)) {
            showErrorDialog("OA 未返回有效公告版本，系统保持锁定");
            return;
        }
        DailyConsentManager manager = DailyConsentManager.getInstance();
        setLoading(true, getString(R.string.daily_consent_checking));
        manager.checkRevision(new DailyConsentManager.RevisionCallback() {
            @Override
            public void onSuccess(String currentRevision) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Mismatch: the session is torn down and an error dialog asks the user to confirm
                // again.
                if (!TextUtils.equals(revision, currentRevision)) {
                    manager.clearCachedUser();
                    SessionManager.stopServices((MyApp) getApplication());
                    showErrorDialog("公告版本已变化，请重新确认");
                    return;
                }
                manager.updateAcceptedRevision(DailyConsentGateActivity.this, currentRevision);
                onConsentChecked();
            }

            @Override
            public void onError(String error) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                manager.clearCachedUser();
                SessionManager.stopServices((MyApp) getApplication());
                showErrorDialog(TextUtils.isEmpty(error)
                        ? "无法验证公告版本，系统保持锁定" : error);
            }
        });
    }

    /**
     * Status 0 only records the offline sighting; a later consent code opens the page, and a later
     * listed code with that sighting sends the user to login.
     */
    private void onLoginStateChanged(int state) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (state == 0) {
            offlineFlag = true;
            return;
        }
        if (isConsentRequiredCode(state)) {
            openConsentPage();
        } else if (shouldFallBackToLogin(state, offlineFlag)) {
            goToLogin();
        }
    }

    /**
     * Skipped while the web page is open, because the page result takes over then.
     */
    private void onTimeout() {
        if (!webViewOpen && !isFinishing() && !isDestroyed()) {
            showErrorDialog(getString(R.string.daily_consent_timeout));
        }
    }

    private void setLoading(boolean loading, String msg) {
        if (loading) {
            dismissErrorDialog();
            showLoadingDialog(msg);
        } else {
            dismissLoadingDialog();
        }
    }

    private boolean isConsentRequiredCode(int code) {
        return code == 1 || code == 2;
    }

    private static boolean isRecoverableCode(int code) {
        return code == -5 || code == -6 || code == -3 || code == -7;
    }

    private boolean hasValidRouteToken(Intent intent) {
        if (intent == null) {
            return false;
        }
        try {
            String marker = intent.getStringExtra("wfc_daily_consent_route_token");
            return TextUtils.equals(marker, RouteTokenProvider.getToken(this));
        } catch (RuntimeException ignored) {
            return false;
        }
    }

    private void showLoadingDialog(String msg) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // An already showing loading dialog is kept as is, so its message is not changed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new MaterialDialog.Builder(this)
                .content(TextUtils.isEmpty(msg) ? getString(R.string.daily_consent_loading) : msg)
                .progress(true, 0)
                .cancelable(false)
                .build();
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Replaces any loading or earlier error dialog, so at most one of the two is on screen.
     */
    private void showErrorDialog(String message) {
        setLoading(false, null);
        dismissErrorDialog();
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Exit runs exitApp; Retry runs onRetryConfirmed. Non-cancelable, so one of the two must
        // be chosen.
        errorDialog = new MaterialDialog.Builder(this)
                .title(R.string.daily_consent_error_title)
                .content(TextUtils.isEmpty(message) ? getString(R.string.daily_consent_error_default) : message)
                .negativeText(R.string.daily_consent_exit)
                .positiveText(R.string.daily_consent_retry)
                .cancelable(false)
                .onNegative((dialog, which) -> exitApp())
                .onPositive((dialog, which) -> onRetryConfirmed(dialog, which))
                .build();
        errorDialog.show();
    }

    /**
     * Retry runs evaluateGate only; it does not fetch the consent status again.
     */
    private void onRetryConfirmed(MaterialDialog dialog, DialogAction which) {
        dismissErrorDialog();
        evaluateGate();
    }

    /**
     * Stops services and removes the whole task, leaving the app rather than showing a gated
     * screen.
     */
    private void exitApp() {
        SessionManager.stopServices((MyApp) getApplication());
        finishAndRemoveTask();
    }

    private void dismissErrorDialog() {
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }
}
