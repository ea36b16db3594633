/*
 * Stand-in for the IM client SDK (not served): the notice left where a message was recalled.
 * recallType 1 is a recall by its own sender; recalledMessageId names the recalled message;
 * originalContent, its text, is given only to whoever recalled it (with recallable, to re-edit).
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.ConversationInfo2;
import cn.wildfirechat.remote.RemoteChatClient;

public class RecallMessageContent extends NotificationMessageContent {
    private String operatorId;
    private int recallType;
    private long recalledMessageId;
    private String originalContent;

    public int getRecallType() {
        return recallType;
    }

    public long getRecalledMessageId() {
        return recalledMessageId;
    }

    public String getOriginalContent() {
        return originalContent;
    }

    @Override
    public String formatDisplay(ConversationInfo2 message) {
        if (operatorId != null && operatorId.equals(RemoteChatClient.getInstance().getUserId())) {
            return "你撤回了一条消息";
        }
        return RemoteChatClient.getInstance().getUserDisplayName(operatorId) + "撤回了一条消息";
    }
}
