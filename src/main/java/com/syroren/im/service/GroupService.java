package com.syroren.im.service;

import androidx.annotation.NonNull;

import com.syroren.im.HMR;
import com.syroren.im._internals.groupsvc.notify.GroupNotify;
import com.syroren.im.model.chat.group.GroupFilter;
import com.syroren.im.model.chat.group.GroupInfo;
import com.syroren.im.model.chat.group.GroupMemberInfo;
import com.syroren.im.model.chat.group.GroupMemberPropertyKeys;
import com.syroren.im.model.chat.group.GroupMemberPropertySetter;
import com.syroren.im.model.chat.group.GroupPropertyKeys;
import com.syroren.im.model.chat.group.GroupPropertySetter;
import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.User;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Group management service
 */
public interface GroupService {
    /**
     * Status of entry applied
     * e.g. apply for joining operations of a group, or apply for inviting other people to join.
     */
    enum ApplyingStatus {
        /**
         * Each constant carries a numeric code. valueOf(int) must list the same codes, or
         * getType() followed by valueOf(int) will not return the starting constant.
         */
        WaitApprove(0),     // Waiting for approval
        AutoAccept(1),      // Accept automatically
        AutoReject(2),      // Rejected automatically

        /**
         * UNDEFINED is also the fallback for any unknown code. For example, valueOf(3) and
         * valueOf(-7) both return it. -1 reaches it through the default branch, not through its
         * own case.
         */
        UNDEFINED(-1);      // Undefined

        public int type;

        ApplyingStatus(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * This overload takes an int code. The compiler-provided valueOf(String) still exists and
         * looks constants up by name, for example valueOf("AutoAccept").
         */
        public static ApplyingStatus valueOf(int type) {
            switch (type) {
                case 0:
                    return ApplyingStatus.WaitApprove;
                case 1:
                    return ApplyingStatus.AutoAccept;
                case 2:
                    return ApplyingStatus.AutoReject;
                default:
                    return ApplyingStatus.UNDEFINED;
            }
        }
    }

    /**
     * Create groups
     * @param maxMember maximum number of members
     * @param propertySetter Initial properties of the group
     * @param completion callback
     */
    void createGroup(int maxMember, @NonNull GroupPropertySetter propertySetter, HMR.CompletionArg<Group> completion);

    /**
     * Dismiss specified group
     * @param group the group to be dismissed
     * @param completion callback
     */
    void dismissGroup(@NonNull Group group, HMR.Completion completion);

    /**
     * Quit specified group
     * @param group the group to quit
     * @param completion callback
     */
    void quitGroup(@NonNull Group group, HMR.Completion completion);

    /**
     * Apply for joining a group
     * @param group The group
     * @param extras reference info for the application reviewer
     * @param completion callback
     */
    void joinGroup(@NonNull Group group, Map<String, String> extras, HMR.CompletionArg<ApplyingStatus> completion);

    /**
     * 群成员属性及群消息更新监听器
     */
    interface GroupListener {
        /**
         * Each GroupNotify received here is one update about group member properties or group
         * messages.
         */
        void receivedNotify(GroupNotify statement);
    }

    /**
     * 添加群组监听器
     */
    void addGroupListener(GroupListener listener);

    /**
     * 移除群组监听器
     */
    void removeGroupListener(GroupListener listener);

    /**
     * Invite user list to an existing group
     * @param group the group to invite users to join
     * @param users list of user(callee) to invite
     * @param extras reference info for the application reviewer
     * @param completion callback
     */
    void inviteToGroup(@NonNull Group group,
                       @NonNull Set<User> users,
                       Map<String, String> extras,
                       HMR.CompletionArgs<Map<User, ApplyingStatus>, Map<User, com.syroren.im.Error>> completion);

    /**
     * Approve or reject other experts to join the group
     * @param group group
     * @param agree agree or not
     * @param user User (caller)
     * @param extras reference info for the application reviewer
     * @param completion callback
     */
    void processInviteToGroup(@NonNull Group group,
                              boolean agree,
                              @NonNull User user,
                              Map<String, String> extras,
                              HMR.Completion completion);

    /**
     * Approve or reject other experts to join the group
     * @param group group
     * @param agree agree or not
     * @param user User (caller)
     * @param extras reference info for the application reviewer
     * @param completion callback
     */
    void processJoinGroup(@NonNull Group group,
                          boolean agree,
                          @NonNull User user,
                          Map<String, String> extras,
                          HMR.Completion completion);

    /**
     * Approve or reject existing users to join group
     * And send a notification to the specified user if necessary
     * @param group group
     * @param users user list (invitees)
     * @param completion callback
     */
    void addGroupMembers(@NonNull Group group,
                         @NonNull Set<User> users,
                         HMR.CompletionArg<Map<User, com.syroren.im.Error>> completion);

    /**
     * Kick users out of the group and send a notification to the specified user if necessary
     * @param group group
     * @param users user list
     * @param completion callback
     */
    void removeGroupMembers(@NonNull Group group,
                            @NonNull Set<User> users,
                            HMR.CompletionArg<Map<User, com.syroren.im.Error>> completion);

    /**
     * Query group list that user participates in
     * @param user the user to query group list
     * @param groupFilter return result filter for group list
     * @param keys group attribute key
     * @param completion callback
     */
    void queryGroupList(@NonNull User user,
                        GroupFilter groupFilter,
                        GroupPropertyKeys keys,
                        HMR.CompletionArgs<List<GroupInfo>, Map<Group, com.syroren.im.Error>> completion);

    /**
     * Query group member information
     * @param group group to query group member information
     * @param memberFilter return result filter for group member information
     * @param keys group member attribute key
     * @param completion callback
     */
    void queryGroupMembers(@NonNull Group group,
                           GroupFilter memberFilter,
                           GroupMemberPropertyKeys keys,
                           HMR.CompletionArgs<List<GroupMemberInfo>, Map<User, com.syroren.im.Error>> completion);

    /**
     * Get information of group attributes
     * @param groups List of groups to get properties of
     * @param keys group attribute key
     * @param completion callback
     */
    void fetchGroupList(@NonNull List<Group> groups,
                        GroupPropertyKeys keys,
                        HMR.CompletionArgs<List<GroupInfo>, Map<Group, com.syroren.im.Error>> completion);

    /**
     * Get group member information
     * @param group Group to get group member information
     * @param users List of users to get group member information
     * @param keys properties key
     * @param completion callback
     */
    void fetchGroupMembers(@NonNull Group group,
                           @NonNull List<User> users ,
                           GroupMemberPropertyKeys keys,
                           HMR.CompletionArgs<List<GroupMemberInfo>, Map<User, com.syroren.im.Error>> completion);

    /**
     * Set group properties
     * @param group group to set group properties of
     * @param propertySetter group properties
     * @param completion callback
     */
    void setGroupProperties(@NonNull Group group,
                            @NonNull GroupPropertySetter propertySetter,
                            HMR.Completion completion);

    /**
     * Set group member properties
     * @param group the group
     * @param propertySetter group member properties
     * @param completion callback
     */
    void setGroupMemberProperties(@NonNull Group group,
                                  @NonNull User user,
                                  @NonNull GroupMemberPropertySetter propertySetter,
                                  HMR.Completion completion);

    /**
     * Delete group properties
     * @param group the group
     * @param keys properties key to delete
     * @param completion callback
     */
    void delGroupProperties(@NonNull Group group, @NonNull GroupPropertyKeys keys, HMR.Completion completion);

    /**
     * Delete group member properties
     * @param group the group
     * @param user the group member to be deleted attributes of
     * @param keys properties key to delete
     * @param completion callback
     */
    void delGroupMemberProperties(@NonNull Group group, @NonNull User user, @NonNull GroupMemberPropertyKeys keys, HMR.Completion completion);


}
