/*
 * Confirms or cancels a login from another platform, identified by a token taken from the intent.
 * setupIntentData reads the token, the mode and the platform. initData then enables the confirm
 * button at once in confirm mode; otherwise it first fetches the session and enables the button
 * only when the session status is 1. Confirm sends the token together with the current user id,
 * and cancel cancels the session. Each server callback returns early once the activity is
 * finishing.
 */
package cn.brimetec.chat.app.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import cn.brimetec.chat.app.ChatManager;
import cn.brimetec.chat.app.R;
import cn.brimetec.chat.app.login.model.PCSession;
import cn.brimetec.chat.kit.AppContext;
import cn.brimetec.chat.kit.BaseActivity;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.wildfirechat.client.PlatformType;

public class PCLoginActivity extends BaseActivity {
    Button confirmButton;
    TextView statusTextView;

    private String token;
    /**
     * When true, no session status is fetched, and an empty token does not close the screen.
     */
    private boolean confirmingPcLogin = false;
    private PlatformType platformType;

    @Override
    protected int getLayoutId() {
        return R.layout.pc_login_activtiy;
    }

    @Override
    protected void initViews() {
        super.initViews();
        confirmButton = findViewById(R.id.confirmButton);
        statusTextView = findViewById(R.id.statusTextView);
    }

    @Override
    protected void initData() {
        // Uses platformType and token as set by setupIntentData. A missing platform extra is read
        // as 0 and passed to PlatformType.fromValue.
        statusTextView.setText(getString(R.string.login_desc, platformType.getDisplayName()));
        if (confirmingPcLogin) {
            confirmButton.setEnabled(true);
        } else {
            pollLoginStatus(token);
        }
    }

    @Override
    protected void setupIntentData() {
        token = getIntent().getStringExtra("token");
        confirmingPcLogin = getIntent().getBooleanExtra("isConfirmPcLogin", false);
        int platform = getIntent().getIntExtra("platform", 0);
        platformType = PlatformType.fromValue(platform);
        if (!confirmingPcLogin) {
            // Outside confirm mode the token is needed for the status query, so a null or empty
            // token closes the screen right away.
            if (TextUtils.isEmpty(token)) {
                finish();
                return;
            }
        }
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();
        findViewById(R.id.confirmButton).setOnClickListener(this::onConfirmClick);

        findViewById(R.id.cancelButton).setOnClickListener(this::onCancelClick);
    }

    void cancelPcLogin() {
        ChatManager.Instance().cancelPcSession(token, new ChatManager.PcLoginCallback() {
            @Override
            public void onSuccess() {
                // The isFinishing checks drop callbacks that arrive after the screen has started
                // closing, so finish and toasts are not repeated on a closing screen.
                if (isFinishing()) {
                    return;
                }
                finish();
            }

            @Override
            public void onError(int errorCode, String message) {
                if (isFinishing()) {
                    return;
                }
                finish();
            }
        });
    }

    void confirmLogin() {
        //确认pc版本登录
        UserViewModel userViewModel = AppContext.getService(UserViewModel.class);
        sendConfirm(token, userViewModel.getCurrentUserId());
    }

    private void onConfirmClick(View view) {
        confirmLogin();
    }

    private void onCancelClick(View view) {
        cancelPcLogin();
    }

    /**
     * An indeterminate progress dialog stays up while the session is fetched. Status 1 enables
     * confirm. Any other status is shown with its number in a toast and closes the screen; for
     * example, status 2 shows a toast containing 2 and then calls finish. A server error shows its
     * message in a toast and also closes the screen.
     */
    private void pollLoginStatus(String token) {
        MaterialDialog progressDialog = new MaterialDialog.Builder(PCLoginActivity.this)
            .title(R.string.waiting)
            .progress(true, 100)
            .build();

        progressDialog.show();
        ChatManager.Instance().getPcSession(token, new ChatManager.PcSessionCallback() {
            @Override
            public void onSuccess(PCSession pcSession) {
                if (isFinishing()) {
                    return;
                }

                progressDialog.dismiss();
                if (pcSession.getStatus() == 1) {
                    confirmButton.setEnabled(true);
                } else {
                    Toast.makeText(PCLoginActivity.this, getString(R.string.session_failure, pcSession.getStatus()), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (isFinishing()) {
                    return;
                }
                progressDialog.dismiss();
                Toast.makeText(PCLoginActivity.this, message, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void sendConfirm(String token, String userId) {
        ChatManager.Instance().confirmPcLogin(token, userId, new ChatManager.PcLoginCallback() {

            @Override
            public void onSuccess() {
                if (isFinishing()) {
                    return;
                }
                Toast.makeText(PCLoginActivity.this, getString(R.string.pc_confirm_success), Toast.LENGTH_SHORT).show();
                finish();
            }

            // A failed confirm shows the error and leaves the screen open, so the user can tap
            // confirm again or cancel.
            @Override
            public void onError(int errorCode, String message) {
                if (isFinishing()) {
                    return;
                }
                Toast.makeText(PCLoginActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
