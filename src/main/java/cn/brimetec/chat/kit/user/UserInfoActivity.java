/*
 * Fills the user_info_activity layout from a parcelled UserInfo: displayName goes to the name
 * line, and name goes to the account line through the account_colon format string.
 */
package cn.brimetec.chat.kit.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.brimetec.chat.kit.R;
import cn.wildfirechat.model.UserInfo;

/**
 * A user's profile, given as the extra "userInfo": name and account.
 */
public class UserInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_activity);
        UserInfo userInfo = getIntent().getParcelableExtra("userInfo");
        // Without the extra, the layout keeps its default texts.
        if (userInfo != null) {
            ((TextView) findViewById(R.id.nameTextView)).setText(userInfo.displayName);
            ((TextView) findViewById(R.id.accountTextView)).setText(getString(R.string.account_colon, userInfo.name));
        }
    }
}
