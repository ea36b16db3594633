package cn.brimetec.chat.app.main;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.brimetec.chat.app.R;
import cn.brimetec.chat.kit.BaseActivity;

/**
 * 待办
 */
public class TodoActivity extends BaseActivity {

    @Override
    protected void initData() {
        super.initData();

        // 创建 WebViewFragment
        WebViewFragment webViewFragment = new WebViewFragment();
        // 开启 FragmentTransaction
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // 将 WebViewFragment 添加到容器中
        fragmentTransaction.add(R.id.todoFrameLayout, webViewFragment);

        // 提交事务
        fragmentTransaction.commit();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_todo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so any title set by the base setup is replaced with an empty
        // string.
        setTitle("");
    }

}
