/*
 * Stand-in for the IM client SDK (not served): a image message.
 */
package cn.wildfirechat.message;

public class ImageMessageContent extends MessageContent {
    public String remoteUrl;

    @Override
    public String digest(ConversationInfo2 message) {
        return "[图片]";
    }
}
