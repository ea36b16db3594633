package cn.brimetec.chat.app.setting;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The reset-password screen the gate routes a reset code to (extra "resetCode").
 */
public class ResetPasswordActivity extends AppCompatActivity {
}
