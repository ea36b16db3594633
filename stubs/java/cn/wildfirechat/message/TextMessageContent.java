/*
 * Stand-in for the IM client SDK (not served): a text message.
 */
package cn.wildfirechat.message;

public class TextMessageContent extends MessageContent {
    private String content;

    public TextMessageContent() {
    }

    public TextMessageContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String digest(ConversationInfo2 message) {
        return content;
    }
}
