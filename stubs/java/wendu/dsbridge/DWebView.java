/*
 * Stand-in for the JS bridge library's web view (not served). addJavascriptObject exposes an
 * object's @JavascriptInterface methods to the page: the page calls
 * _dsbridge.call("method" or "namespace.method", JSON.stringify({data: ..., callback: "fn"})), the
 * method gets the data and, when it takes one, a CompletionHandler that calls the page's function
 * fn with the result. callHandler(method, args) calls the page's function method(args...).
 */
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Exposes the object's methods to the page, under the namespace (null: none). */
    public void addJavascriptObject(Object object, String namespace) {
        if (objects.isEmpty()) {
            addJavascriptInterface(new Dispatcher(), "_dsbridge");
        }
        objects.put(namespace == null ? "" : namespace, object);
    }

    /** Calls the page's function with the arguments (as JSON values). */
    public void callHandler(String method, Object[] args) {
        String list = args == null ? "[]" : new JSONArray(Arrays.asList(args)).toString();
        String js = method + "(" + list.substring(1, list.length() - 1) + ")";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(js, null);
        } else {
            main.post(() -> evaluateJavascript(js, null));
        }
    }

    private final class Dispatcher {
        @JavascriptInterface
        public String call(String name, String argJson) {
            try {
                JSONObject arg = new JSONObject(argJson);
                int dot = name.lastIndexOf('.');
                Object target = objects.get(dot < 0 ? "" : name.substring(0, dot));
                String callback = arg.optString("callback");
                Object data = arg.opt("data");
                for (Method method : target.getClass().getMethods()) {
                    if (!method.getName().equals(name.substring(dot + 1))
                            || !method.isAnnotationPresent(JavascriptInterface.class)) {
                        continue;
                    }
                    int count = method.getParameterTypes().length;
                    Object result = count == 0 ? method.invoke(target)
                            : count == 1 ? method.invoke(target, data)
                            : method.invoke(target, data, (CompletionHandler) value -> callHandler(callback, new Object[]{value}));
                    return result == null ? null : String.valueOf(result);
                }
            } catch (Exception e) {
                Log.w("DWebView", "page call " + name + " failed", e);
            }
            return null;
        }
    }
}
