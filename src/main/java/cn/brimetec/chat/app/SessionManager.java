package cn.brimetec.chat.app;

import android.text.TextUtils;

import cn.brimetec.chat.app.dailyconsent.DailyConsentManager;
import cn.brimetec.chat.app.misc.SettingsStore;
import cn.brimetec.chat.kit.AppContext;
import cn.brimetec.chat.kit.ChatKit;
import cn.brimetec.chat.kit.assign.AssignManager;
import cn.brimetec.chat.kit.ding.DingCountManager;
import cn.brimetec.chat.kit.todo.TodoManager;
import cn.wildfirechat.push.PushManager;
import cn.wildfirechat.remote.RemoteChatClient;

/**
 * 登录态统一管理器：把「拿缓存 → IM 连接 → 服务启动」这段链路收敛到一处。
 */
public final class SessionManager {

    /**
     * These one-time flags live for the whole process, and logout leaves them set.
     */
    private static boolean pushInited = false;
    private static boolean listenerRegistered = false;
    /**
     * User id for which connect was last issued. It is null before the first connect and after
     * logout.
     */
    private static String lastAccount;

    private SessionManager() {
    }

    /**
     * 用缓存里的 userId / token 建立 IM 连接。
     *
     * @return 是否拿到完整凭证
     */
    public static synchronized boolean connect(MyApp app) {
        DailyConsentManager dailyConsentManager = DailyConsentManager.getInstance();
        String userId = dailyConsentManager.getUserId(app);
        String token = dailyConsentManager.getToken(app);

        // If either credential is missing, nothing connects and startServices activates nothing.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            return false;
        }

        RemoteChatClient chatClient = RemoteChatClient.getInstance();
        // A null lastAccount, on first run or after logout, counts as a different account and
        // forces a connect.
        boolean differentAccount = userId.equals(lastAccount) == false;
        // Example: with the same account, STATUS_CONNECTED, STATUS_CONNECTING or a raw status of 2
        // skips the connect; any other status triggers it.
        int status = chatClient.getConnectionStatus();
        // 账号变化，或当前既未连接也不在连接中时才重新连接
        boolean needConnect = differentAccount ||
            (status != RemoteChatClient.STATUS_CONNECTED &&
            status != RemoteChatClient.STATUS_CONNECTING &&
            status != 2);

        if (needConnect) {
            chatClient.connect(userId, token);
            // Updated only when a connect is issued; when the call is skipped, lastAccount already
            // equals userId.
            lastAccount = userId;
        }

        // True means credentials were present and a connect was issued or found unnecessary, not
        // that the connection succeeded.
        return true;
    }

    /**
     * 启动/复位所有与 IM 连接生命周期绑定的服务。
     *
     * @return 是否已成功发起连接
     */
    public static synchronized boolean startServices(MyApp app) {
        if (!connect(app)) {
            return false;
        }

        AppContext.getInstance().setActive(true);
        ChatKit.getInstance().init(app);
        ChatKit.getInstance().start(app);

        // Push is initialised once per process, and later starts reuse it.
        if (!pushInited) {
            PushManager.init(app, "android.example");
            pushInited = true;
        }

        RemoteChatClient chatClient = RemoteChatClient.getInstance();
        TodoManager todoManager = TodoManager.getInstance(app);
        AssignManager assignManager = AssignManager.getInstance(app);
        DingCountManager dingCountManager = DingCountManager.getInstance(app);

        // Each manager is flagged active or ready before its start or polling call.
        todoManager.setActive(true);
        assignManager.setReady(true);
        dingCountManager.setActive(true);

        todoManager.start();
        assignManager.startSlowPolling();
        dingCountManager.start();

        // Registering only once prevents repeated starts from adding duplicate listeners that
        // would each forward the same status to the managers.
        if (!listenerRegistered) {
            chatClient.addOnConnectionStatusChangeListener(status ->
                onConnectionStatusChanged(
                    app,
                    status
                )
            );
            listenerRegistered = true;
        }

        return true;
    }

    private static void onConnectionStatusChanged(MyApp app, int status) {
        // Every status other than STATUS_CONNECTED, including connecting, is forwarded as
        // disconnected.
        boolean connected = status == RemoteChatClient.STATUS_CONNECTED;
        TodoManager.getInstance(app).setConnected(connected);
        AssignManager.getInstance(app).setImConnected(connected);
        DingCountManager.getInstance(app).setConnected(connected);
    }

    /**
     * 停止所有 IM 连接相关服务。
     */
    public static synchronized void stopServices(MyApp app) {
        AppContext.getInstance().setActive(false);
        ChatKit.getInstance().stop(app);
        // Each manager sits in its own try block, so an IllegalStateException from one getInstance
        // or call does not keep the remaining managers running.
        try {
            TodoManager.getInstance().setActive(false);
            TodoManager.getInstance().stop();
        } catch (IllegalStateException ignored) {
        }
        try {
            AssignManager.getInstance().setReady(false);
            AssignManager.getInstance().stopPolling();
        } catch (IllegalStateException ignored) {
        }
        try {
            DingCountManager.getInstance().setActive(false);
            DingCountManager.getInstance().stop();
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * 登出入口：停 IM 服务 + 清凭证。
     */
    public static synchronized void logout(MyApp app) {
        // The listener and push stay set up across logout. Clearing lastAccount forces the next
        // connect; without the stored credentials the next start asks for a login.
        stopServices(app);
        // Clears both the cached user and the stored wf_userId and wf_token entries.
        DailyConsentManager.getInstance().clearCachedUser();
        SettingsStore.putString(app, "wf_userId", null);
        SettingsStore.putString(app, "wf_token", null);
        lastAccount = null;
    }
}
