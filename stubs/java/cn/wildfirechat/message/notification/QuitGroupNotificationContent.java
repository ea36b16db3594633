/*
 * Stand-in for the IM client SDK (not served): the notice that a member left a group.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class QuitGroupNotificationContent extends NotificationMessageContent {
    public String operator;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, operator) + "退出了群组";
    }
}
