/*
 * Stand-in for the IM client SDK (not served): the notice that who may bring members into a
 * group changed: joinType 0 anyone, 1 members, 2 managers only.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class ModifyGroupJoinTypeNotificationContent extends NotificationMessageContent {
    public String operator;
    public int joinType;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        String[] rules = {"任何人可加入", "仅群成员可邀请", "仅管理员可邀请"};
        return nameOf(message, operator) + "将加群方式设置为" + rules[joinType];
    }
}
