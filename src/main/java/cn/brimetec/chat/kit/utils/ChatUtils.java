package cn.brimetec.chat.kit.utils;

import cn.wildfirechat.message.ConversationInfo2;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.RemoteChatClient;

/**
 * Small helpers of the chat screens.
 */
public final class ChatUtils {
    private ChatUtils() {
    }

    /** The portrait that stands for a secret chat's message: its other party's. */
    public static String getSecretChatPortrait(ConversationInfo2 message) {
        UserInfo user = RemoteChatClient.getInstance().getUserInfo(message.conversation.target, false);
        return user == null ? null : user.portrait;
    }
}
