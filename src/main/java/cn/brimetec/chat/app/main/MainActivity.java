/*
 * Builds the three tab fragments in workspace, discover, me order and keeps the pager and the
 * bottom bar in step both ways: a chosen menu item moves the pager to its order, a selected page
 * checks the menu item at that position. The theme is applied before super.onCreate so the views
 * inflated afterwards take it. A shared text is checked on first creation and on every new intent,
 * and the web screen opens only when the parser yields a login URL.
 */
package cn.brimetec.chat.app.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.app.MyApp;
import cn.brimetec.chat.app.R;
import cn.brimetec.chat.kit.WfcWebViewActivity;

/**
 * The main screen: its tabs (workspace, discover, me) in a ViewPager2, switched by the bottom bar.
 * Given a shared text that holds an asset link, it opens the portal login for that asset.
 */
public class MainActivity extends AppCompatActivity {
    ViewPager2 viewPager;
    BottomNavigationView bottomNavigationView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        MyApp.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new WebViewFragment());
        fragments.add(new DiscoverFragment());
        fragments.add(new MineFragment());
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new MainPagerAdapter(this, fragments));
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // each tab's order in the menu is its page
        bottomNavigationView.setOnItemSelectedListener(item -> {
            // false jumps straight to the page without scrolling past the ones between.
            viewPager.setCurrentItem(item.getOrder(), false);
            return true;
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Menu index and page position must match, so the menu items have to stay in the
                // same order as the fragments list.
                bottomNavigationView.getMenu().getItem(position).setChecked(true);
            }
        });
        // Skipped when the activity is recreated, so a rotation neither reopens the shared link
        // nor asks for the permission again.
        if (savedInstanceState == null) {
            openSharedAssetLink(getIntent());
            // push notifications show only once this is granted (API 33 and later)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the current intent so later getIntent() calls see the newest share, not the one
        // that first started the screen.
        setIntent(intent);
        openSharedAssetLink(intent);
    }

    private void openSharedAssetLink(Intent intent) {
        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        // With no shared text the URL stays null; otherwise the parser decides, and a text without
        // an asset link yields no URL.
        String loginUrl = text == null ? null : AssetUrlParser.buildLoginUrl(AssetUrlParser.extractAssetId(text.toString()));
        if (loginUrl != null) {
            // Opened with an empty title.
            WfcWebViewActivity.loadUrl(this, "", loginUrl);
        }
    }
}
