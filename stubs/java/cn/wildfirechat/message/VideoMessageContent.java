/*
 * Stand-in for the IM client SDK (not served): a video message.
 */
package cn.wildfirechat.message;

public class VideoMessageContent extends MessageContent {
    public String remoteUrl;

    @Override
    public String digest(ConversationInfo2 message) {
        return "[视频]";
    }
}
