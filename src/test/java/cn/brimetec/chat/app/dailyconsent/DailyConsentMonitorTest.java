/*
 * Checks the monitor that probes the announcement endpoint when a screen resumes and, when consent
 * is needed or the probe fails, stops the signed-in session and starts the consent gate screen.
 * Each test first sets up the server's announcement, then drives the monitor by building
 * MainActivity or by calling forceCheck, checkScreen or forceRecheckCurrent directly. It then
 * waits on the fake server's probe count and on the activities MainActivity started. Probes answer
 * on a background thread, so the tests poll with ServerRule.await or settle instead of asserting
 * at once.
 */
package cn.brimetec.chat.app.dailyconsent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import cn.brimetec.chat.app.login.LoginActivity;
import cn.brimetec.chat.app.main.AgreementActivity;
import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.kit.AppContext;
import cn.brimetec.chat.kit.RouteTokenProvider;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class DailyConsentMonitorTest extends ConsentTestBase {

    /**
     * Building MainActivity through setup resumes it, and resuming is what makes the monitor run
     * its first probe.
     */
    private MainActivity resumeMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void consentNotNeededStoresTheRevisionAndStartsTheSession() {
        // With 0 as the first announce argument, the test expects the probe to report that no
        // consent is needed and the revision "r-quiet" to be stored as accepted.
        announce(0, false, "r-quiet");
        MainActivity main = resumeMain();
        ServerRule.await(() -> AppContext.getInstance().isLoggedIn());
        // Exactly one probe is expected for the single resume, and it must carry the signed-in
        // user's id as wildfireChatUserId.
        assertEquals(1, probes());
        assertEquals("u1001", rule.server.calls("/app/announcement/probe").get(0).params.get("wildfireChatUserId"));
        assertEquals("r-quiet", DailyConsentManager.getInstance().getAcceptedRevision(app));
        assertTrue(DailyConsentManager.getInstance().isUnlocked(app));
        // No activity may be started, so the gate stays closed when consent is not needed.
        assertTrue(started(main).isEmpty());
    }

    @Test
    public void neededConsentOrAFailedProbeStopsTheSessionAndOpensTheGate() {
        announce(1, false, "r-new");
        AppContext.getInstance().setActive(true);
        MainActivity main = resumeMain();
        // Logout and the probe finish asynchronously, so both are awaited together before the gate
        // intent is looked for.
        ServerRule.await(() -> !AppContext.getInstance().isLoggedIn() && probes() == 1);
        // A one-element array holds the matched intent because the lambda below can only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        ServerRule.await(() -> started(main, DailyConsentGateActivity.class.getName(), found).size() > 0);
        Intent gate = found[0];
        // The gate must carry the app's current route token, so it can tell which routes it may
        // resume.
        assertEquals(RouteTokenProvider.getToken(app), gate.getStringExtra("wfc_daily_consent_route_token"));
        assertTrue(gate.getBooleanExtra(DailyConsentMonitor.EXTRA_RESUME_EXISTING_TASK, false));
        assertTrue(gate.getBooleanExtra(DailyConsentGateActivity.EXTRA_PROBE_COMPLETED, false));
        assertFalse(AppContext.getInstance().isLoggedIn());

        // the gate resumed and completed: a probe the server can't answer locks again
        DailyConsentMonitor.onGateCompleted();
        // With the server stopped the probe cannot get an answer, and the test expects that
        // failure to open the gate just as a "consent needed" answer does.
        rule.server.stop();
        DailyConsentMonitor.forceCheck(main);
        ServerRule.await(() -> started(main).contains(DailyConsentGateActivity.class.getName()));
    }

    @Test
    public void excludedScreensAreNeverChecked() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();
        Robolectric.buildActivity(AgreementActivity.class).setup();
        Robolectric.buildActivity(WfcWebViewActivity.class, WfcWebViewActivity.buildIntent(app, rule.server.url())).setup();
        Robolectric.buildActivity(cn.brimetec.chat.app.main.SplashActivity.class).setup();
        // The sleep gives any background probe time to reach the server and the looper idle runs
        // what it posted back, so a count of 0 proves no check was started.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(0, probes());
    }

    @Test
    public void checksAreThrottledAndMerged() throws Exception {
        announce(0, false, "r1");
        MainActivity main = resumeMain();
        // forced checks while one runs are merged into one follow-up
        DailyConsentMonitor.forceCheck(main);
        DailyConsentMonitor.checkScreen(main);
        ServerRule.await(() -> probes() == 2);
        // Settling and then asserting 2 again proves no third probe slipped in after the merged
        // one.
        settle();
        assertEquals(2, probes());
        // an unforced check within 15 s of the last is skipped, after that it runs
        DailyConsentMonitor.checkScreen(main);
        settle();
        assertEquals(2, probes());
        // Advancing the clock 16 s moves past the 15 s window, so the next unforced check runs and
        // makes probe 3.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(16));
        DailyConsentMonitor.checkScreen(main);
        ServerRule.await(() -> probes() == 3);
        settle();
        // forceRecheckCurrent takes no activity and ignores the 15 s window, so it produces probe
        // 4 straight after probe 3.
        DailyConsentMonitor.forceRecheckCurrent();
        ServerRule.await(() -> probes() == 4);
    }

    /**
     * Twenty rounds of a 10 ms sleep plus a main-looper idle, about 200 ms in all, let background
     * replies post to the main thread so counts stop changing before they are asserted.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
