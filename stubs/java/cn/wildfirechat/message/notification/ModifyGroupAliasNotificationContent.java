/*
 * Stand-in for the IM client SDK (not served): the notice that a member changed their own alias
 * in the group.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class ModifyGroupAliasNotificationContent extends NotificationMessageContent {
    public String operator;
    public String alias;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, operator) + "修改群昵称为：" + alias;
    }
}
