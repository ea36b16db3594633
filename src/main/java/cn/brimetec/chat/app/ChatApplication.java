/*
 * Holds static, process-wide state that onCreate sets up: the application context, a Handler, and
 * the thread id of the thread running onCreate. In the process named after the package, onCreate
 * also posts creation of one WebView with JavaScript enabled to that Handler. takePreloadedWebView
 * later hands that WebView out once.
 */
package cn.brimetec.chat.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import java.lang.reflect.Method;

public class ChatApplication extends MultiDexApplication {

    private static Context appContext;
    private static Handler handler;
    private static long mainThreadId;
    private static WebView webView;
    private static boolean webViewReady = false;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * From API 28 the platform call is used. Below that, the hidden
     * ActivityThread.currentProcessName is called by reflection, and any failure there falls
     * through to null.
     */
    public static String getCurrentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        } else {
            try {
                @SuppressLint("PrivateApi") Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method method = activityThread.getDeclaredMethod("currentProcessName", new Class<?>[0]);
                return (String) method.invoke(null, new Object[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static long getMainThreadId() {
        return mainThreadId;
    }

    /**
     * Hands over the preloaded WebView at most once. The static reference and ready flag are
     * cleared, so any later call returns null, because nothing in this class preloads again.
     */
    public static WebView takePreloadedWebView() {
        if (webViewReady && webView != null) {
            WebView ref = webView;
            webView = null;
            webViewReady = false;
            return ref;
        }
        return null;
    }

    public static boolean isWebViewReady() {
        return webViewReady;
    }

    /**
     * Posting defers creation until after onCreate has returned; the runnable runs on the looper
     * the handler was built on. If any setup step throws, the flag stays false and
     * takePreloadedWebView returns null.
     */
    private void preloadWebView() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!webViewReady) {
                        webView = new WebView(appContext);

                        WebSettings settings = webView.getSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setDomStorageEnabled(true);
                        settings.setDatabaseEnabled(true);

                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptCookie(true);
                        cookieManager.setAcceptThirdPartyCookies(webView, true);

                        // The flag is set only after the empty page load and every earlier setup
                        // step completed without an exception.
                        webView.loadData("<html><body></body></html>", "text/html", "UTF-8");
                        webViewReady = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化全局变量
        appContext = getApplicationContext();
        // Records the id of the thread running onCreate, which getMainThreadId then reports.
        mainThreadId = Process.myTid();
        // The no-argument Handler binds to the calling thread's looper, so anything posted through
        // getHandler runs on that thread.
        handler = new Handler();

        String currentProcessName = getCurrentProcessName(this);
        // Only the process whose name equals the package name preloads; the app's other processes
        // skip the WebView.
        if (currentProcessName.equals(this.getPackageName())) {
            preloadWebView();
        }
    }
    public static void setAppContext(Context context) {
        appContext = context;
    }

}
