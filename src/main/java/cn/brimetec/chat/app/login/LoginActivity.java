/*
 * Checks both fields, posts account and password to LOGIN_URL and, once the server answers, stores
 * the returned userId and token under "wf_userId" and "wf_token" in SettingsStore before leaving.
 * BaseActivity runs initViews before setupListeners, so the views are bound before the button can
 * call login(). A failure keeps the screen open and shows the server's message or a generic one.
 */
package cn.brimetec.chat.app.login;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import cn.brimetec.chat.app.R;
import cn.brimetec.chat.app.dailyconsent.DailyConsentGateActivity;
import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.app.misc.SettingsStore;
import cn.brimetec.chat.kit.ApiConfig;
import cn.brimetec.chat.kit.BaseActivity;
import cn.brimetec.chat.kit.net.HttpClient;
import cn.brimetec.chat.kit.net.ServerAnswer;

/**
 * Password login against the app server; on success the user id and token are stored and main
 * (or, for a route, the consent gate) opens with the route extras this screen was given.
 */
public class LoginActivity extends BaseActivity {
    EditText accountEditText;
    EditText passwordEditText;
    TextView messageTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    protected void initViews() {
        accountEditText = findViewById(R.id.accountEditText);
        passwordEditText = findViewById(R.id.passwordEditText);
        messageTextView = findViewById(R.id.messageTextView);
    }

    @Override
    protected void setupListeners() {
        findViewById(R.id.loginButton).setOnClickListener(v -> login());
    }

    private void login() {
        // Only the account is trimmed; the password is sent exactly as typed, spaces included.
        String account = accountEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();
        // Stops before any request when either field is empty, so the server never sees a blank
        // login.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            messageTextView.setText(R.string.login_empty_field);
            return;
        }
        messageTextView.setText(R.string.login_progress);
        Map<String, String> fields = new HashMap<>();
        fields.put("account", account);
        fields.put("password", password);
        HttpClient.request(ApiConfig.LOGIN_URL, fields, new ServerAnswer() {
            @Override
            public void onData(JsonElement answer) {
                JsonObject data = answer.getAsJsonObject();
                // Both values are written before the next screen starts, so the gate or main can
                // read the signed-in user at once.
                SettingsStore.putString(LoginActivity.this, "wf_userId", data.get("userId").getAsString());
                SettingsStore.putString(LoginActivity.this, "wf_token", data.get("token").getAsString());
                // A route from the gate goes back to it, which checks its token and routes.
                boolean routed = getIntent().hasExtra("wfc_daily_consent_route_token");
                Intent intent = new Intent(LoginActivity.this,
                        routed ? DailyConsentGateActivity.class : MainActivity.class);
                // Every extra this screen got is handed on, so a route's token and target reach
                // the gate unchanged; with no extras the next screen starts plain.
                if (getIntent().getExtras() != null) {
                    intent.putExtras(getIntent().getExtras());
                }
                startActivity(intent);
                // Finished so back from the next screen does not return to the login.
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                // An empty or null server message falls back to the generic login_failed text.
                messageTextView.setText(TextUtils.isEmpty(message) ? getString(R.string.login_failed) : message);
            }
        });
    }
}
