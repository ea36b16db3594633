/*
 * Stand-in for the IM client SDK (not served): the notice that a conference started or ended.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;

public class ConferenceNotificationContent extends NotificationMessageContent {
    public String host;
    public String title;
    public boolean ended;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return ended ? "会议已结束：" + title : nameOf(message, host) + "发起了会议：" + title;
    }
}
