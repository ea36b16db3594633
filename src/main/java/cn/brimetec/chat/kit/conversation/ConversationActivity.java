package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.wildfirechat.model.Conversation;

/**
 * The screen of one conversation, given as the Parcelable extra "conversation" (by
 * buildConversationIntent, or by a notification's route extras); it hosts ConversationFragment.
 */
public class ConversationActivity extends AppCompatActivity {
    public static final String EXTRA_CONVERSATION = "conversation";

    public static Intent buildConversationIntent(Context context, Conversation.ConversationType type, String target, int line) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(EXTRA_CONVERSATION, new Conversation(type, target, line));
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Conversation conversation = getIntent().getParcelableExtra(EXTRA_CONVERSATION);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ConversationFragment.newInstance(conversation))
                    .commit();
        }
    }
}
