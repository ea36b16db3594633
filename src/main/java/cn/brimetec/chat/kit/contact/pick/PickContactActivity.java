/*
 * placeholder: replaced by issue 6's PickContactActivity
 */
package cn.brimetec.chat.kit.contact.pick;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class PickContactActivity extends AppCompatActivity {

    public static Intent buildIntent(Context context, int maxCount, ArrayList<String> checkedUserIds, ArrayList<String> uncheckableUserIds) {
        return new Intent(context, PickContactActivity.class);
    }
}
