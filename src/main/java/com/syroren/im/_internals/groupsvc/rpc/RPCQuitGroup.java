/*
 * Sends QuitGroup for one group id and reports only success or failure. The request carries
 * nothing but the id, and the response's fields are never read.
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
 * The signed-in user quits a group; the server notifies the members.
 */
public class RPCQuitGroup extends IMRPC<Group.QuitGroupRequest, Group.QuitGroupRequest.Builder, Group.QuitGroupResponse> {

    @Override
    public String getHummerFunction() {
        return "QuitGroup";
    }

    public final long groupId;

    public final RichCompletion completion;

    public RPCQuitGroup(long groupId, RichCompletion completion) {
        this.groupId = groupId;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull Group.QuitGroupRequest.Builder requestBuilder) throws Throwable {
        // The group id is the only field of the request.
        requestBuilder.setGroupId(groupId);
    }

    @Override
    public String describeHummerRequest(Group.QuitGroupRequest request) {
        // The description shows the group id, the only field the request has.
        return new StringChain().acceptNullElements()
                .add("group_id", request.getGroupId())
                .toString();
    }

    @Override
    public void handleHummerError(@Nullable Group.QuitGroupResponse response, @NonNull Error error) {
        // The error goes to the completion as received; there is no retry or mapping of codes
        // here.
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Group.QuitGroupResponse response) throws Throwable {
        // Success carries no data, so the response object is ignored.
        CompletionUtils.dispatchSuccess(completion);
    }
}
