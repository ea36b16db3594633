/*
 * Displays a sticker image sized from the message's width and height, capped at 150 dp per side. A
 * remote URL is loaded through Glide and remembered, so rebinding the same URL skips the reload.
 * Without a URL, the local path (or, in a secret chat, the path from ChatUtils) is loaded behind a
 * spinner. Received secret-chat stickers are marked as played once they are shown. A long-press
 * menu item adds the sticker to the user's collection and reports the outcome with a toast.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import annotation.ContextMenuItem;
import annotation.MessageContentType;
import annotation.ViewHolderMarker;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.sticker.Sticker;
import cn.brimetec.chat.kit.sticker.StickerManager;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import cn.brimetec.chat.kit.utils.ChatUtils;
import cn.wildfirechat.message.StickerMessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.RemoteChatClient;

import com.bumptech.glide.Glide;

import model.UiMessage;

/**
 * 表情聊天的 item view
 */
@ViewHolderMarker
@MessageContentType(StickerMessageContent.class)
public class StickerViewHolder extends MessageViewHolder {
    ImageView imageView;
    /**
     * The last remote URL loaded into imageView; it is set to null after a local-path load so the
     * next remote bind always loads.
     */
    private String lastImageUrl;

    public StickerViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        initViews(itemView);
    }

    private void initViews(View root) {
        imageView = root.findViewById(R.id.contentImageView);
    }

    @Override
    public String getContextMenuTitle(Context context, String tag) {
        // Supplies the label for the addSticker menu item; other tags use the base titles.
        if ("addSticker".equals(tag)) {
            return context.getString(R.string.add_to_my_sticker);
        }
        return super.getContextMenuTitle(context, tag);
    }

    @Override
    public void bindContent(UiMessage message) {
        StickerMessageContent content = (StickerMessageContent) message.message.content;
        // Each side is clamped on its own, so a 200 × 80 sticker gets 150 dp × 80 dp without
        // keeping its aspect ratio.
        imageView.getLayoutParams().width = UIUtils.dp(content.width > 150 ? 150 : content.width);
        imageView.getLayoutParams().height = UIUtils.dp(content.height > 150 ? 150 : content.height);
        if(!TextUtils.isEmpty(content.url)) {
            // A URL equal to the last one loaded means the image is already in place; returning
            // here also skips the played-marking block below.
            if(content.url.equals(lastImageUrl)) {
                return;
            }
            Glide.with(fragment)
                .load(content.url)
                .into(imageView);
            lastImageUrl = content.url;

        } else {
            // Clearing the field here means a later bind with a URL is never mistaken for a
            // repeat.
            lastImageUrl = null;
            String localPath = content.localPath;
            if (message.message.conversation.type == Conversation.ConversationType.SecretChat) {
                localPath = ChatUtils.getSecretChatPortrait(message.message);
            }
            CircularProgressDrawable placeholder = new CircularProgressDrawable(fragment.getContext());
            placeholder.setStyle(CircularProgressDrawable.DEFAULT);
            placeholder.start();
            Glide.with(fragment)
                    .load(localPath)
                    .placeholder(placeholder)
                    .into(imageView);
        }

        if(message.message.conversation.type == Conversation.ConversationType.SecretChat && message.message.direction == MessageDirection.Receive && message.message.status != MessageStatus.Played) {
            // Setting the status locally first stops later binds of this message from calling
            // markMediaMessagePlayed again.
            message.message.status = MessageStatus.Played;
            RemoteChatClient.getInstance().markMediaMessagePlayed(message.message.messageId);
        }
    }

    public void onClick(View view) {
    }

    /**
     * confirm is false, so the menu action runs without asking for confirmation.
     */
    @ContextMenuItem(tag = "addSticker", confirm = false, priority = 12)
    public void onAddSticker(View contextView, UiMessage currentMessage) {
        StickerMessageContent content = (StickerMessageContent) currentMessage.message.content;
        StickerManager.getInstance().addSticker(content, new StickerManager.AddStickerCallback() {
            @Override
            public void onSuccess(Sticker sticker) {
                // Both callbacks show a short toast through the fragment's context; on failure,
                // errorMessage is shown exactly as received.
                Toast.makeText(fragment.getContext(), R.string.add_to_my_sticker_success, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String errorMessage) {
                Toast.makeText(fragment.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
