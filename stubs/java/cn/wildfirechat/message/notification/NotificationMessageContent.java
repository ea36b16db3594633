/*
 * Stand-in for the IM client SDK (not served): a notice shown in the conversation instead of a
 * message bubble; its text is formatDisplay.
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;
import cn.wildfirechat.message.MessageContent;

public abstract class NotificationMessageContent extends MessageContent {
    /** Whether the notice stands for something its sender may still take back (re-edit). */
    public boolean recallable;

    public abstract String formatDisplay(ConversationInfo2 message);

    @Override
    public String digest(ConversationInfo2 message) {
        return formatDisplay(message);
    }
}
