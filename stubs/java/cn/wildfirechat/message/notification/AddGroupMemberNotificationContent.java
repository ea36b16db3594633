/*
 * Stand-in for the IM client SDK (not served): the notice that members joined a group, invited
 * or by themselves.
 */
package cn.wildfirechat.message.notification;

import java.util.List;

import cn.wildfirechat.message.ConversationInfo2;

public class AddGroupMemberNotificationContent extends NotificationMessageContent {
    public String invitor;
    public List<String> invitees;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        if (invitees != null && invitees.size() == 1 && invitees.get(0).equals(invitor)) {
            return nameOf(message, invitor) + "加入了群组";
        }
        return nameOf(message, invitor) + "邀请" + namesOf(message, invitees) + "加入了群组";
    }
}
