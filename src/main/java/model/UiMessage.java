package model;

import java.util.List;

import cn.wildfirechat.message.ConversationInfo2;

/**
 * One row of the conversation screen: a message, or (children set) consecutive messages that
 * share one text from several senders, shown once with that text as title.
 */
public class UiMessage {
    public ConversationInfo2 message;
    public String title;
    public List<UiMessage> children;

    public UiMessage(ConversationInfo2 message) {
        this.message = message;
    }
}
