package cn.brimetec.chat.app.setting;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The account and security screen; it shows only its title yet.
 */
public class AccountActivity extends AppCompatActivity {
}
