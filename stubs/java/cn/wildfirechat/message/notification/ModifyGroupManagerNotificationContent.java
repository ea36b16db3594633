/*
 * Stand-in for the IM client SDK (not served): the notice that members were made managers or no
 * longer are.
 */
package cn.wildfirechat.message.notification;

import java.util.List;

import cn.wildfirechat.message.ConversationInfo2;

public class ModifyGroupManagerNotificationContent extends NotificationMessageContent {
    public String operator;
    public boolean appointed;
    public List<String> memberIds;

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        return nameOf(message, operator) + (appointed ? "设置管理员：" : "取消管理员：") + namesOf(message, memberIds);
    }
}
