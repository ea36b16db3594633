/*
 * Sends GET and form-POST requests through one shared OkHttp client and hands each answer to an
 * HttpCallback on the main thread. get and request only build the OkHttp Request, and enqueue runs
 * it on OkHttp's own threads. There it reads the whole body, sorts the answer by status, and posts
 * the result through the main-thread Handler. serverMessage pulls "msg" out of a failed answer's
 * body.
 */
package cn.brimetec.chat.kit.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain HTTP calls whose answers come back on the main thread: get is a GET with query
 * parameters, request a POST of form fields. A 2xx answer gives its body; any other status gives
 * the status and the body's "msg".
 */
public final class HttpClient {
    /**
     * One client serves every call, so all requests share its connections and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Callbacks are posted here, so callers may touch views in onSuccess and onFailure.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpClient() {
    }

    public static void get(String url, Map<String, String> params, HttpCallback<String> callback) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callback);
    }

    public static void request(String url, Map<String, String> fields, HttpCallback<String> callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (fields != null) {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                // A null value is sent as an empty field rather than left out, e.g. {name=null}
                // sends name=.
                body.add(field.getKey(), field.getValue() == null ? "" : field.getValue());
            }
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    private static void enqueue(Request request, HttpCallback<String> callback) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onFailure(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the main thread, before the status is checked, so a
                // failed answer can still yield its msg.
                String body = response.body() == null ? "" : response.body().string();
                int code = response.code();
                if (response.isSuccessful()) {
                    MAIN.post(() -> callback.onSuccess(body));
                } else {
                    String message = serverMessage(body);
                    MAIN.post(() -> callback.onFailure(code, message));
                }
            }
        });
    }

    /**
     * A body that is not a JSON object with a readable msg gives null: {"msg":"denied"} gives
     * denied, while an HTML page or {"msg":null} gives null.
     */
    private static String serverMessage(String body) {
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            return json.has("msg") ? json.get("msg").getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
