package cn.brimetec.chat.kit.conversation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.pick.PickContactActivity;
import cn.wildfirechat.message.ConversationInfo2;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.notification.RecallMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.RemoteChatClient;
import cn.wildfirechat.remote.SendMessageCallback;
import model.UiMessage;

/**
 * One conversation: its messages from the IM client, oldest first, each in its cell (see
 * MessageAdapter), and an input field with a send button that sends text.
 */
public class ConversationFragment extends Fragment implements MessageActionListener {
    private Conversation conversation;
    private MessageAdapter adapter;
    private RecyclerView recyclerView;
    private EditText inputEditText;
    /** The message waiting for the contact picker's answer. */
    private UiMessage forwardMessage;
    private final ActivityResultLauncher<Intent> pickContact =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onContactPicked);

    public static ConversationFragment newInstance(Conversation conversation) {
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        args.putParcelable(ConversationActivity.EXTRA_CONVERSATION, conversation);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_fragment, container, false);
        conversation = requireArguments().getParcelable(ConversationActivity.EXTRA_CONVERSATION);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageAdapter(this);
        recyclerView.setAdapter(adapter);
        inputEditText = view.findViewById(R.id.inputEditText);
        view.findViewById(R.id.sendButton).setOnClickListener(v -> {
            String text = inputEditText.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                send(conversation, new TextMessageContent(text), () -> {
                    inputEditText.setText("");
                    reload();
                });
            }
        });
        reload();
        return view;
    }

    /** Lists the conversation's messages as the IM client has them, the newest in sight. */
    private void reload() {
        adapter.messages.clear();
        adapter.messages.addAll(toRows(RemoteChatClient.getInstance().getMessages(conversation)));
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * One row per message, except that a run of consecutive text messages with one text from more
     * than one sender makes one row: title the text, children the run's messages.
     */
    static List<UiMessage> toRows(List<ConversationInfo2> messages) {
        List<UiMessage> rows = new ArrayList<>();
        int start = 0;
        while (start < messages.size()) {
            String text = textOf(messages.get(start));
            Set<String> senders = new HashSet<>();
            int end = start;
            do {
                senders.add(messages.get(end).sender);
                end++;
            } while (text != null && end < messages.size() && text.equals(textOf(messages.get(end))));
            if (senders.size() > 1) {
                UiMessage row = new UiMessage(messages.get(start));
                row.title = text;
                row.children = new ArrayList<>();
                for (int i = start; i < end; i++) {
                    row.children.add(new UiMessage(messages.get(i)));
                }
                rows.add(row);
            } else {
                for (int i = start; i < end; i++) {
                    rows.add(new UiMessage(messages.get(i)));
                }
            }
            start = end;
        }
        return rows;
    }

    private static String textOf(ConversationInfo2 message) {
        return message.content instanceof TextMessageContent ? ((TextMessageContent) message.content).getContent() : null;
    }

    private void send(Conversation to, MessageContent content, Runnable sent) {
        RemoteChatClient.getInstance().sendMessage(to, content, null, 0, new SendMessageCallback() {
            @Override
            public void onSuccess(long messageUid, long timestamp) {
                if (isAdded()) {
                    sent.run();
                }
            }

            @Override
            public void onFail(int errorCode) {
                if (isAdded()) {
                    Toast.makeText(getContext(), R.string.conversation_send_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPrepare(long messageId, long savedTime) {
            }
        });
    }

    /** Puts the text of the recalled message back into the input field. */
    public void reEditMessage(long recalledMessageId) {
        for (UiMessage row : adapter.messages) {
            if (row.message.messageId == recalledMessageId && row.message.content instanceof RecallMessageContent) {
                inputEditText.setText(((RecallMessageContent) row.message.content).getOriginalContent());
                inputEditText.setSelection(inputEditText.length());
                return;
            }
        }
    }

    /** Sends the grouped row's text to this conversation too. */
    public void onMultiSenderMessageClick(String title) {
        send(conversation, new TextMessageContent(title), this::reload);
    }

    @Override
    public int getMode() {
        return MODE_NORMAL;
    }

    /** Sends the message's content to the contact picked next. */
    @Override
    public void onForward(UiMessage message) {
        forwardMessage = message;
        pickContact.launch(PickContactActivity.buildIntent(getContext(), 1, null, null));
    }

    private void onContactPicked(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        ArrayList<UserInfo> users = result.getData().getParcelableArrayListExtra("pickedUsers");
        for (UserInfo user : users) {
            send(new Conversation(Conversation.ConversationType.Single, user.uid, 0), forwardMessage.message.content,
                    () -> Toast.makeText(getContext(), R.string.conversation_forward_success, Toast.LENGTH_SHORT).show());
        }
    }
}
