/*
 * Stand-in for the app server's daily announcement: the probe (how many announcements are active,
 * or pending, and the current revision), the revision check, the consent page, and PC-client
 * login sessions (read, confirm for a user, cancel).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ConsentApi {
    private ConsentApi() {
    }

    static void register(StandInServer server) {
        server.route("/app/announcement/probe", call -> {
            if (server.user("uid", call.params.getOrDefault("wildfireChatUserId", "")) == null) {
                return StandInServer.fail(404, "未知用户");
            }
            JsonObject announcement = server.data.getAsJsonObject("announcement");
            JsonObject data = new JsonObject();
            data.add(announcement.get("pending").getAsBoolean() ? "pendingCount" : "activeCount", announcement.get("count"));
            data.add("revision", announcement.get("revision"));
            return StandInServer.ok(data);
        });
        server.route("/app/announcement/revision", call -> {
            JsonObject data = new JsonObject();
            data.add("revision", server.data.getAsJsonObject("announcement").get("revision"));
            return StandInServer.ok(data);
        });
        server.route("/app/announcement/consent", call -> {
            String revision = server.data.getAsJsonObject("announcement").get("revision").getAsString();
            return new StandInServer.Page("<html><head><meta charset=\"utf-8\"><title>今日公告</title></head><body>"
                    + "<h3>今日公告</h3><p>请阅读并确认今日公告（版本 " + revision + "）。</p>"
                    + "<button onclick=\"_dsbridge.call('dailyConsentComplete', JSON.stringify({data: {revision: '" + revision + "'}}))\">我已阅读并同意</button>"
                    + "<button onclick=\"_dsbridge.call('dailyConsentRejected', JSON.stringify({}))\">不同意</button></body></html>");
        });
        server.route("/app/pc-session/get", call -> {
            JsonObject session = session(server, call);
            if (session == null) {
                return StandInServer.fail(404, "会话不存在");
            }
            JsonObject data = new JsonObject();
            data.add("status", session.get("status"));
            return StandInServer.ok(data);
        });
        server.route("/app/pc-session/confirm", call -> {
            JsonObject session = session(server, call);
            if (session == null || session.get("status").getAsInt() != 1) {
                return StandInServer.fail(404, "会话已失效");
            }
            session.addProperty("status", 2);
            session.addProperty("userId", call.params.get("userId"));
            return StandInServer.ok(null);
        });
        server.route("/app/pc-session/cancel", call -> {
            JsonObject session = session(server, call);
            if (session == null) {
                return StandInServer.fail(404, "会话不存在");
            }
            session.addProperty("status", 3);
            return StandInServer.ok(null);
        });
    }

    private static JsonObject session(StandInServer server, StandInServer.Call call) {
        JsonElement session = server.data.getAsJsonObject("pcSessions").get(call.params.getOrDefault("token", ""));
        return session == null ? null : session.getAsJsonObject();
    }
}
