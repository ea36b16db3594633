/*
 * Stand-in for the IM client SDK (not served): the notice that a group was created.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class CreateGroupNotificationContent extends NotificationMessageContent {
    public String creator;
    public String groupName;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, creator) + "创建了群组 " + groupName;
    }
}
