/*
 * Stand-in for the app server's mail service: each user's mailbox, seeded under "mailboxes" (its
 * web address and unread count); a user with none is refused with a message.
 */
package stubserver;

import com.google.gson.JsonObject;

final class EmailApi {
    private EmailApi() {
    }

    static void register(StandInServer server) {
        for (String field : new String[]{"unread", "address"}) {
            server.route("/app/email/" + field, call -> {
                JsonObject mailbox = mailbox(server, call);
                return mailbox == null ? StandInServer.fail(404, "该账号未开通邮箱") : StandInServer.ok(mailbox.get(field));
            });
        }
    }

    private static JsonObject mailbox(StandInServer server, StandInServer.Call call) {
        return server.data.getAsJsonObject("mailboxes").getAsJsonObject(call.params.getOrDefault("userId", ""));
    }
}
