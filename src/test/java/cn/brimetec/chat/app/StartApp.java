/*
 * Drives the real startup path under Robolectric. launch follows the launcher intent, builds each
 * activity through its whole lifecycle and runs the main looper so the activity can start the next
 * one, repeating until none is started. The window of the top dialog or of the last activity is
 * then either walked for visible texts or drawn into a bitmap. The Config qualifiers fix the
 * screen at 360 by 640 dp, xhdpi.
 */
package cn.brimetec.chat.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android would (the manifest's application, then its launcher activity), prints
 * the texts the screen shows and, where native graphics exist (not on Linux Arm), saves
 * target/app-start.png. Not one of the tests: run it with  mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() {
        View screen = launch();
        System.out.println("StartApp: screen texts:");
        // launch returns null when the manifest has no launcher activity.
        if (screen != null) {
            printTexts(screen);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshot() throws Exception {
        String arch = System.getProperty("os.arch");
        Assume.assumeFalse("no native graphics for Linux Arm",
                System.getProperty("os.name").toLowerCase().contains("linux") && (arch.equals("aarch64") || arch.equals("arm64")));
        View screen = launch();
        if (screen == null) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative, so the file lands under target in the working directory.
        File out = new File("target", "app-start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("StartApp: wrote " + out.getAbsolutePath());
    }

    /** Opens the launcher activity and follows the activities it starts; returns the top window. */
    private static View launch() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("StartApp: application " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            System.out.println("StartApp: the manifest declares no launcher activity yet");
            return null;
        }
        Activity activity = null;
        // Each pass opens one activity and takes the intent it started, if any, as the next one.
        while (intent != null) {
            try {
                // A class that the intent names but the test classpath lacks is a setup error,
                // reported as an AssertionError.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, intent).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            // Work the activity posted, such as starting the next screen, runs only once the
            // looper idles.
            ShadowLooper.idleMainLooper();
            System.out.println("StartApp: opened " + activity.getClass().getName());
            // Taking the intent also removes it, so the next pass sees only newer starts.
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                // An implicit intent has no component; resolving it through the package manager
                // gives the class name the next pass needs.
                intent.setComponent(intent.resolveActivity(app.getPackageManager()));
            }
        }
        // A dialog that is still showing covers the activity, so its window is what the screen
        // shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        // activity is set here: the loop ran at least once, since the first intent was not null.
        return activity.getWindow().getDecorView();
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels print too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
