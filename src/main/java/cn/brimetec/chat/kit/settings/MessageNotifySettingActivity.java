package cn.brimetec.chat.kit.settings;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The new-message notification settings; it shows only its title yet.
 */
public class MessageNotifySettingActivity extends AppCompatActivity {
}
