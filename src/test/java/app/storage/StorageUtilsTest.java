/*
 * Robolectric tests of StorageUtils. The temp-data path is built under the app's external Movies
 * files dir, the directory exists after the call, and a null context gives null. The reflection
 * helpers call a no-argument method by name and look up a class by name.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilsTest {

    @Test
    public void tempDataDirIsCreatedUnderTheMoviesDir() {
        Context context = RuntimeEnvironment.getApplication();
        String expected = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/baidu/tempdata";
        assertEquals(expected, StorageUtils.getTempDataDir(context));
        assertTrue(new File(expected).isDirectory());
        assertNull(StorageUtils.getTempDataDir(null));
    }

    /**
     * Both methods are private, so the passing count() call shows that invokeIntMethod reaches
     * non-public methods.
     */
    private static class Counter {
        private int count() {
            return 42;
        }

        private String name() {
            return "x";
        }
    }

    @Test
    public void reflectionHelpers() throws Exception {
        assertEquals(42, StorageUtils.invokeIntMethod(new Counter(), "count"));
        try {
            // name() returns a String, so the int cast throws ClassCastException. If it does not,
            // the AssertionError, which the catch below does not match, fails the test.
            StorageUtils.invokeIntMethod(new Counter(), "name");
            throw new AssertionError("a non-int result must not pass");
        } catch (ClassCastException expected) {
        }
        assertTrue(StorageUtils.isClassAvailable("lbs.AuthManager"));
        assertFalse(StorageUtils.isClassAvailable("lbs.NoSuchClass"));
    }
}
