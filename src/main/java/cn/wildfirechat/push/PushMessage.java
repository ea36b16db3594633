/*
 * Builds a PushMessage from a push's JSON text, copying each known key into a public field;
 * resetBadge clears the badge count.
 */
package cn.wildfirechat.push;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One IM push: what happened (type), in which conversation, from whom, and the badge numbers.
 */
public class PushMessage {
    public int type;
    public String targetId;
    public int conversationType;
    public int line;
    public boolean hideContent;
    public String groupName;
    public String senderName;
    public String content;
    public int mentionType;
    public int unreadCount;
    public int badge;
    public long messageId;
    public long timestamp;

    /** Throws JSONException for data that is not a JSON object. */
    public static PushMessage parse(String data) throws JSONException {
        JSONObject json = new JSONObject(data);
        PushMessage message = new PushMessage();
        // Absent or non-numeric keys give 0 here and in the other optInt and optLong reads, so a
        // payload missing messageId parses with messageId 0.
        message.type = json.optInt("type");
        // An absent key gives null rather than an empty string, as it does for the other strings.
        message.targetId = json.optString("targetId", null);
        message.conversationType = json.optInt("conversationType");
        message.line = json.optInt("line");
        // hideContent is false unless the payload sets it.
        message.hideContent = json.optBoolean("hideContent");
        message.groupName = json.optString("groupName", null);
        message.senderName = json.optString("senderName", null);
        message.content = json.optString("content", null);
        message.mentionType = json.optInt("mentionType");
        message.unreadCount = json.optInt("unreadCount");
        message.badge = json.optInt("badge");
        message.messageId = json.optLong("messageId");
        message.timestamp = json.optLong("timestamp");
        return message;
    }

    public void resetBadge() {
        badge = 0;
    }
}
