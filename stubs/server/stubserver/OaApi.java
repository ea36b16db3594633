/*
 * Stand-in for the OA server's DING part: each IM user's OA account (OA user id and access token,
 * seeded under "oa" -> "users"; an unknown id is refused) and sending a DING, which needs an OA
 * access token as its Bearer credential and a known channel, and is kept under "oa" -> "dings".
 * Requests are JSON bodies keyed by the client's field names: {"a": IM user id} for the account,
 * "a".."l" for a DING (a channel, d sender, e OA receivers, f IM receivers, k sender name,
 * l preview).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

final class OaApi {
    private static final List<String> CHANNELS = Arrays.asList("PHONE", "IN_APP");

    private OaApi() {
    }

    static void register(StandInServer server) {
        server.route("/oa/user", call -> {
            JsonElement uid = call.json().get("a");
            JsonElement user = uid == null || uid.isJsonNull() ? null : users(server).get(uid.getAsString());
            return user == null ? StandInServer.fail(404, "未找到OA用户") : StandInServer.ok(user);
        });
        server.route("/oa/ding", call -> {
            JsonObject sender = null;
            for (String uid : users(server).keySet()) {
                JsonObject user = users(server).getAsJsonObject(uid);
                if (user.has("accessToken") && ("Bearer " + user.get("accessToken").getAsString()).equals(call.authorization)) {
                    sender = user;
                }
            }
            if (sender == null) {
                return StandInServer.fail(401, "OA登录凭证无效");
            }
            JsonObject ding = call.json();
            JsonElement channel = ding.get("a");
            if (channel == null || channel.isJsonNull() || !CHANNELS.contains(channel.getAsString())) {
                return StandInServer.fail(400, "不支持的提醒方式");
            }
            ding.add("oaSender", sender.get("userId"));
            server.data.getAsJsonObject("oa").getAsJsonArray("dings").add(ding);
            return StandInServer.ok(null);
        });
    }

    private static JsonObject users(StandInServer server) {
        return server.data.getAsJsonObject("oa").getAsJsonObject("users");
    }
}
