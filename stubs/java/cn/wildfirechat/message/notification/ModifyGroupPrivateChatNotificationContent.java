/*
 * Stand-in for the IM client SDK (not served): the notice that private chats between members
 * were allowed or forbidden.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class ModifyGroupPrivateChatNotificationContent extends NotificationMessageContent {
    public String operator;
    public boolean allowed;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, operator) + (allowed ? "开启了成员私聊" : "关闭了成员私聊");
    }
}
