/*
 * Stand-in for the IM client SDK (not served): the notice that a tag of a channel item got a new
 * value.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class ChannelTagNotificationContent extends NotificationMessageContent {
    public String tagName;
    public String tagValue;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return tagName + "更新为：" + tagValue;
    }
}
