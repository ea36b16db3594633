/*
 * Stand-in for the users' profile pictures: a seeded portrait given as a path ("/app/portrait/...")
 * becomes an address on this server, which answers it with a small PNG (stubs/server/portrait.png).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

final class ProfileApi {
    private ProfileApi() {
    }

    static void register(StandInServer server) throws IOException {
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/portrait.png"));
        for (JsonElement element : server.data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("portrait").getAsString().startsWith("/")) {
                user.addProperty("portrait", server.url() + user.get("portrait").getAsString());
            }
        }
        server.route("/app/portrait/", call -> new StandInServer.Bytes("image/png", png));
    }
}
