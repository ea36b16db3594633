/*
 * Tests AuthManager in three ways: a refused authorization is retried only after ten seconds on
 * the shadow clock, a later answer body leaves earlier values in place where it gives none, and
 * waitForResult wakes on notifyResult rather than at its timeout.
 */
package lbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "lbs")
public class AuthManagerTest {

    @Test
    public void refusedAuthorizationIsAskedAgainOnlyAfterTenSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        AuthManager auth = AuthManager.getInstance();
        auth.start(context);
        ShadowLooper.idleMainLooper();
        assertFalse(auth.isAuthValid());
        assertNull(auth.getToken());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        auth.isAuthValid();
        // Five seconds after the refusal, isAuthValid schedules nothing, so the main looper stays
        // idle.
        assertTrue(ShadowLooper.shadowMainLooper().isIdle());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        auth.isAuthValid();
        // Eleven seconds in, the same call posts a retry onto the main looper.
        assertFalse(ShadowLooper.shadowMainLooper().isIdle());
        ShadowLooper.shadowMainLooper().idleFor(Duration.ZERO);
        assertFalse(auth.isAuthValid());
    }

    @Test
    public void answerBodyKeepsOldValuesWhereItIsSilent() {
        AuthManager auth = new AuthManager();
        auth.a(0, "{\"token\":\"t1\",\"ak_permission\":3}");
        assertTrue(auth.isAuthValid());
        assertEquals("t1", auth.getToken());
        assertEquals(3, auth.akPermission);

        // Code 602 keeps auth valid, and the body's ak_permission 0 does not replace 3.
        auth.a(602, "{\"ak_permission\":0}");
        assertTrue(auth.isAuthValid());
        assertEquals("t1", auth.getToken());
        assertEquals(3, auth.akPermission);

        // Code -1 with an unparsable body makes auth invalid but keeps the old token.
        auth.a(-1, "not json");
        assertFalse(auth.isAuthValid());
        assertEquals("t1", auth.getToken());
    }

    @Test(timeout = 5_000)
    public void waitForResultReturnsOnNotify() throws Exception {
        AuthManager auth = new AuthManager();
        Thread waiter = new Thread(auth::waitForResult);
        long start = System.nanoTime();
        waiter.start();
        // Spins until the waiter is parked in its timed wait, so notifyResult cannot arrive before
        // the wait begins.
        while (waiter.getState() != Thread.State.TIMED_WAITING) {
            Thread.yield();
        }
        auth.notifyResult();
        waiter.join();
        // Returning in under 150 ms shows the waiter woke on the notify rather than on its
        // timeout.
        assertTrue(System.nanoTime() - start < 150_000_000L);
    }
}
