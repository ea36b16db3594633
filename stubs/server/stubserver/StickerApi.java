/*
 * Stand-in for the app server's sticker store: each user's stickers ("my stickers"), seeded
 * under "stickers"; adding one already there is refused.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StickerApi {
    private StickerApi() {
    }

    static void register(StandInServer server) {
        server.route("/app/sticker", call -> {
            String uid = call.params.getOrDefault("userId", "");
            if (server.user("uid", uid) == null) {
                return StandInServer.fail(404, "unknown user");
            }
            JsonObject stickers = server.data.getAsJsonObject("stickers");
            if (!stickers.has(uid)) {
                stickers.add(uid, new JsonArray());
            }
            JsonArray mine = stickers.getAsJsonArray(uid);
            String url = call.params.getOrDefault("url", "");
            for (JsonElement sticker : mine) {
                if (sticker.getAsJsonObject().get("url").getAsString().equals(url)) {
                    return StandInServer.fail(409, "该表情已在我的表情中");
                }
            }
            JsonObject sticker = new JsonObject();
            sticker.addProperty("url", url);
            sticker.addProperty("width", Integer.parseInt(call.params.getOrDefault("width", "0")));
            sticker.addProperty("height", Integer.parseInt(call.params.getOrDefault("height", "0")));
            mine.add(sticker);
            return StandInServer.ok(sticker);
        });
    }
}
