package cn.brimetec.chat.kit.conversation;

import model.UiMessage;

/**
 * What message cells ask of the conversation screen: its mode (normal, or selecting messages)
 * and forwarding a message.
 */
public interface MessageActionListener {
    int MODE_NORMAL = 0;
    int MODE_SELECT = 1;

    int getMode();

    void onForward(UiMessage message);
}
