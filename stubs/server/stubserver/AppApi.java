/*
 * Stand-in for the app server: password login and the assign (pending customer messages) count.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AppApi {
    private AppApi() {
    }

    static void register(StandInServer server) {
        server.route("/app/login", call -> {
            JsonObject user = server.user("account", call.params.getOrDefault("account", ""));
            if (user == null || !user.get("password").getAsString().equals(call.params.get("password"))) {
                return StandInServer.fail(401, "账号或密码错误");
            }
            JsonObject data = new JsonObject();
            data.add("userId", user.get("uid"));
            data.add("token", user.get("token"));
            return StandInServer.ok(data);
        });
        server.route("/app/assign/count", call -> {
            JsonElement count = server.data.getAsJsonObject("assignCounts").get(call.params.getOrDefault("wildfireChatUserId", ""));
            return count == null ? StandInServer.fail(404, "unknown user") : StandInServer.ok(count);
        });
    }
}
