package cn.brimetec.chat.kit.conversation.file;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The file records list; it shows only its title yet.
 */
public class FileRecordListActivity extends AppCompatActivity {
}
