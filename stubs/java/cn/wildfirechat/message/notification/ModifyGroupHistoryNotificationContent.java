/*
 * Stand-in for the IM client SDK (not served): the notice that new members may or may not read
 * earlier messages.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class ModifyGroupHistoryNotificationContent extends NotificationMessageContent {
    public String operator;
    public boolean visible;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, operator) + (visible ? "允许新成员查看历史消息" : "关闭了新成员查看历史消息");
    }
}
