/*
 * Shows setting_activity and wires its logout button. Logout ends the session through
 * SessionManager first, then starts the login with NEW_TASK and CLEAR_TASK, so every screen of the
 * old task is dropped and back cannot reach them.
 */
package cn.brimetec.chat.app.setting;

import android.content.Intent;

import cn.brimetec.chat.app.MyApp;
import cn.brimetec.chat.app.R;
import cn.brimetec.chat.app.SessionManager;
import cn.brimetec.chat.app.login.LoginActivity;
import cn.brimetec.chat.kit.BaseActivity;

/**
 * The settings screen: logging out ends the session and opens the login in a new task.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    protected void setupListeners() {
        findViewById(R.id.logoutButton).setOnClickListener(v -> logout());
    }

    private void logout() {
        // The cast holds because MyApp is the application the manifest names.
        SessionManager.logout((MyApp) getApplication());
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
