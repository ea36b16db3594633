package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversation.ConversationFragment;
import model.UiMessage;

/**
 * Base of every message cell of the conversation screen. A long press offers the cell's
 * {@link annotation.ContextMenuItem} methods that isContextMenuEnabled lets through, titled by
 * getContextMenuTitle.
 */
public abstract class ConversationItemViewHolder extends RecyclerView.ViewHolder {
    protected final ConversationFragment fragment;
    protected final RecyclerView.Adapter adapter;
    /** Told of the actions on a message: the screen, a MessageActionListener. */
    protected final Object listener;
    /** The message of the last bind. */
    protected UiMessage uiMessage;

    public ConversationItemViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.adapter = adapter;
        this.listener = fragment;
    }

    public void bind(UiMessage message, int position) {
        this.uiMessage = message;
    }

    public boolean isContextMenuEnabled(UiMessage message, String tag) {
        return true;
    }

    public String getContextMenuTitle(Context context, String tag) {
        return tag;
    }

    public String getContextMenuDescription(Context context, String tag) {
        return null;
    }

    public int getContextMenuIcon(Context context, String tag) {
        return 0;
    }
}
