package cn.brimetec.chat.kit.moment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The moments screen, opened by the action cn.brimetec.chat.kit.moment; it shows only its title yet.
 */
public class MomentActivity extends AppCompatActivity {
}
