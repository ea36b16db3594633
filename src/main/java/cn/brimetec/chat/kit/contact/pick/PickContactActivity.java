package cn.brimetec.chat.kit.contact.pick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.RemoteChatClient;

/**
 * Lists the users the IM client knows; the user ticks up to maxCount of them (0: any number) and
 * confirms. The result is RESULT_OK with the ticked users in the extra "pickedUsers".
 * checkedUserIds start ticked; uncheckableUserIds can't be ticked or unticked.
 */
public class PickContactActivity extends AppCompatActivity {
    public static final String EXTRA_MAX = "maxCount";
    public static final String EXTRA_CHECKED = "checkedUserIds";
    public static final String EXTRA_UNCHECKABLE = "uncheckableUserIds";
    public static final String RESULT_PICKED = "pickedUsers";

    private List<UserInfo> users;
    private ListView listView;
    private int maxCount;
    private List<String> uncheckable;

    public static Intent buildIntent(Context context, int maxCount, ArrayList<String> checkedUserIds, ArrayList<String> uncheckableUserIds) {
        return new Intent(context, PickContactActivity.class)
                .putExtra(EXTRA_MAX, maxCount)
                .putStringArrayListExtra(EXTRA_CHECKED, checkedUserIds)
                .putStringArrayListExtra(EXTRA_UNCHECKABLE, uncheckableUserIds);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_pick_activity);
        setTitle(R.string.pick_contact_title);
        maxCount = getIntent().getIntExtra(EXTRA_MAX, 0);
        List<String> checked = getIntent().getStringArrayListExtra(EXTRA_CHECKED);
        uncheckable = getIntent().getStringArrayListExtra(EXTRA_UNCHECKABLE);

        RemoteChatClient client = RemoteChatClient.getInstance();
        users = client.getAllUsers();
        List<String> names = new ArrayList<>();
        for (UserInfo user : users) {
            names.add(client.getUserDisplayName(user));
        }
        listView = findViewById(R.id.pickListView);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < users.size(); i++) {
            listView.setItemChecked(i, checked != null && checked.contains(users.get(i).uid));
        }
        listView.setOnItemClickListener((parent, view, position, id) -> onUserClick(position));
        findViewById(R.id.pickConfirmButton).setOnClickListener(v -> confirm());
    }

    /** The list has already flipped the tick: flip it back when the user can't be changed or too many are ticked. */
    private void onUserClick(int position) {
        boolean ticked = listView.isItemChecked(position);
        if (uncheckable != null && uncheckable.contains(users.get(position).uid)) {
            listView.setItemChecked(position, !ticked);
        } else if (ticked && maxCount > 0 && listView.getCheckedItemCount() > maxCount) {
            listView.setItemChecked(position, false);
            Toast.makeText(this, getString(R.string.pick_contact_max, maxCount), Toast.LENGTH_SHORT).show();
        }
    }

    private void confirm() {
        ArrayList<UserInfo> picked = new ArrayList<>();
        SparseBooleanArray ticks = listView.getCheckedItemPositions();
        for (int i = 0; i < users.size(); i++) {
            if (ticks.get(i)) {
                picked.add(users.get(i));
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(RESULT_PICKED, picked));
        finish();
    }
}
