package cn.brimetec.chat.kit.net;

/**
 * Result of one HttpClient call, delivered on the main thread.
 */
public interface HttpCallback<T> {
    void onSuccess(T result);

    /**
     * code is the HTTP status, or -1 when no answer came; message is the server's "msg", if any.
     */
    void onFailure(int code, String message);
}
