/*
 * Builds the RemoveGroupMembers request from a group id and a set of users, and reports per-user
 * failures inside a successful completion. buildHummerRequest sends each user's id.
 * handleHummerSuccess turns the response's failed-uid map into User keys with Error values. A
 * call-level error goes to the completion unchanged through handleHummerError.
 */
package com.syroren.im._internals.groupsvc.rpc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.Error;
import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.Group;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArg;
import com.syroren.im.model.id.User;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Removes members from a group; the completion receives the users that could not be removed, with their codes.
 */
public class RPCRemoveGroupMembers extends IMRPC<Group.RemoveGroupMembersRequest, Group.RemoveGroupMembersRequest.Builder, Group.RemoveGroupMembersResponse> {

    @Override
    public String getHummerFunction() {
        return "RemoveGroupMembers";
    }

    public final long groupId;
    public final Set<User> users;

    public final RichCompletionArg<Map<User, Error>> completion;

    public RPCRemoveGroupMembers(long groupId, Set<User> users, RichCompletionArg<Map<User, Error>> completion) {
        this.groupId = groupId;
        this.users = users;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull Group.RemoveGroupMembersRequest.Builder requestBuilder) throws Throwable {
        requestBuilder.setGroupId(groupId);
        // Only numeric ids are sent, in the set's iteration order; an empty set sends no uids.
        for (User user : users) {
            requestBuilder.addUids(user.getId());
        }
    }

    @Override
    public String describeHummerRequest(Group.RemoveGroupMembersRequest request) {
        // The users being removed are not part of the description, only the group id.
        return new StringChain().acceptNullElements()
                .add("group_id", request.getGroupId())
                .toString();
    }

    @Override
    public void handleHummerError(@Nullable Group.RemoveGroupMembersResponse response, @NonNull Error error) {
        // A call-level error fails the whole completion, and no per-user map is produced.
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Group.RemoveGroupMembersResponse response) throws Throwable {
        Map<User, Error> failed = new HashMap<>();
        // Partial failures arrive inside a success: removing uids 1 and 2 when the response maps 2
        // to some code yields success with {User(2): Error(code, null)}.
        for (Map.Entry<Long, Integer> entry : response.getFailedUidsMap().entrySet()) {
            failed.put(new User(entry.getKey()), new Error(entry.getValue(), null));
        }
        // The map is passed even when empty.
        CompletionUtils.dispatchSuccess(completion, failed);
    }
}
