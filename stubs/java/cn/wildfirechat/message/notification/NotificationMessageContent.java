/*
 * Stand-in for the IM client SDK (not served): a notice shown in the conversation instead of a
 * message bubble; its text is formatDisplay.
 */
package cn.wildfirechat.message.notification;

import java.util.List;

import cn.wildfirechat.message.ConversationInfo2;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.RemoteChatClient;

public abstract class NotificationMessageContent extends MessageContent {
    /** Whether the notice stands for something its sender may still take back (re-edit). */
    public boolean recallable;

    public abstract String formatDisplay(ConversationInfo2 message);

    @Override
    public String digest(ConversationInfo2 message) {
        return formatDisplay(message);
    }

    /**
     * A user as a notice names them: "你" for the signed-in user, else their name (in a group,
     * their alias there).
     */
    protected static String nameOf(ConversationInfo2 message, String uid) {
        RemoteChatClient client = RemoteChatClient.getInstance();
        if (uid.equals(client.getUserId())) {
            return "你";
        }
        String name = message.conversation.type == Conversation.ConversationType.Group
                ? client.getGroupMemberDisplayName(message.conversation.target, uid) : client.getUserDisplayName(uid);
        return name == null || name.isEmpty() ? uid : name;
    }

    protected static String namesOf(ConversationInfo2 message, List<String> uids) {
        StringBuilder names = new StringBuilder();
        for (String uid : uids) {
            names.append(names.length() == 0 ? "" : "、").append(nameOf(message, uid));
        }
        return names.toString();
    }
}
