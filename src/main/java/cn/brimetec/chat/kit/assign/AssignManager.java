/*
 * Keeps a count of pending customer messages fetched from a backend endpoint, published through
 * LiveData and persisted in SharedPreferences so the last count survives restarts.
 * getInstance(Context) must run once before the no-argument getInstance. A single Runnable on a
 * main-thread Handler does the polling: each run fetches only when ready and imConnected are both
 * true, then re-posts itself after pollIntervalMs while polling is set.
 */
package cn.brimetec.chat.kit.assign;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.brimetec.chat.kit.ApiConfig;
import cn.brimetec.chat.kit.net.HttpCallback;
import cn.brimetec.chat.kit.net.HttpClient;
import cn.wildfirechat.remote.RemoteChatClient;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 工单管理器 - 用于管理待客户消息数量的轮询和缓存
 * <p>
 * 功能：
 * 1. 自动轮询获取待客户消息数量
 * 2. 根据IM连接状态控制是否拉取
 * 3. 使用LiveData提供响应式数据
 * 4. 使用SharedPreferences缓存，防止重启后数据丢失
 */
public class AssignManager {
    private static final String TAG = "AssignManager";

    /**
     * Preference file and key holding the last successful count; read at construction and by
     * getAssignCount, written only after a response with code 0.
     */
    private static final String PREF_NAME = "assign_cache";
    private static final String KEY_ASSIGN_COUNT = "assign_count";

    // 轮询间隔配置
    private static final long FAST_POLL_INTERVAL_MS = 2000;      // 快速轮询：2秒
    private static final long SLOW_POLL_INTERVAL_MS = 300000;    // 慢速轮询：5分钟

    // 单例实例
    private static volatile AssignManager INSTANCE;

    private final Context context;
    private final Handler handler;
    private final MutableLiveData<Integer> assignCountLiveData;
    private final SharedPreferences prefs;

    // 轮询相关
    private boolean polling = false;
    /**
     * Starts at the slow interval; only startFastPolling and startSlowPolling change it, and each
     * run reads it when it posts the next run.
     */
    private long pollIntervalMs = SLOW_POLL_INTERVAL_MS;  // 当前轮询间隔
    private boolean imConnected = true;                   // IM连接状态，默认为true
    /**
     * ready starts false, so polling started before setReady(true) only keeps the timer alive
     * without calling the API.
     */
    private boolean ready = false;                        // 是否已ready，控制调接口的时机

    private Runnable pollRunnable;

    /**
     * 私有构造函数
     */
    private AssignManager(Context context) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
        this.assignCountLiveData = new MutableLiveData<>();

        // 初始化SharedPreferences
        this.prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // 从缓存中读取初始值，防止重启后数据丢失
        int cachedCount = prefs.getInt(KEY_ASSIGN_COUNT, 0);
        // postValue lets the cached count reach observers even if construction happens off the
        // main thread; delivery happens later on the main thread.
        assignCountLiveData.postValue(cachedCount);

        // 创建轮询任务
        createPollRunnable();
    }

    /**
     * 获取单例实例，未初始化时抛出异常
     */
    public static AssignManager getInstance() {
        // Throws until getInstance(Context) has been called at least once.
        if (INSTANCE == null) {
            throw new IllegalStateException("AssignManager not initialized. Call getInstance(Context) first.");
        }
        return INSTANCE;
    }

    /**
     * 初始化并获取单例实例（双重检查锁定）
     */
    public static AssignManager getInstance(Context context) {
        // Double-checked locking relies on INSTANCE being volatile; the context argument matters
        // only on the first call, and later calls return the existing instance.
        if (INSTANCE == null) {
            synchronized (AssignManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AssignManager(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 创建轮询任务
     * 逻辑：
     * - 只有ready=true且imConnected=true时才调接口
     * - 其他情况只设置定时器，等待接口继续请求
     */
    private void createPollRunnable() {
        // Built once and reused as one token, so removeCallbacks(pollRunnable) in schedulePoll,
        // setImConnected and stopPolling can cancel the pending run.
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                // 只有ready=true且IM连接状态为true时才调接口
                if (ready && imConnected) {
                    fetchAssignCount();
                } else {
                    if (!ready) {
                        Log.d(TAG, "AssignManager not ready, skip polling");
                    } else {
                        Log.d(TAG, "IM disconnected, skip polling");
                    }
                }
                // 无论是否调接口，都设置下一个定时器，等待接口继续请求
                if (polling) {
                    // Re-posting only while polling is set keeps the loop alive; once stopPolling
                    // clears the flag, a run already executing ends here without scheduling
                    // another.
                    handler.postDelayed(this, pollIntervalMs);
                }
            }
        };
    }

    /**
     * 拉取待客户消息数量
     */
    private void fetchAssignCount() {
        // 防御性检查：确保ready=true
        if (!ready) {
            Log.d(TAG, "Skip fetching assign count: not ready");
            return;
        }

        // The outer catch covers exceptions thrown synchronously by getUserId or
        // HttpClient.request; failures inside the callbacks are handled there.
        try {
            // 从RemoteChatClient获取当前登录用户的userId
            String userId = RemoteChatClient.getInstance().getUserId();

            // 防御性检查：确保用户已登录
            if (TextUtils.isEmpty(userId)) {
                Log.w(TAG, "User not logged in, skip fetching assign count");
                return;
            }

            Map<String, String> param = new HashMap<>();
            param.put("wildfireChatUserId", userId);
            Log.d(TAG, "Fetching assign count from API: " + ApiConfig.ASSIGN_COUNT_URL + " with userId: " + userId);

            // 使用HttpClient调用API
            HttpClient.request(ApiConfig.ASSIGN_COUNT_URL, param, new HttpCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d(TAG, "Assign count API response success, body = " + result);
                    try {
                        // Expects a JSON object with an integer code; a missing code or data field
                        // throws into the catch below and leaves the count unchanged.
                        JsonObject obj = JsonParser.parseString(result).getAsJsonObject();
                        int code = obj.get("code").getAsInt();
                        // Only code 0 updates LiveData and the cache; any other code just logs
                        // msg, which stays empty when the field is absent.
                        if (code == 0) {
                            int count = obj.get("data").getAsInt();
                            Log.d(TAG, "Assign count from response: " + count);

                            // 更新LiveData和缓存
                            assignCountLiveData.postValue(count);
                            prefs.edit().putInt(KEY_ASSIGN_COUNT, count).apply();
                            Log.d(TAG, "Assign count updated: " + count);
                        } else {
                            String msg = "";
                            if (obj.has("msg")) {
                                msg = obj.get("msg").getAsString();
                            }
                            Log.e(TAG, "API returned error: code=" + code + ", msg=" + msg);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Failed to parse assign count response: " + e.getMessage(), e);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    Log.e(TAG, "Failed to fetch assign count: code=" + code + ", message=" + msg);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "Error fetching assign count: " + e.getMessage(), e);
        }
    }

    /**
     * 启动或切换轮询（私有方法）
     */
    private void schedulePoll() {
        // Example: during slow polling, startFastPolling sets 2000 ms and reaches the else branch,
        // dropping the pending five-minute run and posting one now, which then repeats every 2000
        // ms.
        if (!polling) {
            polling = true;
            handler.post(pollRunnable);  // 立即开始轮询
        } else {
            // 如果已经在轮询，取消旧的任务并立即执行一次，然后用新间隔设置下一个定时器
            handler.removeCallbacks(pollRunnable);
            // Removing first leaves a single pending run, so repeated start calls do not create
            // parallel timer chains.
            handler.post(pollRunnable);
        }
    }

    /**
     * 获取待客户消息数量LiveData（观察者模式）
     */
    public LiveData<Integer> getAssignCountLiveData() {
        return assignCountLiveData;
    }

    /**
     * 获取当前待客户消息数量（从缓存中读取）
     */
    public int getAssignCount() {
        // Reads the persisted value rather than the LiveData, so it gives the last successful
        // fetch, or 0 if none has succeeded.
        return prefs.getInt(KEY_ASSIGN_COUNT, 0);
    }

    /**
     * 手动刷新待客户消息数量
     */
    public void refreshAssignCount() {
        Log.d(TAG, "Manual refresh assign count");
        // Skips the imConnected check and the timer, but still does nothing unless ready is true
        // and a user id is available.
        fetchAssignCount();
    }

    /**
     * 当IM连接状态改变时调用
     */
    public void setImConnected(boolean connected) {
        Log.d(TAG, "IM connection status changed: " + connected);
        // Disconnecting does not stop the timer; runs keep being scheduled but skip the API call
        // until the connection returns.
        this.imConnected = connected;

        // pollIntervalMs由各个启动方法（startFastPolling, startSlowPolling）来设置

        // 如果正在轮询且已连接，立即执行一次
        if (polling && connected) {
            // On reconnect while polling, an immediate run replaces the pending one, so the count
            // refreshes without waiting out the interval.
            handler.removeCallbacks(pollRunnable);
            handler.post(pollRunnable);
        }
    }

    /**
     * 设置AssignManager的ready状态，决定轮询时是否调接口
     */
    public void setReady(boolean isReady) {
        // Takes effect on the next run; it neither starts nor stops polling.
        this.ready = isReady;
        Log.d(TAG, "AssignManager ready status changed: " + isReady);
    }

    /**
     * 启动快速轮询
     * 间隔：2s，调用时立即执行一次
     * 注意：只有ready=true且imConnected=true时才调接口，否则只是设置定时器等待接口继续请求
     */
    public void startFastPolling() {
        Log.d(TAG, "Start fast polling");
        pollIntervalMs = FAST_POLL_INTERVAL_MS;
        schedulePoll();
    }

    /**
     * 启动慢速轮询
     * 间隔：5 * 60s，调用时立即执行一次
     * 注意：只有ready=true且imConnected=true时才调接口，否则只是设置定时器等待接口继续请求
     */
    public void startSlowPolling() {
        Log.d(TAG, "Start slow polling");
        pollIntervalMs = SLOW_POLL_INTERVAL_MS;
        schedulePoll();
    }

    /**
     * 停止轮询（关闭自动轮询）
     */
    public void stopPolling() {
        Log.d(TAG, "Stop polling");
        polling = false;
        // Cancels the pending run; polling resumes only through startFastPolling or
        // startSlowPolling.
        handler.removeCallbacks(pollRunnable);
    }
}
