/*
 * Builds the "me" tab, with a header showing the current user's portrait, display name and account
 * name. Its rows open the account, favorites, file record, notification and settings screens, or
 * change the theme. Two sources feed the header: a per-user LiveData bound to the view lifecycle,
 * and the shared users LiveData, which is observed forever until onDestroyView removes the
 * observer. Both store the latest user in userInfo, which openUserInfo passes on. A theme or
 * language change is saved first, and then MainActivity is restarted in a fresh task so the change
 * takes effect.
 */
package cn.brimetec.chat.app.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import cn.brimetec.chat.app.R;
import cn.brimetec.chat.app.setting.AccountActivity;
import cn.brimetec.chat.app.setting.SettingActivity;
import cn.brimetec.chat.kit.AppContext;
import cn.brimetec.chat.kit.conversation.file.FileRecordListActivity;
import cn.brimetec.chat.kit.favorite.FavoriteListActivity;
import cn.brimetec.chat.kit.settings.MessageNotifySettingActivity;
import cn.brimetec.chat.kit.third.utils.DimenUtils;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.brimetec.chat.kit.utils.LanguageUtils;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.RemoteChatClient;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MineFragment extends Fragment {
    LinearLayout headerLayout;
    ImageView portraitView;
    TextView nameView;
    TextView accountView;

    OptionItemView notifyItem;
    OptionItemView settingItem;
    OptionItemView fileRecordItem;
    OptionItemView moreItem;

    private UserViewModel userService;
    private UserInfo userInfo;
    /**
     * Holds the last value passed to setMenuVisibility; onResume refreshes the user only while it
     * is true.
     */
    private boolean menuVisible;

    /**
     * A batch of changed users can include other people, so the uids are compared and the loop
     * stops at the first match. If the current user is absent, the header keeps its values.
     */
    private Observer<List<UserInfo>> userInfoObserver = new Observer<List<UserInfo>>() {
        @Override
        public void onChanged(@Nullable List<UserInfo> userInfos) {
            if (userInfos == null)
                return;

            for (UserInfo u : userInfos) {
                if (u.uid.equals(userService.getCurrentUserId())) {
                    userInfo = u;
                    showUserInfo(userInfo);
                    break;
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.me_main_fragment_old, container, false);
        // bindViews has to run before initData, because initData sets the visibility of
        // fileRecordItem, which bindViews fills in.
        bindViews(view);
        bindItemClickListeners(view);
        initData();
        return view;
    }

    private void bindViews(View view) {
        headerLayout = view.findViewById(R.id.headerLayout);
        portraitView = view.findViewById(R.id.portraitImageView);
        nameView = view.findViewById(R.id.nameTextView);
        accountView = view.findViewById(R.id.accountTextView);

        notifyItem = view.findViewById(R.id.notifyItemView);
        settingItem = view.findViewById(R.id.settingItemView);
        moreItem = view.findViewById(R.id.moreItemView);
        fileRecordItem = view.findViewById(R.id.fileRecordItemView);
    }

    private void bindItemClickListeners(View view) {
        view.findViewById(R.id.headerLayout).setOnClickListener(this::onUserInfoClick);
        view.findViewById(R.id.favoriteItemView).setOnClickListener(this::onFavoriteClick);
        view.findViewById(R.id.accountItemView).setOnClickListener(this::onAccountClick);
        view.findViewById(R.id.fileRecordItemView).setOnClickListener(this::onFileRecordClick);
        view.findViewById(R.id.themeItemView).setOnClickListener(this::onThemeClick);
        view.findViewById(R.id.settingItemView).setOnClickListener(this::onSettingClick);
        view.findViewById(R.id.notifyItemView).setOnClickListener(this::onNotifySettingClick);
        view.findViewById(R.id.moreItemView).setOnClickListener(this::onMoreClick);
    }

    private void initData() {
        userService = AppContext.getService(UserViewModel.class);
        // This observer is bound to the view lifecycle and stops when the view is destroyed. The
        // observeForever on the next line has no owner and depends on onDestroyView to remove it.
        userService.getUserInfoLiveData(userService.getCurrentUserId(), true).observe(getViewLifecycleOwner(), this::onUserInfoLoaded);
        userService.getUsersLiveData().observeForever(userInfoObserver);

        // The file record row is shown only when the client reports the feature as enabled. Its
        // click listener is bound either way, but a GONE view cannot be tapped.
        if (RemoteChatClient.getInstance().isFileRecordEnabled()) {
            fileRecordItem.setVisibility(View.VISIBLE);
        } else {
            fileRecordItem.setVisibility(View.GONE);
        }
    }

    private void onUserInfoClick(View v) {
        openUserInfo();
    }

    private void onFavoriteClick(View v) {
        openFavorites();
    }

    private void onAccountClick(View v) {
        openAccount();
    }

    private void onFileRecordClick(View v) {
        openFileRecords();
    }

    private void onThemeClick(View v) {
        showThemeDialog();
    }

    private void onSettingClick(View v) {
        openSettings();
    }

    private void onNotifySettingClick(View v) {
        openNotifySettings();
    }

    private void onMoreClick(View v) {
        doNothing();
    }

    /**
     * A null value still replaces userInfo, so openUserInfo may pass null, while the header keeps
     * the last user it showed.
     */
    private void onUserInfoLoaded(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null) {
            showUserInfo(userInfo);
        }
    }

    private void onUserInfoResumed(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null) {
            showUserInfo(userInfo);
        }
    }

    /**
     * Glide loads the portrait with the launcher icon as placeholder, center-crops it and then
     * rounds it with a 10 dp radius converted to pixels for this screen. The account line fills
     * the account_colon format with the user's name field, not with displayName.
     */
    private void showUserInfo(UserInfo userInfo) {
        RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.ic_launcher)
            .transforms(new CenterCrop(), new RoundedCorners(DimenUtils.dpToPx(getContext(), 10)));
        Glide.with(MineFragment.this)
            .load(userInfo.portrait)
            .apply(options)
            .into(portraitView);
        nameView.setText(userInfo.displayName);
        accountView.setText(getString(R.string.account_colon, userInfo.name));
    }

    void openAccount() {
        Intent intent = new Intent(getActivity(), AccountActivity.class);
        startActivity(intent);
    }

    void doNothing() {
        // do nothing
    }

    void openFavorites() {
        Intent intent = new Intent(getActivity(), FavoriteListActivity.class);
        startActivity(intent);
    }

    void openFileRecords() {
        Intent intent = new Intent(getActivity(), FileRecordListActivity.class);
        startActivity(intent);
    }

    void openNotifySettings() {
        Intent intent = new Intent(getActivity(), MessageNotifySettingActivity.class);
        startActivity(intent);
    }

    /**
     * darkTheme defaults to true, so with nothing saved the dark theme counts as active. Item 0
     * picks light and item 1 picks dark. Choosing the theme already in use writes nothing and does
     * not restart. Example: the saved value is false and the user picks item 1, so true is written
     * and MainActivity restarts.
     */
    void showThemeDialog() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("wfc_kit_config", Context.MODE_PRIVATE);
        boolean isDarkTheme = sharedPreferences.getBoolean("darkTheme", true);
        new MaterialDialog.Builder(getContext())
            .items(R.array.theme_names)
            .itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                    if (which == 0 && isDarkTheme) {
                        sharedPreferences.edit().putBoolean("darkTheme", false).apply();
                        restartMain();
                    } else if (which == 1 && !isDarkTheme) {
                        sharedPreferences.edit().putBoolean("darkTheme", true).apply();
                        restartMain();
                    }
                }
            })
            .show();
    }

    /**
     * Same pattern for language: "zh" counts as Chinese and any other value counts as English.
     * Item 0 picks Chinese and item 1 picks English, and a choice equal to the current language is
     * ignored.
     */
    void showLanguageDialog() {
        String language = LanguageUtils.getLanguage(getContext());
        boolean isChinese = "zh".equals(language);
        new MaterialDialog.Builder(getContext())
            .items(R.array.language_names)
            .itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                    if (which == 0 && !isChinese) {
                        switchLanguage("zh");
                    } else if (which == 1 && isChinese) {
                        switchLanguage("en");
                    }
                }
            })
            .show();
    }

    void openSettings() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    void openUserInfo() {
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        intent.putExtra("userInfo", userInfo);
        startActivity(intent);
    }

    private void switchLanguage(String language) {
        LanguageUtils.setLanguage(getContext(), language);
        restartMain();
    }

    private void restartMain() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // CLEAR_TASK together with NEW_TASK drops every activity in the task and starts
        // MainActivity as the only one. The explicit finish also closes the hosting activity, and
        // it is skipped when the fragment is detached and getActivity returns null.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // userService stays null until initData runs from onCreateView, which is why it is checked
        // here. menuVisible limits the refresh to times when this tab is showing.
        if (menuVisible && userService != null) {
            userService.getUserInfoLiveData(userService.getCurrentUserId(), true).observe(getViewLifecycleOwner(), this::onUserInfoResumed);
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        this.menuVisible = menuVisible;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the forever observer, since otherwise the users LiveData would keep calling
        // showUserInfo after this fragment's views are gone.
        userService.getUsersLiveData().removeObserver(userInfoObserver);
    }
}
