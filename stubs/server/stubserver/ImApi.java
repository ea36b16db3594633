/*
 * Stand-in for the IM server: connection by token, profiles, group members, read times,
 * messages (stored in memory, seeded; a recalled one's text only for who recalled it), sends,
 * played marks, and the workspace applications' signature check and auth codes. Requests are
 * JSON bodies carrying the user's token.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class ImApi {
    private final StandInServer server;

    private ImApi(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer server) {
        ImApi im = new ImApi(server);
        server.route("/im/connect", call -> {
            JsonObject me = im.me(call);
            if (me == null || !me.get("uid").getAsString().equals(call.json().get("userId").getAsString())) {
                return StandInServer.fail(-6, "token incorrect");
            }
            JsonObject data = new JsonObject();
            data.addProperty("serverTime", System.currentTimeMillis());
            return StandInServer.ok(data);
        });
        server.route("/im/user", call -> im.signedIn(call, me -> {
            JsonObject user = server.user("uid", call.json().get("uid").getAsString());
            if (user == null) {
                return StandInServer.fail(404, "no such user");
            }
            JsonObject profile = profile(user);
            JsonElement groupId = call.json().get("groupId");
            if (groupId != null && !groupId.isJsonNull()) {
                JsonObject member = im.member(groupId.getAsString(), profile.get("uid").getAsString());
                if (member != null && member.has("alias")) {
                    profile.add("groupAlias", member.get("alias"));
                }
            }
            return StandInServer.ok(profile);
        }));
        server.route("/im/users", call -> im.signedIn(call, me -> {
            JsonArray users = new JsonArray();
            for (JsonElement user : server.data.getAsJsonArray("users")) {
                users.add(profile(user.getAsJsonObject()));
            }
            return StandInServer.ok(users);
        }));
        server.route("/im/group/members", call -> im.signedIn(call, me -> {
            JsonObject group = im.group(call.json().get("groupId").getAsString());
            if (group == null) {
                return StandInServer.fail(404, "no such group");
            }
            JsonArray members = new JsonArray();
            for (JsonElement element : group.getAsJsonArray("members")) {
                JsonObject member = element.getAsJsonObject().deepCopy();
                member.add("groupId", group.get("id"));
                members.add(member);
            }
            return StandInServer.ok(members);
        }));
        server.route("/im/read-times", call -> im.signedIn(call, me -> {
            JsonObject conversation = call.json().getAsJsonObject("conversation");
            JsonElement times = server.data.getAsJsonObject("readTimes").get(readTimesKey(conversation));
            return StandInServer.ok(times == null ? new JsonObject() : times);
        }));
        server.route("/im/messages", call -> im.signedIn(call, me -> {
            JsonObject query = call.json();
            String uid = me.get("uid").getAsString();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.data.getAsJsonArray("messages")) {
                JsonObject message = im.asSeenBy(element.getAsJsonObject(), uid);
                if (message != null && contains(query.getAsJsonArray("types"), message.getAsJsonObject("conversation").get("type"))
                        && contains(query.getAsJsonArray("lines"), message.getAsJsonObject("conversation").get("line"))
                        && contains(query.getAsJsonArray("statuses"), message.get("status"))) {
                    found.add(message);
                }
            }
            found.sort(Comparator.comparingLong((JsonObject m) -> m.get("timestamp").getAsLong()).reversed());
            JsonArray result = new JsonArray();
            found.stream().limit(query.get("count").getAsInt()).forEach(result::add);
            return StandInServer.ok(result);
        }));
        server.route("/im/conversation/messages", call -> im.signedIn(call, me -> {
            JsonObject conversation = call.json().getAsJsonObject("conversation");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.data.getAsJsonArray("messages")) {
                JsonObject message = im.asSeenBy(element.getAsJsonObject(), me.get("uid").getAsString());
                if (message != null && message.getAsJsonObject("conversation").get("type").equals(conversation.get("type"))
                        && message.getAsJsonObject("conversation").get("target").equals(conversation.get("target"))) {
                    found.add(message);
                }
            }
            found.sort(Comparator.comparingLong(m -> m.get("timestamp").getAsLong()));
            JsonArray result = new JsonArray();
            found.forEach(result::add);
            return StandInServer.ok(result);
        }));
        server.route("/im/send", call -> im.signedIn(call, me -> {
            JsonArray messages = server.data.getAsJsonArray("messages");
            long id = 1;
            for (JsonElement element : messages) {
                id = Math.max(id, element.getAsJsonObject().get("messageId").getAsLong() + 1);
            }
            JsonObject message = new JsonObject();
            message.addProperty("messageId", id);
            message.addProperty("messageUid", 1_000_000 + id);
            JsonObject conversation = call.json().getAsJsonObject("conversation");
            message.add("conversation", conversation);
            message.add("sender", me.get("uid"));
            message.addProperty("timestamp", System.currentTimeMillis());
            message.addProperty("status", "Sent");
            message.add("content", call.json().get("content"));
            messages.add(message);
            // the sender has read the conversation up to their own message
            JsonObject readTimes = server.data.getAsJsonObject("readTimes");
            String key = readTimesKey(conversation);
            if (!readTimes.has(key)) {
                readTimes.add(key, new JsonObject());
            }
            readTimes.getAsJsonObject(key).add(me.get("uid").getAsString(), message.get("timestamp"));
            return StandInServer.ok(message);
        }));
        server.route("/im/played", call -> im.signedIn(call, me -> {
            long id = call.json().get("messageId").getAsLong();
            for (JsonElement element : server.data.getAsJsonArray("messages")) {
                if (element.getAsJsonObject().get("messageId").getAsLong() == id) {
                    element.getAsJsonObject().addProperty("status", "Played");
                }
            }
            return StandInServer.ok(null);
        }));
        server.route("/im/settings", call -> im.signedIn(call, me -> StandInServer.ok(server.data.get("imSettings"))));
        server.route("/im/app/config", call -> im.signedIn(call, me -> {
            JsonObject request = call.json();
            JsonObject app = im.app(request.get("appId").getAsString());
            if (app == null) {
                return StandInServer.fail(-404, "no such application");
            }
            String expected = sha256(request.get("appId").getAsString() + request.get("timestamp").getAsString()
                    + request.get("nonceStr").getAsString() + app.get("secret").getAsString());
            if (!expected.equals(request.get("signature").getAsString())) {
                return StandInServer.fail(-401, "signature mismatch");
            }
            return StandInServer.ok(null);
        }));
        server.route("/im/app/authcode", call -> im.signedIn(call, me -> {
            JsonObject app = im.app(call.json().get("appId").getAsString());
            JsonElement host = call.json().get("host");
            if (app == null || host == null || host.isJsonNull() || !contains(app.getAsJsonArray("hosts"), host)) {
                return StandInServer.fail(-403, "access refused");
            }
            String code = "ac-" + UUID.randomUUID();
            JsonObject issued = new JsonObject();
            issued.add("uid", me.get("uid"));
            issued.add("host", host);
            server.data.getAsJsonObject("authCodes").add(code, issued);
            return StandInServer.ok(new JsonPrimitive(code));
        }));
    }

    private interface SignedIn {
        Object answer(JsonObject me);
    }

    /** Runs the answer for the user whose token the request carries; -6 when it has none. */
    private Object signedIn(StandInServer.Call call, SignedIn answer) {
        JsonObject me = me(call);
        return me == null ? StandInServer.fail(-6, "token incorrect") : answer.answer(me);
    }

    private JsonObject me(StandInServer.Call call) {
        JsonElement token = call.json().get("token");
        return token == null || token.isJsonNull() ? null : server.user("token", token.getAsString());
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"uid", "name", "displayName", "portrait"}) {
            profile.add(key, user.get(key));
        }
        return profile;
    }

    private JsonObject group(String id) {
        return find(server.data.getAsJsonArray("groups"), "id", id);
    }

    private JsonObject app(String id) {
        return find(server.data.getAsJsonArray("apps"), "appId", id);
    }

    private JsonObject member(String groupId, String uid) {
        JsonObject group = group(groupId);
        return group == null ? null : find(group.getAsJsonArray("members"), "memberId", uid);
    }

    /** A conversation's entry in readTimes: "type:target". */
    private static String readTimesKey(JsonObject conversation) {
        return conversation.get("type").getAsString() + ":" + conversation.get("target").getAsString();
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The message as the user sees it, or null when it isn't theirs to see: a single chat's target
     * is the other party, a group's messages are for its members, a sender sees their own as sent.
     */
    private JsonObject asSeenBy(JsonObject stored, String uid) {
        JsonObject message = stored.deepCopy();
        JsonObject conversation = message.getAsJsonObject("conversation");
        String type = conversation.get("type").getAsString();
        String target = conversation.get("target").getAsString();
        String sender = message.get("sender").getAsString();
        if (type.equals("Single") || type.equals("SecretChat")) {
            if (!sender.equals(uid) && !target.equals(uid)) {
                return null;
            }
            if (!sender.equals(uid)) {
                conversation.addProperty("target", sender);
            }
        } else if (type.equals("Group") && member(target, uid) == null) {
            return null;
        }
        // the stored status is the receivers'; for its sender a message is sent
        if (sender.equals(uid)) {
            message.addProperty("status", "Sent");
        }
        // a recalled message's text, and taking it back to re-edit, are for the one who recalled it
        JsonObject content = message.getAsJsonObject("content");
        if (content.get("type").getAsString().equals("RecallMessageContent") && !content.get("operatorId").getAsString().equals(uid)) {
            content.remove("originalContent");
            content.addProperty("recallable", false);
        }
        return message;
    }

    private static boolean contains(JsonArray array, JsonElement value) {
        return array == null || array.size() == 0 || array.contains(value);
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
