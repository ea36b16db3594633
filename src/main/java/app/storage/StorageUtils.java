/*
 * Finds a writable external directory and builds a tempdata path under it. Up to API 28 it uses
 * shared external storage, but only while its state is mounted. From API 29 it uses the app's
 * movies directory from the Context. Resolving the directory also creates the baidu/tempdata
 * folder under it. The file also holds a reflective int-method caller and a class-presence check;
 * that check prints its failure trace only when isDebugEnabled is set.
 */
package app.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.lang.reflect.Method;

public class StorageUtils implements DebugFlags {
    /**
     * getDeclaredMethod finds only a no-argument method declared on the runtime class itself, not
     * an inherited one. setAccessible lets private methods be called. The result is cast and
     * unboxed, so a non-Integer return throws ClassCastException and a null return throws
     * NullPointerException.
     */
    public static int invokeIntMethod(Object target, String methodName) throws Exception {
        Method method = target.getClass().getDeclaredMethod(methodName);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        return (Integer) method.invoke(target);
    }

    /**
     * Returns null when no directory resolves; otherwise, for example, /storage/emulated/0 becomes
     * /storage/emulated/0/baidu/tempdata, which resolveExternalDir has already tried to create.
     */
    public static String getTempDataDir(Context context) {
        String rootPath = resolveExternalDir(context);
        if (rootPath == null) {
            return null;
        }
        return rootPath + "/baidu/tempdata";
    }

    // Up to Android 9 the shared external storage is used, after that the app's own movies directory.
    private static String resolveExternalDir(Context context) {
        String externalPath = null;

        if (Build.VERSION.SDK_INT <= 28) {
            try {
                // Any state other than mounted (for example removed or unmounted) leaves the path
                // null.
                if (!Environment.getExternalStorageState().equals("mounted")) {
                    externalPath = null;
                } else {
                    externalPath = Environment.getExternalStorageDirectory().getPath();
                }
            } catch (Exception e) {
                e.printStackTrace();
                externalPath = null;
            }
        }

        // The Context branch is reached only above API 28, and a null context yields null. If
        // getExternalFilesDir returns null, getAbsolutePath throws, and the empty catch keeps the
        // path null.
        if (externalPath == null && Build.VERSION.SDK_INT > 28) {
            if (context != null) {
                try {
                    externalPath = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
                } catch (Exception e) {
                }
            }
        }
        // The mkdirs result is ignored, so the path is still returned if creation quietly fails;
        // only an exception turns the result into null.
        if (externalPath != null) {
            try {
                String tempDirPath = externalPath + "/baidu/tempdata";
                File tempDir = new File(tempDirPath);
                if (!tempDir.exists()) {
                    tempDir.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return externalPath;

    }

    /**
     * Class.forName also initializes the class, so catching Throwable turns linkage and
     * initializer errors into false as well, not just ClassNotFoundException.
     */
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable th) {
            if (isDebugEnabled) {
                th.printStackTrace();
            }
            return false;
        }
    }
}
