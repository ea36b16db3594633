/*
 * Stand-in for the IM client SDK (not served): several messages forwarded as one record.
 */
package cn.wildfirechat.message;

public class CompositeMessageContent extends MessageContent {
    public String title;

    @Override
    public String digest(ConversationInfo2 message) {
        return "[聊天记录]" + (title == null ? "" : title);
    }
}
