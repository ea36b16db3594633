package cn.brimetec.chat.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.brimetec.chat.app.R;
import cn.brimetec.chat.kit.AppContext;
import cn.brimetec.chat.kit.ApiConfig;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.channel.ChannelListActivity;
import cn.brimetec.chat.kit.chatroom.ChatRoomListActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.email.EmailManager;
import cn.brimetec.chat.kit.viewmodel.MainViewModel;
import cn.brimetec.chat.kit.voip.conference.ConferencePortalActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.avenginekit.AvEngineSupport;
import cn.wildfirechat.message.ConversationInfo2;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.RemoteChatClient;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DiscoverFragment extends Fragment {
    OptionItemView chatItem;
    OptionItemView conferenceItem;
    OptionItemView emailItem;
    EmailManager emailManager;

    private void observeEmailManager() {
        emailManager = EmailManager.getInstance();
        emailManager.getUnreadCountLiveData().observe(getViewLifecycleOwner(), this::updateEmailBadge);
    }
    private void observeViewModel() {
        if (!AppContext.getInstance().isLoggedIn()) {
            chatItem.setVisibility(View.GONE);
            return;
        }
        MainViewModel mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mainViewModel.getConversationsLiveData().observe(getViewLifecycleOwner(), this::onConversationsChanged);
        mainViewModel.getUnreadLiveData().observe(getViewLifecycleOwner(), this::onUnreadChanged);
    }

    private void onChatRoomClick(View view) {
        openChatRoomList();
    }

    private void onRobotClick(View view) {
        openRobotConversation();
    }

    private void onChannelClick(View view) {
        openChannelList();
    }

    private void onEmailClick(View view) {
        resolveAddressAndOpen();
    }

    private void onDingClick(View view) {
        openDingPage();
    }

    private void onWebClick(View view) {
        openHelpPage();
    }

    private void onMomentClick(View view) {
        openMoments();
    }

    private void onConferenceClick(View view) {
        openConferencePortal();
    }

    private void updateEmailBadge(Integer count) {
        int value = count == null ? 0 : count;
        emailItem.setBadgeCount(value);
    }

    private void onConversationsChanged(List<?> conversationInfos) {
        refreshUnreadBadge();
    }

    private void onUnreadChanged(Object unreadCount) {
        refreshUnreadBadge();
    }

    private void refreshUnreadBadge() {
        List<ConversationInfo2> conversationInfos = RemoteChatClient.getInstance().getConversationInfosEx(Collections.singletonList(Conversation.ConversationType.Single),
                Collections.singletonList(1),
                Arrays.asList(MessageStatus.Unread),
                0,
                true,
                100,
                null);

        int unreadCount = conversationInfos == null ? 0 : conversationInfos.size();
        chatItem.setBadgeCount(unreadCount);
    }

    private void bindClickListeners(View v) {
        v.findViewById(R.id.chatRoomLinearLayout).setOnClickListener(this::onChatRoomClick);
        v.findViewById(R.id.robotLinearLayout).setOnClickListener(this::onRobotClick);
        v.findViewById(R.id.channelLinearLayout).setOnClickListener(this::onChannelClick);
        v.findViewById(R.id.emailLinearLayout).setOnClickListener(this::onEmailClick);
        v.findViewById(R.id.dingLinearLayout).setOnClickListener(this::onDingClick);
        v.findViewById(R.id.webLinearLayout).setOnClickListener(this::onWebClick);
        v.findViewById(R.id.momentLinearLayout).setOnClickListener(this::onMomentClick);
        v.findViewById(R.id.conferenceLinearLayout).setOnClickListener(this::onConferenceClick);
    }

    private void findViews(View view){
        chatItem=view.findViewById(R.id.momentLinearLayout);
        conferenceItem=view.findViewById(R.id.conferenceLinearLayout);
        emailItem = view.findViewById(R.id.emailLinearLayout);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        findViews(view);
        bindClickListeners(view);
        observeViewModel();
        observeEmailManager();
        if (!AvEngineSupport.isSupported()) {
            conferenceItem.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppContext.getInstance().isLoggedIn()) {
            refreshUnreadBadge();
        }
        if (emailManager != null) {
            emailManager.refresh();
        }
    }

    void openChannelList() {
        Intent intent = new Intent(getActivity(), ChannelListActivity.class);
        startActivity(intent);
    }

    void openChatRoomList() {
        Intent intent = new Intent(getActivity(), ChatRoomListActivity.class);
        startActivity(intent);
    }

    void resolveAddressAndOpen() {
        if (emailManager == null) {
            Toast.makeText(getContext(), "地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        emailManager.resolveAddress(new EmailManager.EmailCallback() {
            @Override
            public void onSuccess(String url) {
                WfcWebViewActivity.loadUrl(getContext(), "", url);
            }

            @Override
            public void onFailure(String error) {
                String message = error == null ? "地址无效" : error;
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }



    void openDingPage() {
        if (TextUtils.isEmpty(ApiConfig.dingUrl)) {
            Toast.makeText(getContext(), R.string.ding_url_config_error, Toast.LENGTH_SHORT).show();
            return;
        }
        WfcWebViewActivity.loadUrl(getContext(), "DING", ApiConfig.dingUrl);
    }

    void openMoments() {
        Intent intent = new Intent("cn.brimetec.chat.kit.moment");
        startActivity(intent);
    }

    void openHelpPage() {
        WfcWebViewActivity.loadUrl(getContext(), getString(R.string.help), getString(R.string.help_page_url));
    }

    void openRobotConversation() {
        Intent intent = ConversationActivity.buildConversationIntent(getActivity(), Conversation.ConversationType.Single, "FireRobot", 0);
        startActivity(intent);
    }

    void openConferencePortal() {
        Intent intent = new Intent(getActivity(), ConferencePortalActivity.class);
        startActivity(intent);
    }

}
