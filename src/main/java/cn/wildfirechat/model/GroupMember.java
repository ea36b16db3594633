package cn.wildfirechat.model;

/**
 * One member of a group; alias is the member's name within the group, if set.
 */
public class GroupMember {
    public String groupId;
    public String memberId;
    public String alias;
}
