package cn.brimetec.chat.kit.favorite;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The favorites list; it shows only its title yet.
 */
public class FavoriteListActivity extends AppCompatActivity {
}
