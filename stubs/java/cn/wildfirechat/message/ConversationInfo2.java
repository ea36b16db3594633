/*
 * Stand-in for the IM client SDK (not served): one message of a conversation. It is Parcelable,
 * so a screen can be given a message in its intent; the content travels as its class and JSON.
 */
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;

public class ConversationInfo2 implements Parcelable {
    private static final Gson GSON = new Gson();

    public long messageId;
    public long messageUid;
    public Conversation conversation;
    public String sender;
    public MessageContent content;
    public MessageDirection direction;
    public MessageStatus status;
    public long timestamp;

    public ConversationInfo2() {
    }

    protected ConversationInfo2(Parcel in) {
        messageId = in.readLong();
        messageUid = in.readLong();
        conversation = in.readParcelable(Conversation.class.getClassLoader());
        sender = in.readString();
        String contentClass = in.readString();
        String contentJson = in.readString();
        if (contentClass != null) {
            try {
                content = (MessageContent) GSON.fromJson(contentJson, Class.forName(contentClass));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        String directionName = in.readString();
        direction = directionName == null ? null : MessageDirection.valueOf(directionName);
        String statusName = in.readString();
        status = statusName == null ? null : MessageStatus.valueOf(statusName);
        timestamp = in.readLong();
    }

    public String digest() {
        return content == null ? "" : content.digest(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(messageId);
        dest.writeLong(messageUid);
        dest.writeParcelable(conversation, flags);
        dest.writeString(sender);
        dest.writeString(content == null ? null : content.getClass().getName());
        dest.writeString(content == null ? null : GSON.toJson(content));
        dest.writeString(direction == null ? null : direction.name());
        dest.writeString(status == null ? null : status.name());
        dest.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConversationInfo2> CREATOR = new Creator<ConversationInfo2>() {
        @Override
        public ConversationInfo2 createFromParcel(Parcel source) {
            return new ConversationInfo2(source);
        }

        @Override
        public ConversationInfo2[] newArray(int size) {
            return new ConversationInfo2[size];
        }
    };
}
