/*
 * Stand-in for the IM client SDK (not served): one message of a conversation.
 */
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;

public class ConversationInfo2 {
    public long messageId;
    public long messageUid;
    public Conversation conversation;
    public String sender;
    public MessageContent content;
    public MessageDirection direction;
    public MessageStatus status;
    public long timestamp;

    public String digest() {
        return content == null ? "" : content.digest(this);
    }
}
