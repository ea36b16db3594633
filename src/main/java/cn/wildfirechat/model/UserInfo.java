/*
 * Carries a user's profile between components as a Parcelable, writing its five strings in a fixed
 * order and reading them back in that same order.
 */
package cn.wildfirechat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's profile as the IM server gives it; groupAlias is set when it was asked for within a
 * group.
 */
public class UserInfo implements Parcelable {
    public String uid;
    public String name;
    public String displayName;
    public String portrait;
    public String groupAlias;

    public UserInfo() {
    }

    /**
     * Must read in the order writeToParcel writes; swapping two lines would silently swap fields,
     * e.g. name and displayName.
     */
    protected UserInfo(Parcel in) {
        uid = in.readString();
        name = in.readString();
        displayName = in.readString();
        portrait = in.readString();
        groupAlias = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(displayName);
        dest.writeString(portrait);
        dest.writeString(groupAlias);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the object on the receiving side, as getParcelableExtra in UserInfoActivity needs.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
