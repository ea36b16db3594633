package cn.brimetec.chat.kit.ding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.net.HttpCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.wildfirechat.message.ConversationInfo2;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.RemoteChatClient;

/**
 * Creates a DING about one message: shows the message's preview and the recipients it was opened
 * with (DingManager.openCreateDing: the members who have not read it). Send asks for the channel
 * (DingManager.showChannelDialog) and sends; once sent, the conversation gets the DING tip and the
 * screen closes. A failure shows its message.
 */
public class DingCreateActivity extends AppCompatActivity {
    static final String EXTRA_MESSAGE = "message";
    static final String EXTRA_RECIPIENT_IDS = "recipientIds";

    private ConversationInfo2 message;
    private ArrayList<String> recipientIds;
    private String preview;

    public static void startFromMessage(Context context, ConversationInfo2 message, List<String> recipientIds) {
        Intent intent = new Intent(context, DingCreateActivity.class)
                .putExtra(EXTRA_MESSAGE, message)
                .putStringArrayListExtra(EXTRA_RECIPIENT_IDS, new ArrayList<>(recipientIds));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ding_create_activity);
        message = getIntent().getParcelableExtra(EXTRA_MESSAGE);
        recipientIds = getIntent().getStringArrayListExtra(EXTRA_RECIPIENT_IDS);
        preview = DingManager.getMessagePreview(this, message);

        ((TextView) findViewById(R.id.previewTextView)).setText(preview);
        List<String> names = new ArrayList<>();
        for (String id : recipientIds) {
            String name = RemoteChatClient.getInstance().getGroupMemberDisplayName(groupId(), id);
            names.add(TextUtils.isEmpty(name) ? id : name);
        }
        ((TextView) findViewById(R.id.recipientsTextView))
                .setText(getString(R.string.ding_recipients, names.size(), TextUtils.join("、", names)));
        findViewById(R.id.sendButton).setOnClickListener(v -> DingManager.showChannelDialog(this, this::send));
    }

    /** The group the message belongs to, or null outside a group. */
    private String groupId() {
        Conversation conversation = message.conversation;
        return conversation != null && conversation.type == Conversation.ConversationType.Group ? conversation.target : null;
    }

    private void send(String channel) {
        // DingManager answers on its own thread (or at once, on this one, when there is no recipient).
        DingManager.sendDingForMessage(this, message, recipientIds, channel, new HttpCallback<StatusResult>() {
            @Override
            public void onSuccess(StatusResult result) {
                DingManager.sendDingTip(message.conversation, groupId(), recipientIds, preview);
                runOnUiThread(() -> {
                    Toast.makeText(DingCreateActivity.this, R.string.ding_sent, Toast.LENGTH_SHORT).show();
                    finish();
                });
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                runOnUiThread(() -> Toast.makeText(DingCreateActivity.this,
                        TextUtils.isEmpty(errorMessage) ? getString(R.string.ding_send_failed) : errorMessage,
                        Toast.LENGTH_LONG).show());
            }
        });
    }
}
