/*
 * Stand-in for the IM client SDK (not served): the notice that members were removed from a group.
 */
package cn.wildfirechat.message.notification;

import java.util.List;

import cn.wildfirechat.message.ConversationInfo2;

public class KickoutGroupMemberNotificationContent extends NotificationMessageContent {
    public String operator;
    public List<String> kickedMembers;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, operator) + "把" + namesOf(message, kickedMembers) + "移出了群组";
    }
}
