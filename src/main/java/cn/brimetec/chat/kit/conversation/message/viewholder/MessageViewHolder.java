package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversation.ConversationFragment;
import model.UiMessage;

/**
 * Base of the cells of ordinary messages: each bind shows the message's content.
 */
public abstract class MessageViewHolder extends ConversationItemViewHolder {

    public MessageViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void bind(UiMessage message, int position) {
        super.bind(message, position);
        bindContent(message);
    }

    public abstract void bindContent(UiMessage message);
}
