/*
 * Dismisses a group by its id. The request holds only that id. The completion receives a plain
 * success or the error passed to handleHummerError, and nothing is read from the response.
 */
package com.syroren.im._internals.groupsvc.rpc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.Error;
import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.Group;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;

/**
 * Dismisses a group; the server notifies its members.
 */
public class RPCDismissGroup extends IMRPC<Group.DismissGroupRequest, Group.DismissGroupRequest.Builder, Group.DismissGroupResponse> {

    @Override
    public String getHummerFunction() {
        return "DismissGroup";
    }

    public final long groupId;

    public final RichCompletion completion;

    public RPCDismissGroup(long groupId, RichCompletion completion) {
        this.groupId = groupId;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull Group.DismissGroupRequest.Builder requestBuilder) throws Throwable {
        requestBuilder.setGroupId(groupId);
    }

    @Override
    public String describeHummerRequest(Group.DismissGroupRequest request) {
        return new StringChain().acceptNullElements()
                .add("group_id", request.getGroupId())
                .toString();
    }

    @Override
    public void handleHummerError(@Nullable Group.DismissGroupResponse response, @NonNull Error error) {
        // Both outcomes go through CompletionUtils, so the stored completion is the only channel
        // back to the caller.
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Group.DismissGroupResponse response) throws Throwable {
        // The response body is ignored; a success carries no value.
        CompletionUtils.dispatchSuccess(completion);
    }
}
