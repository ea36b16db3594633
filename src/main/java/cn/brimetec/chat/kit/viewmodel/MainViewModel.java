/*
 * Each load queries RemoteChatClient on a worker thread, counts the entries whose status is
 * Unread, and posts the list and the count to two LiveData. A load runs at construction and again
 * on every STATUS_CONNECTED event from the listener registered in the constructor; onCleared
 * unregisters it.
 */
package cn.brimetec.chat.kit.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.wildfirechat.message.ConversationInfo2;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.remote.OnConnectionStatusChangeListener;
import cn.wildfirechat.remote.RemoteChatClient;

/**
 * The main screen's view of the IM client: the user's latest messages of every conversation and
 * how many of them are unread, loaded when made and again whenever the client connects.
 */
public class MainViewModel extends ViewModel {
    /**
     * Shared by all instances, so loads run strictly in order and the last values posted come from
     * the last load.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final MutableLiveData<List<ConversationInfo2>> conversationsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> unreadLiveData = new MutableLiveData<>();
    /**
     * Kept in a field so that onCleared removes the same listener object that was added.
     */
    private final OnConnectionStatusChangeListener connectionListener = status -> {
        if (status == RemoteChatClient.STATUS_CONNECTED) {
            load();
        }
    };

    public MainViewModel() {
        RemoteChatClient.getInstance().addOnConnectionStatusChangeListener(connectionListener);
        load();
    }

    public LiveData<List<ConversationInfo2>> getConversationsLiveData() {
        return conversationsLiveData;
    }

    public LiveData<Integer> getUnreadLiveData() {
        return unreadLiveData;
    }

    private void load() {
        WORKER.execute(() -> {
            List<ConversationInfo2> messages = RemoteChatClient.getInstance().getConversationInfosEx(Collections.emptyList(),
                    Collections.emptyList(), Collections.emptyList(), 0, true, 100, null);
            // For example, three entries of which two are Unread give a count of 2.
            int unread = 0;
            for (ConversationInfo2 message : messages) {
                if (message.status == MessageStatus.Unread) {
                    unread++;
                }
            }
            // The two posts are separate, so an observer may see the new list before its matching
            // count.
            conversationsLiveData.postValue(messages);
            unreadLiveData.postValue(unread);
        });
    }

    @Override
    protected void onCleared() {
        // Without this, the client would keep a reference to this model and go on reloading for it
        // after the screen is gone.
        RemoteChatClient.getInstance().removeOnConnectionStatusChangeListener(connectionListener);
    }
}
