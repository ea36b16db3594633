package cn.brimetec.chat.kit;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the kit's screens: shows getLayoutId(), reads the intent in setupIntentData() and, unless
 * that finished the screen, runs initViews(), setupListeners() and initData() in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setupIntentData();
        if (isFinishing()) {
            return;
        }
        initViews();
        setupListeners();
        initData();
    }

    protected abstract int getLayoutId();

    protected void setupIntentData() {
    }

    protected void initViews() {
    }

    protected void setupListeners() {
    }

    protected void initData() {
    }
}
