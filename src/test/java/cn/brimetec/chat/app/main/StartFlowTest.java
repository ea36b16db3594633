/*
 * Checks the app's start-up flow with Robolectric: which screen the splash routes to, the
 * agreement screen's links and its two buttons, and the main screen's pager. The launcher test
 * saves preferences and settings step by step and launches a new splash after each step. The
 * settings from earlier steps stay in place, so each step sees everything saved before it. The
 * refuse test swaps in a security manager that turns System.exit into an exception the test can
 * catch.
 */
package cn.brimetec.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.brimetec.chat.app.MyApp;
import cn.brimetec.chat.app.R;
import cn.brimetec.chat.app.login.LoginActivity;
import cn.brimetec.chat.app.misc.SettingsStore;
import cn.brimetec.chat.kit.WfcWebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * The Robolectric application, which the manifest makes a MyApp, as the first assertion
     * checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs a fresh splash through create, start and resume, so it reads the state stored at that
     * moment. It asserts the splash finished itself and returns the class name of the activity it
     * started.
     */
    private String launchTarget() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherRoutesByStoredState() {
        assertTrue(app instanceof MyApp);
        // Nothing is stored yet, so the splash goes to the agreement screen.
        assertEquals(AgreementActivity.class.getName(), launchTarget());
        // The "config" preference file and key are the ones the agreement screen writes when the
        // user agrees, as the next test checks.
        app.getSharedPreferences("config", 0).edit().putBoolean("hasReadUserAgreement", true).apply();
        assertEquals(LoginActivity.class.getName(), launchTarget());
        SettingsStore.putString(app, "wf_userId", "u1001");
        // A user id without a token is not enough to skip the login screen.
        assertEquals(LoginActivity.class.getName(), launchTarget());
        SettingsStore.putString(app, "wf_token", "tk-u1001");
        // Only with both a user id and a token does the splash open the main screen.
        assertEquals(MainActivity.class.getName(), launchTarget());
    }

    @Test
    public void agreementLinksAndAgree() {
        // The isKickedOff extra goes in here to show that agreeing passes it on to the login
        // screen.
        Intent start = new Intent(app, AgreementActivity.class).putExtra("isKickedOff", true);
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class, start).setup().get();
        assertFalse(app.getSharedPreferences("config", 0).getBoolean("hasReadUserAgreement", false));

        // Each link starts the in-app web screen, with the page's address in "url" and its heading
        // in "title".
        activity.findViewById(R.id.user_content).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WfcWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://docs.example/agreement/user_agreement.html", web.getStringExtra("url"));
        assertEquals(activity.getString(R.string.user_content), web.getStringExtra("title"));
        activity.findViewById(R.id.privacy_policy).performClick();
        assertEquals("https://docs.example/agreement/user_privacy.html",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        // Agreeing saves the flag, forwards isKickedOff to login and finishes this screen.
        activity.findViewById(R.id.btn_agree).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isKickedOff", false));
        assertTrue(app.getSharedPreferences("config", 0).getBoolean("hasReadUserAgreement", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refuseEndsTheApp() {
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        SecurityManager previous = System.getSecurityManager();
        // The overridden checkPermission allows everything, so the test can later put the previous
        // manager back. Only exiting is blocked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Putting the status into the message lets the test check that refusing exits with
                // status 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.findViewById(R.id.btn_refuse).performClick();
            // Reached only if the click returned without trying to exit the VM.
            throw new AssertionError("refusing must end the app");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restores the earlier manager so later tests in the same VM can exit normally.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void mainShellOpens() {
        // Opening MainActivity needs no stored login state in this test.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.findViewById(R.id.viewPager) instanceof ViewPager2);
    }
}
