package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversation.ConversationFragment;

/**
 * Base of the cells of notices: lines shown in the conversation instead of a message bubble.
 */
public abstract class NotificationViewHolder extends ConversationItemViewHolder {

    public NotificationViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }
}
