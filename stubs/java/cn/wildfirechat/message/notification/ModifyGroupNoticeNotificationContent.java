/*
 * Stand-in for the IM client SDK (not served): the notice that a group's announcement changed.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class ModifyGroupNoticeNotificationContent extends NotificationMessageContent {
    public String operator;
    public String notice;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, operator) + "修改群公告为：" + notice;
    }
}
