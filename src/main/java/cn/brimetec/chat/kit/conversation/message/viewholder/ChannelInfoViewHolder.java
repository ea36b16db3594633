/*
 * Renders a channel info card with a title, an optional subtitle and description, a colored status
 * badge, a row of all tags, and an action strip with an icon and a label. bind fills each part and
 * hides the empty ones, so a recycled holder never keeps text from a previous message. The badge
 * comes from the first tag whose name contains the status keyword. It is colored from that tag, or
 * a default blue if the tag gives none. Tapping the card body opens actionUrl in the in-app web
 * view; with no URL the tap does nothing.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import annotation.MessageContentType;
import annotation.ViewHolderMarker;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.utils.ChatUtils;
import cn.brimetec.chat.kit.widget.StatusTagView;
import cn.wildfirechat.message.notification.ChannelInfoContent;
import cn.wildfirechat.model.Conversation;

import com.bumptech.glide.Glide;

import model.UiMessage;

@ViewHolderMarker
@MessageContentType(ChannelInfoContent.class)
public class ChannelInfoViewHolder extends NotificationViewHolder {
    TextView titleView;
    TextView tagView;
    TextView subtitleView;
    TextView descriptionView;
    LinearLayout tagContainer;
    LinearLayout actionContainer;

    ImageView iconView;
    TextView actionText;


    public ChannelInfoViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        initViews(itemView);
        bindListeners(itemView);
    }

    private void initViews(View root) {
        titleView = root.findViewById(R.id.titleTextView);
        tagView = root.findViewById(R.id.tagTextView);
        // Caps the badge at 110 dp so a long status value cannot crowd the title; dpToPx rounds to
        // whole pixels.
        tagView.setMaxWidth(dpToPx(110f));
        subtitleView = root.findViewById(R.id.subtitleTextView);
        descriptionView = root.findViewById(R.id.descriptionTextView);
        tagContainer = root.findViewById(R.id.tagContainer);
        actionContainer = root.findViewById(R.id.actionContainer);
        iconView = root.findViewById(R.id.iconImageView);
        actionText = root.findViewById(R.id.actionTextView);
    }

    private void bindListeners(View root) {
        // Only the body container is clickable, and the listener reads the holder's current
        // message at tap time, so it stays correct across rebinds.
        root.findViewById(R.id.bodyContainer).setOnClickListener(this::onClick);
    }

    private void bindTag(ChannelInfoContent content) {
        ChannelInfoContent.TagInfo statusTag = findStatusItem(content);
        // The badge is hidden when no tag qualifies, so a recycled holder does not keep showing
        // the previous message's badge.
        if (statusTag == null || TextUtils.isEmpty(statusTag.value)) {
            tagView.setVisibility(View.GONE);
            return;
        }

        // A missing or unparsable color falls back to #1677FF, and the resulting color is used for
        // both the text and the background tint.
        int color = parseColorOr(statusTag.color, Color.parseColor("#1677FF"));
        tagView.setVisibility(View.VISIBLE);
        tagView.setText(statusTag.value);
        tagView.setTextColor(color);
        tagView.setBackground(createBadgeBackground(color));
    }

    private GradientDrawable createBadgeBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        // Keeps the RGB of the badge color and replaces its alpha with 0x1C (28 of 255), giving a
        // pale tint of the text color; for example 0xFF1677FF becomes 0x1C1677FF.
        drawable.setColor((color & 0x00FFFFFF) | 0x1C000000);
        drawable.setCornerRadius(dpToPx(12));
        return drawable;
    }

    private int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 12 dp at density 2.75 is 33.0,
        // plus 0.5 is 33.5, which truncates to 33 px.
        return (int) (dp * fragment.getResources().getDisplayMetrics().density + 0.5f);
    }

    private ChannelInfoContent.TagInfo findStatusItem(ChannelInfoContent content) {
        if (content.tags == null) {
            return null;
        }
        for (ChannelInfoContent.TagInfo item : content.tags) {
            // Entries with a null item, an empty name or an empty value are skipped, so the badge
            // never shows a blank value.
            if (item == null || TextUtils.isEmpty(item.name) || TextUtils.isEmpty(item.value)) {
                continue;
            }
            // The first match wins, and later tags with the same keyword are ignored.
            if (item.name.contains("状态")) {
                return item;
            }
        }
        return null;
    }

    private int parseColorOr(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(color);
        } catch (Exception ignored) {
            return defaultColor;
        }
    }

    @Override
    public boolean isContextMenuEnabled(UiMessage msg, String contextMenuItemTitle) {
        // The card offers no long-press context menu.
        return false;
    }

    @Override
    public void bind(UiMessage uiMessage, int position) {
        super.bind(uiMessage, position);

        // The cast relies on the MessageContentType annotation routing only ChannelInfoContent
        // messages to this holder.
        ChannelInfoContent content = (ChannelInfoContent) uiMessage.message.content;
        titleView.setText(content.title);

        bindTag(content);

        if (TextUtils.isEmpty(content.subtitle)) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(content.subtitle);
        }

        if (TextUtils.isEmpty(content.description)) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(content.description);
        }

        // The action strip appears when either a label or a URL is present; a label with no URL is
        // shown, but tapping it does nothing.
        boolean hasAction = !TextUtils.isEmpty(content.actionText) || !TextUtils.isEmpty(content.actionUrl);
        actionContainer.setVisibility(hasAction ? View.VISIBLE : View.GONE);
        if (hasAction) {
            iconView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(content.iconUrl)) {
                String portrait = content.iconUrl;
                // In a secret chat the icon is loaded from the path
                // ChatUtils.getSecretChatPortrait returns for the message, instead of from
                // iconUrl.
                if (uiMessage.message.conversation.type == Conversation.ConversationType.SecretChat) {
                    portrait = ChatUtils.getSecretChatPortrait(uiMessage.message);
                }
                // A spinning progress drawable stands in until Glide delivers the image.
                CircularProgressDrawable placeholder = new CircularProgressDrawable(fragment.getContext());
                placeholder.setStyle(CircularProgressDrawable.DEFAULT);
                placeholder.start();
                Glide.with(fragment).load(portrait)
                        .placeholder(placeholder)
                        .into(iconView);

            } else {
                // Without an iconUrl the default channel icon is set, which replaces any image
                // left by an earlier bind.
                iconView.setImageResource(R.mipmap.ic_default_group_channel);
            }
            if (!TextUtils.isEmpty(content.actionText)) {
                actionText.setText(content.actionText);
            } else {
                actionText.setText(fragment.getString(R.string.view_detail));
            }
        }

        // The tag row is cleared and rebuilt on every bind, with one StatusTagView per tag,
        // including the tag shown as the badge; without removeAllViews, tags from earlier binds
        // would pile up.
        if (content.tags != null && content.tags.size() > 0) {
            tagContainer.removeAllViews();
            tagContainer.setVisibility(View.VISIBLE);

            for (ChannelInfoContent.TagInfo tag : content.tags) {
                // This local tagView is a new row item, separate from the badge field of the same
                // name.
                StatusTagView tagView = new StatusTagView(fragment.getContext());
                tagView.setTitle(tag.name);
                tagView.setValueAndColor(tag.value, tag.color);
                tagContainer.addView(tagView);
            }
        } else {
            tagContainer.removeAllViews();
            tagContainer.setVisibility(View.GONE);
        }
    }

    public void onClick(View view) {
        ChannelInfoContent content = (ChannelInfoContent) uiMessage.message.content;
        if (TextUtils.isEmpty(content.actionUrl)) {
            return;
        }
        // The web page is opened with an empty title.
        WfcWebViewActivity.loadUrl(fragment.getContext(), "", content.actionUrl);
    }
}
