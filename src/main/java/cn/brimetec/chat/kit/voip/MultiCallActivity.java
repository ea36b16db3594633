package cn.brimetec.chat.kit.voip;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The group call screen (the audio/video engine is a device feature, not here).
 */
public class MultiCallActivity extends AppCompatActivity {
}
