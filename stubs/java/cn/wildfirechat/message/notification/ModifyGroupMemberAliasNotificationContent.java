/*
 * Stand-in for the IM client SDK (not served): the notice that a member's alias in the group was
 * changed by someone.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class ModifyGroupMemberAliasNotificationContent extends NotificationMessageContent {
    public String operator;
    public String memberId;
    public String alias;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, operator) + "修改" + nameOf(message, memberId) + "的群昵称为：" + alias;
    }
}
