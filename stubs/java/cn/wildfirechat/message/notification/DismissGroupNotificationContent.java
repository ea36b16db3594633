/*
 * Stand-in for the IM client SDK (not served): the notice that a group was dismissed.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class DismissGroupNotificationContent extends NotificationMessageContent {
    public String operator;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, operator) + "解散了群组";
    }
}
