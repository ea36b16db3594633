package cn.brimetec.chat.kit.voip;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The one-to-one call screen (the audio/video engine is a device feature, not here).
 */
public class SingleCallActivity extends AppCompatActivity {
}
