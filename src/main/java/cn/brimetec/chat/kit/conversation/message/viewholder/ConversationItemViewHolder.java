package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import annotation.ContextMenuItem;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.ding.DingManager;
import model.UiMessage;

/**
 * Base of every message cell of the conversation screen. A long press offers the cell's
 * {@link annotation.ContextMenuItem} methods that isContextMenuEnabled lets through, titled by
 * getContextMenuTitle.
 */
public abstract class ConversationItemViewHolder extends RecyclerView.ViewHolder {
    /** The DING item, which MessageAdapter offers on one message of a group. */
    public static final String TAG_DING = "ding";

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
        return TAG_DING.equals(tag) ? context.getString(R.string.ding) : tag;
    }

    public String getContextMenuDescription(Context context, String tag) {
        return null;
    }

    public int getContextMenuIcon(Context context, String tag) {
        return 0;
    }

    /** Opens the DING create screen for the message with the group members who haven't read it. */
    @ContextMenuItem(tag = TAG_DING, priority = 20)
    public void onDing(View itemView, UiMessage message) {
        DingManager.queryUnreadMembers(message.message, new DingManager.MemberListCallback() {
            @Override
            public void onSuccess(List<String> memberIds) {
                if (fragment.isAdded()) {
                    DingManager.openCreateDing(fragment.getContext(), message.message, memberIds);
                }
            }

            @Override
            public void onError(int errorCode) {
                if (fragment.isAdded()) {
                    Toast.makeText(fragment.getContext(), R.string.ding_members_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
