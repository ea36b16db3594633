/*
 * Stand-in for the IM client SDK (not served): the notice that the whole group was muted or
 * unmuted.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class ModifyGroupMuteNotificationContent extends NotificationMessageContent {
    public String operator;
    public boolean muted;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, operator) + (muted ? "开启了全员禁言" : "关闭了全员禁言");
    }
}
