package cn.brimetec.chat.kit.channel;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The channel list; it shows only its title yet.
 */
public class ChannelListActivity extends AppCompatActivity {
}
