/*
 * Stand-in for the IM client SDK (not served): the notice that a group can or cannot be found
 * by search.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class ModifyGroupSearchableNotificationContent extends NotificationMessageContent {
    public String operator;
    public boolean searchable;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, operator) + (searchable ? "允许通过搜索找到本群" : "关闭了通过搜索找到本群");
    }
}
