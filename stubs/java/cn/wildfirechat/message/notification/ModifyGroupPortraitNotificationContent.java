/*
 * Stand-in for the IM client SDK (not served): the notice that a group's portrait changed.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class ModifyGroupPortraitNotificationContent extends NotificationMessageContent {
    public String operator;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, operator) + "更新了群头像";
    }
}
