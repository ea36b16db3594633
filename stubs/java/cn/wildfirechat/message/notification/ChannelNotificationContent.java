/*
 * Stand-in for the IM client SDK (not served): the notice that someone followed (subscribed) or
 * left a channel.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class ChannelNotificationContent extends NotificationMessageContent {
    public String operator;
    public String channelName;
    public boolean subscribed;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, operator) + (subscribed ? "关注了频道 " : "取消关注了频道 ") + channelName;
    }
}
