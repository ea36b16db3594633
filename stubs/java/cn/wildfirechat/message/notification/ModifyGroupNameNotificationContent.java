/*
 * Stand-in for the IM client SDK (not served): the notice that a group was renamed.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class ModifyGroupNameNotificationContent extends NotificationMessageContent {
    public String operator;
    public String name;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, operator) + "修改群名称为：" + name;
    }
}
