/*
 * Stand-in for the IM client SDK (not served): the notice that a group's extra information changed.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class ModifyGroupExtraNotificationContent extends NotificationMessageContent {
    public String operator;
    public String groupExtra;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, operator) + "修改群附加信息为：" + groupExtra;
    }
}
