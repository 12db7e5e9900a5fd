/*
 * Sends a request to join a group and hands the server's applying status back to the caller. The
 * IMRPC base drives it: buildHummerRequest fills the protobuf request from the constructor values,
 * the describe methods produce log text, and the error or success handler settles the completion.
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
import com.syroren.im.service.GroupService;

import java.util.Map;

public class RPCJoinGroup extends IMRPC<Group.JoinGroupRequest, Group.JoinGroupRequest.Builder, Group.JoinGroupResponse> {

    @Override
    public String getHummerFunction() {
        return "JoinGroup";
    }

    public final long groupId;
    public final Map<String, String> extensions;

    /**
     * Receives the applying status on success, or the Error on failure.
     */
    public final RichCompletionArg<GroupService.ApplyingStatus> completion;

    public RPCJoinGroup(long groupId, Map<String, String> extensions, RichCompletionArg<GroupService.ApplyingStatus> completion) {
        this.groupId = groupId;
        this.extensions = extensions;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull Group.JoinGroupRequest.Builder requestBuilder) throws Throwable {
        requestBuilder.setGroupId(groupId);
        // A null or empty map is skipped, so the request's extension map stays empty and
        // putAllExtensions is never handed null.
        if (extensions != null && extensions.size() > 0) {
            requestBuilder.putAllExtensions(extensions);
        }
    }

    @Override
    public String describeHummerRequest(Group.JoinGroupRequest request) {
        // Only the group id goes into the description; the extensions are left out.
        return new StringChain().acceptNullElements()
                .add("group_id", request.getGroupId())
                .toString();
    }

    @Override
    public String describeHummerResponse(@NonNull Group.JoinGroupResponse response) {
        return response.toString();
    }

    @Override
    public void handleHummerError(@Nullable Group.JoinGroupResponse response, @NonNull Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Group.JoinGroupResponse response) throws Throwable {
        // The response carries the status as a raw number, and ApplyingStatus.valueOf converts it
        // to the value passed to the caller.
        CompletionUtils.dispatchSuccess(completion, GroupService.ApplyingStatus.valueOf(response.getApplyingStatusValue()));
    }
}
