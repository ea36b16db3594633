package cn.brimetec.chat.kit.voip;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The call placeholder screen a call route may open.
 */
public class VoipDummyActivity extends AppCompatActivity {
}
