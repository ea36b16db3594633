/*
 * Holds one secret chat's target id, user id, state, burn time and creation time as a mutable bean
 * that Android can pass through a Parcel. writeToParcel and the protected Parcel constructor must
 * stay in lockstep: both handle the five fields in the same order, and CREATOR calls that
 * constructor to rebuild instances.
 */
package cn.wildfirechat.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.remote.RemoteChatClient;

public class SecretChatInfo implements Parcelable {
    private String targetId;
    private String userId;
    private RemoteChatClient.SecretChatState state;
    private int burnTime;
    private long createTime;

    public SecretChatInfo() {

    }

    public int getBurnTime() {
        return burnTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public RemoteChatClient.SecretChatState getState() {
        return state;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getUserId() {
        return userId;
    }

    public void setBurnTime(int burnTime) {
        this.burnTime = burnTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setState(RemoteChatClient.SecretChatState state) {
        this.state = state;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * Used by the framework to rebuild instances; createFromParcel delegates to the protected
     * constructor, and newArray only allocates an array whose slots start as null.
     */
    public static final Creator<SecretChatInfo> CREATOR = new Creator<SecretChatInfo>() {
        @Override
        public SecretChatInfo createFromParcel(Parcel in) {
            return new SecretChatInfo(in);
        }

        @Override
        public SecretChatInfo[] newArray(int size) {
            return new SecretChatInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.targetId);
        dest.writeString(this.userId);
        // State is written as its enum ordinal, so it must be set before writing; the constructor
        // turns the int back through fromValue, and reordering these writes would misread every
        // later field.
        dest.writeInt(this.state.ordinal());
        dest.writeInt(this.burnTime);
        dest.writeLong(this.createTime);
    }

    protected SecretChatInfo(Parcel in) {
        this.targetId = in.readString();
        this.userId = in.readString();
        this.state = RemoteChatClient.SecretChatState.fromValue(in.readInt());
        this.burnTime = in.readInt();
        this.createTime = in.readLong();
    }
}
