/*
 * Fetches chosen members of one group. The group id, each user id and the optional member-property
 * keys go into the request. The response becomes a list of GroupMemberInfo plus a map from users
 * the server could not return to Error. Each item's value list is paired with one key list shared
 * by the whole response through GroupUtils.generateGroupMemberProperty. Both results reach the
 * completion in a single success call, and a request-level error reaches it as a failure.
 */
package com.syroren.im._internals.groupsvc.rpc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.Error;
import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.groupsvc.GroupUtils;
import com.syroren.im._internals.proto.Group;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArgs;
import com.syroren.im.model.chat.group.GroupMemberInfo;
import com.syroren.im.model.chat.group.GroupMemberProperty;
import com.syroren.im.model.id.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fetches the given members of a group with the requested member properties; users the server could not return come back with their codes.
 */
public class RPCGetGroupMembers extends IMRPC<Group.GetGroupMembersRequest, Group.GetGroupMembersRequest.Builder, Group.GetGroupMembersResponse> {

    @Override
    public String getHummerFunction() {
        return "GetGroupMembers";
    }

    public final com.syroren.im.model.id.Group group;
    public final List<User> users;
    public final Set<String> memberPropertyKeys;

    public final RichCompletionArgs<List<GroupMemberInfo>, Map<User, Error>> completion;

    public RPCGetGroupMembers(com.syroren.im.model.id.Group group, List<User> users, Set<String> memberPropertyKeys, RichCompletionArgs<List<GroupMemberInfo>, Map<User, Error>> completion) {
        this.group = group;
        this.users = users;
        this.memberPropertyKeys = memberPropertyKeys;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull Group.GetGroupMembersRequest.Builder requestBuilder) throws Throwable {
        requestBuilder.setGroupId(group.getId());
        // User ids are added in list order; an empty list sends a request with only the group id.
        for (User user : users) {
            requestBuilder.addUids(user.getId());
        }
        // A null or empty key set leaves the request with no member-property keys.
        if (memberPropertyKeys != null && memberPropertyKeys.size() > 0) {
            requestBuilder.addAllMemberPropertyKeys(memberPropertyKeys);
        }
    }

    @Override
    public String describeHummerRequest(Group.GetGroupMembersRequest request) {
        // Only the group id is logged, not the users or the keys.
        return new StringChain().acceptNullElements()
                .add("group_id", request.getGroupId())
                .toString();
    }

    @Override
    public void handleHummerError(@Nullable Group.GetGroupMembersResponse response, @NonNull Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Group.GetGroupMembersResponse response) throws Throwable {
        List<GroupMemberInfo> members = new ArrayList<>();
        // The keys come from the response's shared key list, not from memberPropertyKeys. Each
        // item's value list is passed beside them to build that member's GroupMemberProperty.
        for (Group.GroupMembers.Item item : response.getGroupMembers().getItemsList()) {
            GroupMemberProperty property = GroupUtils.generateGroupMemberProperty(
                    response.getGroupMembers().getMemberPropertyKeysList(), item.getMemberPropertyValuesList());
            members.add(new GroupMemberInfo(new User(item.getUid()), property));
        }
        Map<User, Error> failed = new HashMap<>();
        for (Map.Entry<Long, Integer> entry : response.getFailedMembersMap().entrySet()) {
            // Failed users carry only the server's integer code, with a null description. For
            // example, uid 42 with code 5 becomes User(42)→Error(5, null).
            failed.put(new User(entry.getKey()), new Error(entry.getValue(), null));
        }
        // Members found and failures are delivered together, so a success can still hold a partial
        // member list.
        CompletionUtils.dispatchSuccess(completion, members, failed);
    }
}
