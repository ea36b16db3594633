/*
 * Shows a grouped message that stands for several child messages, with its title, a red "xN"
 * total, up to two sender chips, and forward and recall buttons. Children are folded into
 * per-sender entries in order of first appearance, each holding an avatar, a display name and a
 * message count. Only the first two entries become chips, and each chip is sized by how many are
 * shown. bind casts the holder's listener to MessageActionListener, and that listener's mode
 * decides what the recall button does. Sender names and portraits are looked up through
 * RemoteChatClient each time the holder is bound.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.MessageActionListener;
import cn.wildfirechat.message.ConversationInfo2;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.RemoteChatClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import model.UiMessage;

import java.util.ArrayList;
import java.util.List;

public class MultiSenderViewHolder extends ConversationItemViewHolder {
    /**
     * At most this many sender chips are shown; further senders still count toward the total but
     * get no chip.
     */
    private static final int MAX_AVATARS = 2;

    private final TextView titleView;
    private final TextView countView;
    private final LinearLayout sendersView;
    private final TextView subtitleView;
    private final TextView valueView;
    private final View forwardButton;
    private final View recallButton;

    public MultiSenderViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        titleView = itemView.findViewById(R.id.titleTextView);
        countView = itemView.findViewById(R.id.countTextView);
        sendersView = itemView.findViewById(R.id.sendersView);
        subtitleView = itemView.findViewById(R.id.subtitleTextView);
        valueView = itemView.findViewById(R.id.valueTextView);
        forwardButton = itemView.findViewById(R.id.forwardButton);
        recallButton = itemView.findViewById(R.id.recallButton);
    }

    @Override
    public void bind(UiMessage msg, int position) {
        super.bind(msg, position);
        titleView.setText(msg.title);
        // Null children count as zero, which gives "x0".
        countView.setText(buildCountText(msg.children == null ? 0 : msg.children.size()));
        // Colors are set on every bind so they hold regardless of what earlier binds applied.
        subtitleView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.fab_red));
        valueView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_color_item_title));

        showSenders(msg);

        // Fails with ClassCastException if the fragment's listener does not implement
        // MessageActionListener.
        MessageActionListener messageActionListener = (MessageActionListener) this.listener;
        View.OnClickListener forwardListener = v -> forwardMessage(messageActionListener, msg, v);
        forwardButton.setOnClickListener(forwardListener);
        // In select mode the recall button is dimmed and acts as forward; otherwise it is fully
        // opaque and reports the message title to the fragment. Both listeners are reassigned on
        // each bind because the holder is reused.
        if (messageActionListener.getMode() == MessageActionListener.MODE_SELECT) {
            recallButton.setAlpha(0.55f);
            recallButton.setOnClickListener(forwardListener);
        } else {
            recallButton.setAlpha(1f);
            recallButton.setOnClickListener(v -> recallMessage(msg, v));
        }
    }

    private void showSenders(UiMessage msg) {
        // Old chips are removed first, since the holder is recycled across messages.
        sendersView.removeAllViews();
        List<SenderInfo> senders = collectSenders(msg.children);
        int visibleCount = Math.min(MAX_AVATARS, senders.size());
        for (int i = 0; i < visibleCount; i++) {
            // visibleCount is passed so each chip knows whether it is alone (wraps its content) or
            // shares the row (equal weights).
            sendersView.addView(createSenderView(senders.get(i), visibleCount));
        }
    }

    private SpannableString buildCountText(int count) {
        // For count 3 the text is "x3": the whole string is red, the "x" is drawn at 0.55 size,
        // and the digits are bold at normal size.
        String text = "x" + count;
        SpannableString spannableString = new SpannableString(text);
        int color = ContextCompat.getColor(fragment.getContext(), R.color.fab_red);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.55f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1f), 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private static void forwardMessage(MessageActionListener messageActionListener, UiMessage msg, View view) {
        // Delegates straight to the listener; the clicked view is not used.
        messageActionListener.onForward(msg);
    }

    private void recallMessage(UiMessage msg, View view) {
        // Passes only the message title to the fragment's multi-sender click handler.
        fragment.onMultiSenderMessageClick(msg.title);
    }

    /**
     * Merges children by sender id: senders A, B, A give [A with count 2, B with count 1], kept in
     * first-appearance order.
     */
    private List<SenderInfo> collectSenders(List<UiMessage> children) {
        List<SenderInfo> senders = new ArrayList<>();
        if (children == null) {
            return senders;
        }
        for (UiMessage child : children) {
            // Null children and children with no message are skipped and add to no count.
            if (child == null || child.message == null) {
                continue;
            }
            SenderInfo sender = null;
            // A linear search over the senders found so far, so the cost grows with the number of
            // distinct senders.
            for (SenderInfo item : senders) {
                if (TextUtils.equals(item.userId, child.message.sender)) {
                    sender = item;
                    break;
                }
            }
            if (sender == null) {
                // Only a new sender creates a SenderInfo and triggers its user lookups; a repeat
                // sender just increments the count.
                sender = new SenderInfo(child.message);
                senders.add(sender);
            }
            sender.count++;
        }
        return senders;
    }

    private View createSenderView(SenderInfo sender, int visibleCount) {
        LinearLayout layout = new LinearLayout(fragment.getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundResource(R.drawable.shape_chat_notification_bubble);
        layout.setPadding(dp(8), 0, dp(8), 0);
        // A lone chip wraps its content; two chips each take zero width with weight 1 and split
        // the row evenly. Every chip is 34 dp high with a 6 dp left margin.
        LinearLayout.LayoutParams params = visibleCount == 1
                ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(34))
                : new LinearLayout.LayoutParams(0, dp(34), 1);
        params.leftMargin = dp(6);
        layout.setLayoutParams(params);

        ImageView avatarView = new ImageView(fragment.getContext());
        avatarView.setLayoutParams(new LinearLayout.LayoutParams(dp(18), dp(18)));
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The 18 dp avatar is center-cropped and rounded with a 9 dp radius, half its size, which
        // makes it a circle; avatar_def is shown while it loads.
        Glide.with(fragment)
                .load(sender.portrait)
                .transform(new CenterCrop(), new RoundedCorners(dp(9)))
                .placeholder(R.mipmap.avatar_def)
                .into(avatarView);
        layout.addView(avatarView);

        TextView nameView = new TextView(fragment.getContext());
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setText(sender.displayName);
        nameView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_color_primary));
        nameView.setTextSize(12);
        // A lone chip's name is capped at the screen width minus 210 dp, but never below 72 dp. At
        // 1080 px wide and density 3, 1080 − 630 = 450 px, which is above the 216 px floor.
        if (visibleCount == 1) {
            int metricsWidth = fragment.getResources().getDisplayMetrics().widthPixels;
            nameView.setMaxWidth(Math.max(dp(72), metricsWidth - dp(210)));
        }
        // With two chips the name takes the remaining space through weight 1, so the optional
        // count stays visible; a lone chip's name wraps its content.
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                visibleCount == 1 ? LinearLayout.LayoutParams.WRAP_CONTENT : 0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                visibleCount == 1 ? 0 : 1);
        nameParams.leftMargin = dp(5);
        nameView.setLayoutParams(nameParams);
        layout.addView(nameView);

        // A per-sender count is shown only when that sender has more than one message.
        if (sender.count > 1) {
            TextView countView = new TextView(fragment.getContext());
            countView.setSingleLine(true);
            countView.setText("x" + sender.count);
            countView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.fab_red));
            countView.setTextSize(12);
            countView.setTypeface(countView.getTypeface(), Typeface.BOLD);
            LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            countParams.leftMargin = dp(4);
            countView.setLayoutParams(countParams);
            layout.addView(countView);
        }

        return layout;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 9 dp at density 2.5 is 22.5, plus 0.5 is 23.0, which gives
        // 23 px.
        return (int) (dp * fragment.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * One entry per distinct sender. count starts at 0 and collectSenders increments it once per
     * child, so every stored entry ends with a count of at least 1.
     */
    private class SenderInfo {
        String userId;
        String displayName;
        String portrait;
        int count;

        SenderInfo(ConversationInfo2 message) {
            userId = message.sender;
            UserInfo userInfo;
            // Group conversations look up the user in the group's scope and use the group member
            // display name; all other conversations use the plain user info and display name.
            if (message.conversation != null && message.conversation.type == Conversation.ConversationType.Group) {
                userInfo = RemoteChatClient.getInstance().getUserInfo(message.sender, message.conversation.target, false);
            } else {
                userInfo = RemoteChatClient.getInstance().getUserInfo(message.sender, false);
            }
            // With no user info, portrait stays null and the name falls back to the user id below.
            if (userInfo != null) {
                portrait = userInfo.portrait;
                if (message.conversation != null && message.conversation.type == Conversation.ConversationType.Group) {
                    displayName = RemoteChatClient.getInstance().getGroupMemberDisplayName(userInfo);
                } else {
                    displayName = RemoteChatClient.getInstance().getUserDisplayName(userInfo);
                }
            }
            // An empty or missing name falls back to the raw sender id, so the chip never shows a
            // blank name.
            if (TextUtils.isEmpty(displayName)) {
                displayName = userId;
            }
        }
    }

    @Override
    public boolean isContextMenuEnabled(UiMessage msg, String contextMenuItemTitle) {
        // The context menu is enabled, but the title, description and icon overrides below return
        // empty strings and 0.
        return true;
    }

    @Override
    public String getContextMenuTitle(Context context, String tag) {
        return "";
    }

    @Override
    public String getContextMenuDescription(Context context, String tag) {
        return "";
    }

    @Override
    public int getContextMenuIcon(Context context, String tag) {
        return 0;
    }
}
