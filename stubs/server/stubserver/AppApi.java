/*
 * Stand-in for the app server's account part: password login and the agreement pages.
 */
package stubserver;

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
    }
}
