/*
 * Stand-in for the IM client SDK (not served): the notice that members were muted or unmuted.
 */
package cn.wildfirechat.message.notification;

import java.util.List;

import cn.wildfirechat.message.ConversationInfo2;

public class GroupMemberGagNotificationContent extends NotificationMessageContent {
    public String operator;
    public boolean gagged;
    public List<String> memberIds;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, operator) + (gagged ? "禁言了" : "取消了禁言：") + namesOf(message, memberIds);
    }
}
