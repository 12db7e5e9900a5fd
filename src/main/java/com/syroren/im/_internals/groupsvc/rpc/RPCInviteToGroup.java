/*
 * Builds the InviteToGroup request from a group id, a set of invitees and optional extensions,
 * then turns the response into two maps for the completion. buildHummerRequest copies the fields
 * into the request builder. handleHummerSuccess rebuilds User keys from the response's raw uid
 * maps. handleHummerError hands the error to the completion unchanged, so the completion sees
 * exactly one of the two outcomes per handled response.
 */
package com.syroren.im._internals.groupsvc.rpc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.Error;
import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.Group;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArgs;
import com.syroren.im.model.id.User;
import com.syroren.im.service.GroupService;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Invites users to a group; the completion receives each invitee's applying status and the users that could not be invited, with their codes.
 */
public class RPCInviteToGroup extends IMRPC<Group.InviteToGroupRequest, Group.InviteToGroupRequest.Builder, Group.InviteToGroupResponse> {

    @Override
    public String getHummerFunction() {
        return "InviteToGroup";
    }

    public final long groupId;
    public final Set<User> invitees;
    public final Map<String, String> extensions;

    public final RichCompletionArgs<Map<User, GroupService.ApplyingStatus>, Map<User, Error>> completion;

    public RPCInviteToGroup(long groupId, Set<User> invitees, Map<String, String> extensions, RichCompletionArgs<Map<User, GroupService.ApplyingStatus>, Map<User, Error>> completion) {
        this.groupId = groupId;
        this.invitees = invitees;
        this.extensions = extensions;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull Group.InviteToGroupRequest.Builder requestBuilder) throws Throwable {
        requestBuilder.setGroupId(groupId);
        // Only each invitee's numeric id is sent, in the set's iteration order; an empty set sends
        // a request with no invitee uids.
        for (User invitee : invitees) {
            requestBuilder.addInviteeUids(invitee.getId());
        }
        // Extensions are optional: when null or empty, putAllExtensions is not called and the
        // request carries no extensions.
        if (extensions != null && extensions.size() > 0) {
            requestBuilder.putAllExtensions(extensions);
        }
    }

    @Override
    public String describeHummerRequest(Group.InviteToGroupRequest request) {
        // Only the group id is described; invitees and extensions are left out of the description.
        return new StringChain().acceptNullElements()
                .add("group_id", request.getGroupId())
                .toString();
    }

    @Override
    public void handleHummerError(@Nullable Group.InviteToGroupResponse response, @NonNull Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Group.InviteToGroupResponse response) throws Throwable {
        Map<User, GroupService.ApplyingStatus> statuses = new HashMap<>();
        // Statuses arrive as raw ints keyed by uid, and each is mapped back through
        // ApplyingStatus.valueOf; for example, uid 42 with value 1 becomes new User(42) mapped to
        // ApplyingStatus.valueOf(1).
        for (Map.Entry<Long, Integer> entry : response.getApplyingStatusesValueMap().entrySet()) {
            statuses.put(new User(entry.getKey()), GroupService.ApplyingStatus.valueOf(entry.getValue()));
        }
        Map<User, Error> failed = new HashMap<>();
        // Each failed uid carries an integer code, which becomes an Error with that code and a
        // null description.
        for (Map.Entry<Long, Integer> entry : response.getFailedUidsMap().entrySet()) {
            failed.put(new User(entry.getKey()), new Error(entry.getValue(), null));
        }
        // Both maps are passed on success, empty when the response lists nothing, so a successful
        // call can still carry users that were not invited.
        CompletionUtils.dispatchSuccess(completion, statuses, failed);
    }
}
