/*
 * Shows the agreement screen and routes the user onward. Agreeing stores a flag in the "config"
 * preferences and opens the login screen with a fade transition, and refusing ends the process.
 * The two links open the user agreement and the privacy policy in an in-app web view. setupContent
 * styles the status bar and wires all four click handlers.
 */
package cn.brimetec.chat.app.main;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import cn.brimetec.chat.app.ChatApplication;
import cn.brimetec.chat.app.R;
import cn.brimetec.chat.app.login.LoginActivity;
import cn.brimetec.chat.kit.AgreementBaseActivity;
import cn.brimetec.chat.kit.WfcWebViewActivity;

public class AgreementActivity extends AgreementBaseActivity {

    @Override
    protected void setupContent() {
        super.setupContent();
        setLightStatusBar(this, false);
        setStatusBarColor(R.color.white);

        // Each handler looks its view up by id, so the layout from getLayoutId must contain
        // btn_agree, btn_refuse, user_content and privacy_policy; a missing id gives null and
        // setOnClickListener then throws.
        setupClickListeners();
    }

    private void setupClickListeners() {
        // 同意按钮
        findViewById(R.id.btn_agree).setOnClickListener(this::onAgreeClick);

        // 不同意按钮
        findViewById(R.id.btn_refuse).setOnClickListener(AgreementActivity::onRefuseClick);

        // 用户协议
        findViewById(R.id.user_content).setOnClickListener(this::onUserAgreementClick);

        // 隐私政策
        findViewById(R.id.privacy_policy).setOnClickListener(this::onPrivacyPolicyClick);
    }

    /**
     * apply writes the flag asynchronously, so the login screen starts without waiting for the
     * disk write.
     */
    private void onAgreeClick(View v) {
        // 保存用户同意状态
        getSharedPreferences("config", MODE_PRIVATE)
            .edit()
            .putBoolean("hasReadUserAgreement", true)
            .apply();
        goToLogin();
    }

    private static void onRefuseClick(View v) {
        // 退出应用
        System.exit(0);
    }

    private void onUserAgreementClick(View v) {
        WfcWebViewActivity.loadUrl(AgreementActivity.this, getString(R.string.user_content),
            "https://docs.example/agreement/user_agreement.html"
        );
    }

    private void onPrivacyPolicyClick(View v) {
        WfcWebViewActivity.loadUrl(AgreementActivity.this, getString(R.string.privacy_policy),
            "https://docs.example/agreement/user_privacy.html"
        );
    }

    /**
     * Passes the isKickedOff extra on unchanged, or false when it is absent, so login sees the
     * same value this screen received. finish removes this screen so that Back from login does not
     * return here.
     */
    private void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        boolean isKickedOff = getIntent().getBooleanExtra("isKickedOff", false);
        intent.putExtra("isKickedOff", isKickedOff);
        startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(ChatApplication.getAppContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }
}
