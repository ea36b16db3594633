/*
 * Watches every activity in the app and launches the consent gate when the server says the current
 * announcement revision is not accepted or the check fails. Checks start on each resume of a
 * non-gate activity, once a minute, at the start of each day, and on request from the static entry
 * points. A throttle object and a 15-second minimum interval keep checks from piling up, and a
 * check asked for while one is running is run after it finishes. The gateLaunched flag stops
 * further checks and launches until the gate is resumed or reports completion.
 */
package cn.brimetec.chat.app.dailyconsent;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import cn.brimetec.chat.app.MyApp;
import cn.brimetec.chat.app.SessionManager;
import cn.brimetec.chat.app.login.LoginActivity;
import cn.brimetec.chat.app.login.SMSLoginActivity;
import cn.brimetec.chat.app.main.AgreementActivity;
import cn.brimetec.chat.app.main.SplashActivity;
import cn.brimetec.chat.kit.RouteTokenProvider;
import cn.brimetec.chat.kit.WfcWebViewActivity;

import java.lang.ref.WeakReference;

public final class DailyConsentMonitor implements Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "DailyConsentGate";
    /**
     * The periodic check reposts itself with this delay for the life of the process, whether or
     * not a screen is resumed.
     */
    private static final long PERIOD_MS = 60L * 1000L;
    /**
     * Non-forced checks within 15 000 ms of the last started check are dropped; forced ones ignore
     * this gap.
     */
    private static final long MIN_CHECK_INTERVAL_MS = 15L * 1000L;
    public static final String EXTRA_RESUME_EXISTING_TASK =
            "daily_consent_resume_existing_task";

    /**
     * Set once by install and never cleared; the static entry points do nothing while it is null.
     */
    private static DailyConsentMonitor instance;
    private final MyApp app;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ConsentRequestGate throttle = new ConsentRequestGate();
    /**
     * Weak, so the monitor never keeps an activity alive; it is cleared on pause of that same
     * activity.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private long lastCheckMillis;
    /**
     * While true, checkAnnouncement and launchConsentGate return early, so at most one gate launch
     * is under way.
     */
    private boolean gateLaunched;
    private final Runnable dayStartCheck = this::runDayStartCheck;
    private final Runnable periodicCheck = new Runnable() {
        @Override
        public void run() {
            Activity activity = currentActivity.get();
            if (activity != null && !activity.isFinishing()) {
                checkAnnouncement(activity, false);
            }
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    private DailyConsentMonitor(MyApp app) {
        this.app = app;
    }

    /**
     * Synchronized and idempotent: a second call returns before registering callbacks or posting
     * checks again.
     */
    public static synchronized void install(MyApp app) {
        if (instance != null) {
            return;
        }
        instance = new DailyConsentMonitor(app);
        app.registerActivityLifecycleCallbacks(instance);
        instance.scheduleDayStartCheck();
        instance.handler.postDelayed(instance.periodicCheck,
                PERIOD_MS);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        if (activity instanceof DailyConsentGateActivity) {
            // The gate is on screen, so the launch is done; the gate itself is excluded from
            // checks.
            gateLaunched = false;
        } else {
            checkAnnouncement(activity, true);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only if the paused activity is still the current one, so a pause that arrives
        // after the next resume keeps the newer reference.
        if (currentActivity.get() == activity) {
            currentActivity.clear();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public static void onGateCompleted() {
        DailyConsentMonitor monitor = instance;
        if (monitor != null) {
            monitor.gateLaunched = false;
            monitor.scheduleDayStartCheck();
        }
    }

    public static void forceCheck(Activity activity) {
        if (instance != null && activity != null && !activity.isFinishing()) {
            instance.checkAnnouncement(activity, true);
        }
    }

    public static void forceRecheckCurrent() {
        DailyConsentMonitor monitor = instance;
        if (monitor == null) {
            return;
        }
        // Posted to the main-looper handler, so the forced check runs on the main thread whatever
        // the caller's thread.
        monitor.handler.post(DailyConsentMonitor::recheckCurrentScreen);
    }

    public static void checkScreen(Activity activity) {
        if (instance != null && activity != null && !activity.isFinishing()) {
            instance.checkAnnouncement(activity, false);
        }
    }

    // Schedules a forced check at the start of the next day
    private void scheduleDayStartCheck() {
        handler.removeCallbacks(dayStartCheck);
        // For example, if the next day starts 500 ms from now, the check runs in 500 ms; a time
        // already passed gives the 1 ms minimum.
        long delay = Math.max(1L,
                DailyConsentManager.nextDayStartMillis() - System.currentTimeMillis());
        handler.postDelayed(dayStartCheck, delay);
    }

    private void runDayStartCheck() {
        Activity activity = currentActivity.get();
        if (activity != null && !activity.isFinishing()) {
            checkAnnouncement(activity, true);
        }
        scheduleDayStartCheck();
    }

    private void checkAnnouncement(Activity activity, boolean force) {
        // Cheapest exits first; only a logged-in user on a non-excluded screen, with no gate
        // launched, reaches the throttle.
        if (isExcludedScreen(activity) || gateLaunched) {
            return;
        }
        DailyConsentManager manager = DailyConsentManager.getInstance();
        if (!manager.isLoggedIn(activity)) {
            return;
        }
        if (throttle.recordResult(force)) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // For example, with the last check at 100 000 ms elapsed, a non-forced call at 110 000 ms
        // is dropped because 10 000 is under 15 000.
        if (!force && now - lastCheckMillis < MIN_CHECK_INTERVAL_MS) {
            return;
        }
        if (!throttle.tryStart(force)) {
            return;
        }
        // Updated only once the throttle lets the fetch start, so dropped calls do not push back
        // the next allowed check.
        lastCheckMillis = now;
        Log.d(LOG_TAG, "Check OA current, force="
                + force + ", screen="
                + activity.getClass().getSimpleName());
        manager.fetchAnnouncement(app, new DailyConsentManager.ConsentStatusCallback() {
            @Override
            public void onStatus(DailyConsentManager.ConsentStatus status) {
                // Taken before acting on the status and handed to resolveCheck once this result is
                // handled.
                Boolean result = throttle.takeResult();
                if (!DailyConsentManager.needsConsent(status, manager.getAcceptedRevision(app))) {
                    Log.d(LOG_TAG, "OA current allows native session");
                    // Read before the revision is stored, so services start only when the user was
                    // not already the current one.
                    boolean alreadyStarted = manager.isCurrentUser(app);
                    manager.updateAcceptedRevision(app, status.getRevision());
                    if (!alreadyStarted) {
                        SessionManager.startServices(app);
                    }
                } else {
                    Log.i(LOG_TAG, "OA current requires daily-consent gate");
                    launchConsentGate(manager);
                }
                resolveCheck(result);
            }

            @Override
            public void onError(String error) {
                Boolean result = throttle.takeResult();
                Log.w(LOG_TAG, "OA current check failed; open daily-consent gate");
                // A failed check locks the app just like a required consent.
                launchConsentGate(manager);
                resolveCheck(result);
            }
        });
    }

    // Runs a check that was requested while another one was in flight
    private void resolveCheck(Boolean force) {
        // A null value or a launched gate resets the throttle and runs nothing more.
        if (force == null || gateLaunched) {
            throttle.reset();
            return;
        }
        Activity activity = currentActivity.get();
        if (activity != null && !activity.isFinishing()) {
            // Posted rather than run directly, so the follow-up check starts after this callback
            // returns.
            handler.post(() -> recheckScreen(activity, force));
        }
    }

    private void recheckScreen(Activity activity, Boolean force) {
        checkAnnouncement(activity, force);
    }

    private static void recheckCurrentScreen() {
        // Only reached through forceRecheckCurrent, which checks instance before posting.
        Activity activity = instance.currentActivity.get();
        if (activity != null && !activity.isFinishing()) {
            instance.checkAnnouncement(activity, true);
        }
    }

    private void launchConsentGate(DailyConsentManager manager) {
        // The session is torn down even when no gate can be started on the current screen.
        manager.clearCachedUser();
        SessionManager.stopServices(app);
        Activity activity = currentActivity.get();
        if (activity == null || activity.isFinishing() || isExcludedScreen(activity)
                || gateLaunched) {
            return;
        }
        gateLaunched = true;
        Intent intent = new Intent(activity, DailyConsentGateActivity.class);
        // A "main" route with this app's token, plus the resume flag, makes the gate finish back
        // to the covered screen; the probe flag lets the gate skip its own fetch.
        intent.putExtra("wfc_daily_consent_route", "main");
        intent.putExtra("wfc_daily_consent_route_token", RouteTokenProvider.getToken(activity));
        intent.putExtra(EXTRA_RESUME_EXISTING_TASK, true);
        intent.putExtra(DailyConsentGateActivity.EXTRA_PROBE_COMPLETED, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    private boolean isExcludedScreen(Activity activity) {
        // Entry screens, the gate and the consent web page are excluded, so the gate never stacks
        // on them or on itself.
        return activity instanceof SplashActivity
                || activity instanceof LoginActivity
                || activity instanceof SMSLoginActivity
                || activity instanceof AgreementActivity
                || activity instanceof DailyConsentGateActivity
                || (activity instanceof WfcWebViewActivity
                && ((WfcWebViewActivity) activity).isDailyConsentMode());
    }
}
