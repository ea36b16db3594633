package cn.brimetec.chat.kit.conversation;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import annotation.ContextMenuItem;
import annotation.MessageContentType;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.message.viewholder.ChannelInfoViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.ConversationItemViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.MultiSenderViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.PlainNotificationViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.RecallViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.StickerViewHolder;
import cn.wildfirechat.message.notification.NotificationMessageContent;
import cn.wildfirechat.model.Conversation;
import model.UiMessage;

/**
 * The rows of the conversation screen. Each message goes to the registered cell whose
 * {@link MessageContentType} names its content class; content no cell names goes to the plain
 * notice cell, which shows it as not supported. A grouped row goes to MultiSenderViewHolder.
 * A long press lists the cell's menu items; the DING item only on one message of a group.
 */
class MessageAdapter extends RecyclerView.Adapter<ConversationItemViewHolder> {
    /** The plain notice cell, registered first. */
    private static final int PLAIN = 0;

    final List<UiMessage> messages = new ArrayList<>();
    private final ConversationFragment fragment;
    /** The registered cells by view type, their layouts, and the view type of each content class. */
    private final List<Class<? extends ConversationItemViewHolder>> holders = new ArrayList<>();
    private final List<Integer> layouts = new ArrayList<>();
    private final Map<Class<?>, Integer> viewTypes = new HashMap<>();
    private final int multiSender;

    MessageAdapter(ConversationFragment fragment) {
        this.fragment = fragment;
        register(PlainNotificationViewHolder.class, R.layout.conversation_item_notification);
        register(RecallViewHolder.class, R.layout.conversation_item_recall);
        register(StickerViewHolder.class, R.layout.conversation_item_sticker);
        register(ChannelInfoViewHolder.class, R.layout.conversation_item_channel_info);
        multiSender = register(MultiSenderViewHolder.class, R.layout.conversation_item_multi_sender);
    }

    private int register(Class<? extends ConversationItemViewHolder> holder, int layout) {
        int viewType = holders.size();
        MessageContentType contents = holder.getAnnotation(MessageContentType.class);
        if (contents != null) {
            for (Class<?> content : contents.value()) {
                viewTypes.put(content, viewType);
            }
        }
        holders.add(holder);
        layouts.add(layout);
        return viewType;
    }

    @Override
    public int getItemViewType(int position) {
        UiMessage message = messages.get(position);
        if (message.children != null) {
            return multiSender;
        }
        Integer viewType = message.message.content == null ? null : viewTypes.get(message.message.content.getClass());
        return viewType == null ? PLAIN : viewType;
    }

    @NonNull
    @Override
    public ConversationItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        ConversationItemViewHolder holder;
        try {
            holder = holders.get(viewType).getConstructor(ConversationFragment.class, RecyclerView.Adapter.class, View.class)
                    .newInstance(fragment, this, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationItemViewHolder holder, int position) {
        UiMessage message = messages.get(position);
        holder.bind(message, position);
        holder.itemView.setOnLongClickListener(v -> showContextMenu(holder, message));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /** Offers the cell's enabled {@link ContextMenuItem} methods; false when it has none. */
    private boolean showContextMenu(ConversationItemViewHolder holder, UiMessage message) {
        List<Method> items = new ArrayList<>();
        for (Method method : holder.getClass().getMethods()) {
            ContextMenuItem item = method.getAnnotation(ContextMenuItem.class);
            if (item != null && holder.isContextMenuEnabled(message, item.tag())
                    && (!ConversationItemViewHolder.TAG_DING.equals(item.tag()) || offersDing(message))) {
                items.add(method);
            }
        }
        if (items.isEmpty()) {
            return false;
        }
        items.sort(Comparator.comparingInt(method -> method.getAnnotation(ContextMenuItem.class).priority()));
        Context context = fragment.requireContext();
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = holder.getContextMenuTitle(context, items.get(i).getAnnotation(ContextMenuItem.class).tag());
        }
        new AlertDialog.Builder(context).setItems(titles, (dialog, which) -> {
            Method method = items.get(which);
            ContextMenuItem item = method.getAnnotation(ContextMenuItem.class);
            if (!item.confirm()) {
                invoke(method, holder, message);
                return;
            }
            new AlertDialog.Builder(context)
                    .setIcon(holder.getContextMenuIcon(context, item.tag()))
                    .setTitle(titles[which])
                    .setMessage(holder.getContextMenuDescription(context, item.tag()))
                    .setPositiveButton(android.R.string.ok, (confirmed, button) -> invoke(method, holder, message))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }).show();
        return true;
    }

    /** DING is about one message of a group: not a notice, nor a row standing for several messages. */
    private static boolean offersDing(UiMessage message) {
        return message.children == null && message.message.conversation.type == Conversation.ConversationType.Group
                && !(message.message.content instanceof NotificationMessageContent);
    }

    private static void invoke(Method method, ConversationItemViewHolder holder, UiMessage message) {
        try {
            method.invoke(holder, holder.itemView, message);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
