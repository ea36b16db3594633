/*
 * Stand-in for the IM client SDK (not served): a location message.
 */
package cn.wildfirechat.message;

public class LocationMessageContent extends MessageContent {
    public String remoteUrl;

    @Override
    public String digest(ConversationInfo2 message) {
        return "[位置]";
    }
}
