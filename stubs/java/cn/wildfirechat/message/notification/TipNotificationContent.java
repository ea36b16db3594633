/*
 * Stand-in for the IM client SDK (not served): a plain tip line in a conversation.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class TipNotificationContent extends NotificationMessageContent {
    public String tip;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return tip;
    }
}
