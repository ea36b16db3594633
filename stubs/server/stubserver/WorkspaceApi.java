/*
 * Stand-in for the workspace server's home page, the page the workspace tab and the to-do screen
 * show. Like the workspace server, it holds its application's secret (seed "apps") and signs the
 * page's config for the IM server: sha256(appId + timestamp + nonceStr + secret). The page's script
 * calls the app's bridge: config, then, once ready, getAuthCode.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class WorkspaceApi {
    private static final String APP_ID = "workspace";
    private static final String PAGE = """
            <!DOCTYPE html>
            <html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
            <title>工作台</title></head>
            <body>
            <h1>工作台</h1>
            <p id="status">正在连接…</p>
            <script>
            var config = {config};
            var calls = 0;
            function bridge(method, data, callback) {
              var arg = {data: data};
              if (callback) { arg.callback = '_cb' + (++calls); window[arg.callback] = callback; }
              return window._dsbridge.call(method, JSON.stringify(arg));
            }
            function show(text) { document.getElementById('status').textContent = text; }
            function ready() {
              bridge('getAuthCode', {appId: config.appId, appType: config.appType}, function (result) {
                show(result.code === 0 ? '已登录' : '授权失败：' + result.code);
              });
            }
            function error(code) { show('授权失败：' + code); }
            bridge('config', config);
            </script>
            </body></html>
            """;

    private WorkspaceApi() {
    }

    static void register(StandInServer server) {
        server.route("/workspace/home", call -> {
            String secret = null;
            for (JsonElement app : server.data.getAsJsonArray("apps")) {
                if (app.getAsJsonObject().get("appId").getAsString().equals(APP_ID)) {
                    secret = app.getAsJsonObject().get("secret").getAsString();
                }
            }
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String nonceStr = UUID.randomUUID().toString();
            JsonObject config = new JsonObject();
            config.addProperty("appId", APP_ID);
            config.addProperty("appType", 0);
            config.addProperty("timestamp", Long.parseLong(timestamp));
            config.addProperty("nonceStr", nonceStr);
            config.addProperty("signature", ImApi.sha256(APP_ID + timestamp + nonceStr + secret));
            return new StandInServer.Page(PAGE.replace("{config}", config.toString()));
        });
    }
}
