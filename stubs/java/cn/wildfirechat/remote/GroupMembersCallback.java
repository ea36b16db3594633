/*
 * Stand-in for the IM client SDK (not served): the members of a group.
 */
package cn.wildfirechat.remote;

import java.util.List;

import cn.wildfirechat.model.GroupMember;

public interface GroupMembersCallback {
    void onSuccess(List<GroupMember> groupMembers);

    void onFail(int errorCode);
}
