/*
 * Displays group, channel, conference and tip notifications, plus text and composite messages, in
 * a single text view. The MessageContentType annotation lists the content types routed to this
 * holder. bind runs the base NotificationViewHolder bind and then fills the text view.
 * Notification contents supply their own formatted sentence, other contents fall back to their
 * digest, and any failure shows a not-supported string. bindNotificationText is protected so that
 * subclasses sharing this layout can reuse the same text logic.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import annotation.MessageContentType;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.wildfirechat.message.CompositeMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.notification.AddGroupMemberNotificationContent;
import cn.wildfirechat.message.notification.ChannelNotificationContent;
import cn.wildfirechat.message.notification.ChannelTagNotificationContent;
import cn.wildfirechat.message.notification.ConferenceNotificationContent;
import cn.wildfirechat.message.notification.CreateGroupNotificationContent;
import cn.wildfirechat.message.notification.DismissGroupNotificationContent;
import cn.wildfirechat.message.notification.GroupMemberGagNotificationContent;
import cn.wildfirechat.message.notification.KickoutGroupMemberNotificationContent;
import cn.wildfirechat.message.notification.ModifyChannelNotificationContent;
import cn.wildfirechat.message.notification.ModifyGroupAliasNotificationContent;
import cn.wildfirechat.message.notification.ModifyGroupExtraNotificationContent;
import cn.wildfirechat.message.notification.ModifyGroupHistoryNotificationContent;
import cn.wildfirechat.message.notification.ModifyGroupJoinTypeNotificationContent;
import cn.wildfirechat.message.notification.ModifyGroupManagerNotificationContent;
import cn.wildfirechat.message.notification.ModifyGroupMemberAliasNotificationContent;
import cn.wildfirechat.message.notification.ModifyGroupMuteNotificationContent;
import cn.wildfirechat.message.notification.ModifyGroupNameNotificationContent;
import cn.wildfirechat.message.notification.ModifyGroupNoticeNotificationContent;
import cn.wildfirechat.message.notification.ModifyGroupPortraitNotificationContent;
import cn.wildfirechat.message.notification.ModifyGroupPrivateChatNotificationContent;
import cn.wildfirechat.message.notification.ModifyGroupSearchableNotificationContent;
import cn.wildfirechat.message.notification.NotificationMessageContent;
import cn.wildfirechat.message.notification.QuitGroupNotificationContent;
import cn.wildfirechat.message.notification.TipNotificationContent;
import cn.wildfirechat.message.notification.TransferGroupOwnerNotificationContent;

import model.UiMessage;

/**
 * 纯文本消息的显示布局
 * 比如创建群显示的
 */
@MessageContentType({CreateGroupNotificationContent.class, AddGroupMemberNotificationContent.class, KickoutGroupMemberNotificationContent.class,
    QuitGroupNotificationContent.class, DismissGroupNotificationContent.class, DismissGroupNotificationContent.class, ModifyGroupNameNotificationContent.class,
    ModifyGroupPortraitNotificationContent.class, ModifyGroupAliasNotificationContent.class, ModifyGroupMemberAliasNotificationContent.class,
    TransferGroupOwnerNotificationContent.class, ModifyGroupExtraNotificationContent.class, ModifyGroupNoticeNotificationContent.class,
    ModifyGroupJoinTypeNotificationContent.class, ModifyGroupMuteNotificationContent.class, ModifyGroupPrivateChatNotificationContent.class,
    ModifyGroupSearchableNotificationContent.class, ModifyGroupHistoryNotificationContent.class, GroupMemberGagNotificationContent.class, ModifyGroupManagerNotificationContent.class, ModifyChannelNotificationContent.class, ChannelNotificationContent.class, ChannelTagNotificationContent.class, ConferenceNotificationContent.class, TextMessageContent.class, TipNotificationContent.class, CompositeMessageContent.class})
public class PlainNotificationViewHolder extends NotificationViewHolder {
    // Renders each listed content type as a single line of text (formatDisplay, or digest).
    TextView contentView;

    // The text view is looked up once here; each bind only sets its text.
    public PlainNotificationViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        initViews(itemView);
    }

    private void initViews(View root) {
        contentView = root.findViewById(R.id.notificationTextView);
    }

    @Override
    public boolean isContextMenuEnabled(UiMessage msg, String contextMenuItemTitle) {
        // The long-press context menu is enabled for these items, unlike for the channel info and
        // recall holders.
        return true;
    }

    @Override
    public void bind(UiMessage message, int position) {
        // The base bind runs first, so the shared notification setup is done before the text is
        // set.
        super.bind(message, position);
        bindNotificationText(message);
    }

    protected void bindNotificationText(UiMessage message) {
        String content;
        // A notification shows formatDisplay, other content its digest. Either may throw; that
        // lands in the catch and shows the not-supported string rather than breaking the bind.
        try {
            // The type check runs on every bind, so one recycled holder can show both kinds of
            // content over its lifetime.
            if (message.message.content instanceof NotificationMessageContent) {
                content = ((NotificationMessageContent) message.message.content).formatDisplay(message.message);
            } else {
                content = message.message.content.digest(message.message);
            }
        } catch (Exception e) {
            // The stack trace is only printed; the error is not reported anywhere else.
            e.printStackTrace();
            content = fragment.getString(R.string.not_support_message);
        }

        // The text is set on every path, so a recycled holder never keeps earlier text.
        contentView.setText(content);
    }
}
