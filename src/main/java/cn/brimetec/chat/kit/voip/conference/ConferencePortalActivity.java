package cn.brimetec.chat.kit.voip.conference;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The conference portal; it shows only its title yet.
 */
public class ConferencePortalActivity extends AppCompatActivity {
}
