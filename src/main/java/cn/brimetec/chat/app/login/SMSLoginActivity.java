package cn.brimetec.chat.app.login;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The SMS login screen; it adds nothing of its own yet.
 */
public class SMSLoginActivity extends AppCompatActivity {
}
