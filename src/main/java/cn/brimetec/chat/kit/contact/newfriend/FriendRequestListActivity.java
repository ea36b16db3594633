package cn.brimetec.chat.kit.contact.newfriend;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The friend-request list, the route of a friend-request notification.
 */
public class FriendRequestListActivity extends AppCompatActivity {
}
