package cn.brimetec.chat.kit.chatroom;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The chat room list; it shows only its title yet.
 */
public class ChatRoomListActivity extends AppCompatActivity {
}
