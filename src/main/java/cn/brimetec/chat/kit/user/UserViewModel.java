/*
 * Loads users' profiles from RemoteChatClient on a background thread and reports each profile
 * found twice: in the LiveData returned for that request and in the shared users LiveData.
 */
package cn.brimetec.chat.kit.user;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.RemoteChatClient;

/**
 * Users' profiles from the IM client. getUsersLiveData tells of every profile fetched here.
 */
public class UserViewModel extends ViewModel {
    /**
     * Static, so every instance queues its lookups on this one thread and they run one after
     * another.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final MutableLiveData<List<UserInfo>> usersLiveData = new MutableLiveData<>();

    public String getCurrentUserId() {
        return RemoteChatClient.getInstance().getUserId();
    }

    public LiveData<UserInfo> getUserInfoLiveData(String uid, boolean refresh) {
        MutableLiveData<UserInfo> data = new MutableLiveData<>();
        WORKER.execute(() -> {
            UserInfo info = RemoteChatClient.getInstance().getUserInfo(uid, refresh);
            // A null profile posts nothing, so the returned LiveData stays empty.
            if (info != null) {
                data.postValue(info);
                // Posts only this one profile as a single-element list, not a growing list.
                usersLiveData.postValue(Collections.singletonList(info));
            }
        });
        return data;
    }

    public LiveData<List<UserInfo>> getUsersLiveData() {
        return usersLiveData;
    }
}
