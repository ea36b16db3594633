/*
 * Shows a recalled message as its digest, plus a re-edit link when the recall qualifies; tapping
 * the link asks the fragment to re-edit the recalled message by its id. bind stores the recall
 * content that onClick later reads, so a click acts on the most recently bound message.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import annotation.MessageContentType;
import annotation.ViewHolderMarker;
import cn.brimetec.chat.kit.ApiConfig;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.wildfirechat.message.notification.RecallMessageContent;
import cn.wildfirechat.remote.RemoteChatClient;

import model.UiMessage;

/**
 * 撤销消息ItemView
 */
@ViewHolderMarker
@MessageContentType(RecallMessageContent.class)
public class RecallViewHolder extends NotificationViewHolder {
    TextView contentView;
    TextView actionView;
    private RecallMessageContent recallContent;

    public RecallViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        initViews(itemView);
        bindListeners(itemView);
    }

    private void initViews(View root) {
        contentView = root.findViewById(R.id.notificationTextView);
        actionView = root.findViewById(R.id.reEditTextView);
    }

    private void bindListeners(View root) {
        root.findViewById(R.id.reEditTextView).setOnClickListener(this::onClick);
    }

    @Override
    public boolean isContextMenuEnabled(UiMessage msg, String contextMenuItemTitle) {
        // Recall notices offer no context menu.
        return false;
    }

    @Override
    public void bind(UiMessage message, int position) {
        super.bind(message, position);

        recallContent = (RecallMessageContent) message.message.content;
        contentView.setText(message.message.digest());

        // Subtracting serverDeltaTime from the message timestamp below shifts it onto the local
        // clock, so it can be compared with System.currentTimeMillis.
        long serverDeltaTime = RemoteChatClient.getInstance().getServerDeltaTime();
        long now = System.currentTimeMillis();

        // 撤回类型为1、可重编辑且仍在重编辑时限内的消息才显示重编辑入口
        if (recallContent.getRecallType() == 1 && recallContent.recallable && (now - (message.message.timestamp - serverDeltaTime)) < ApiConfig.recallTimeout * 1000) {
            actionView.setVisibility(View.VISIBLE);
        } else {
            actionView.setVisibility(View.GONE);
        }
    }

    public void onClick(View view) {
        // Relies on bind having run first, because recallContent is null before the first bind.
        fragment.reEditMessage(recallContent.getRecalledMessageId());
    }
}
