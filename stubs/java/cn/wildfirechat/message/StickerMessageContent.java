/*
 * Stand-in for the IM client SDK (not served): a sticker message.
 */
package cn.wildfirechat.message;

public class StickerMessageContent extends MessageContent {
    public String url;
    public String localPath;
    public int width;
    public int height;

    @Override
    public String digest(ConversationInfo2 message) {
        return "[动态表情]";
    }
}
