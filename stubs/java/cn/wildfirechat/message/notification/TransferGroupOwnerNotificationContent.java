/*
 * Stand-in for the IM client SDK (not served): the notice that a group got a new owner.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class TransferGroupOwnerNotificationContent extends NotificationMessageContent {
    public String operator;
    public String newOwner;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, operator) + "把群组转让给了" + nameOf(message, newOwner);
    }
}
