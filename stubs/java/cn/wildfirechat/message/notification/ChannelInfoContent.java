/*
 * Stand-in for the IM client SDK (not served): a channel's card: title, subtitle, description,
 * tags (name, value, colour) and an action (text, URL, icon).
 */
package cn.wildfirechat.message.notification;

import java.util.List;

import cn.wildfirechat.message.ConversationInfo2;

public class ChannelInfoContent extends NotificationMessageContent {
    public static class TagInfo {
        public String name;
        public String value;
        public String color;
    }

    public String title;
    public String subtitle;
    public String description;
    public String actionText;
    public String actionUrl;
    public String iconUrl;
    public List<TagInfo> tags;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return "[频道消息]" + title;
    }
}
