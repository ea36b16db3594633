/*
 * Stand-in for the IM client SDK (not served): a voice message.
 */
package cn.wildfirechat.message;

public class VoiceMessageContent extends MessageContent {
    public String remoteUrl;

    @Override
    public String digest(ConversationInfo2 message) {
        return "[语音]";
    }
}
