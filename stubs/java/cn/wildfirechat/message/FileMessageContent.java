/*
 * Stand-in for the IM client SDK (not served): a file message.
 */
package cn.wildfirechat.message;

public class FileMessageContent extends MessageContent {
    private String name;
    public String remoteUrl;
    public int size;

    public String getName() {
        return name;
    }

    @Override
    public String digest(ConversationInfo2 message) {
        return "[文件]" + (name == null ? "" : name);
    }
}
