/*
 * Stand-in for the IM client SDK (not served): the notice that a channel was renamed.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class ModifyChannelNotificationContent extends NotificationMessageContent {
    public String operator;
    public String channelName;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, operator) + "修改频道名称为：" + channelName;
    }
}
