/*
 * Deletes named properties of one group member. The group id, the member's user id and the key set
 * go into one request. The completion receives a plain success or the error passed to
 * handleHummerError.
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
import com.syroren.im.model.id.User;

import java.util.Set;

/**
 * Deletes a member's properties by name; the server notifies the members.
 */
public class RPCDelGroupMemberProperty extends IMRPC<Group.DelGroupMemberPropertiesRequest, Group.DelGroupMemberPropertiesRequest.Builder, Group.DelGroupMemberPropertiesResponse> {

    @Override
    public String getHummerFunction() {
        return "DelGroupMemberProperties";
    }

    public final long groupId;
    public final User user;
    public final Set<String> keys;

    public final RichCompletion completion;

    public RPCDelGroupMemberProperty(long groupId, User user, Set<String> keys, RichCompletion completion) {
        this.groupId = groupId;
        this.user = user;
        this.keys = keys;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull Group.DelGroupMemberPropertiesRequest.Builder requestBuilder) throws Throwable {
        // keys must not be null, because protobuf's addAll rejects null; an empty set sends a
        // request naming no keys.
        requestBuilder.setGroupId(groupId).setUid(user.getId()).addAllMemberPropertyKeys(keys);
    }

    @Override
    public String describeHummerRequest(Group.DelGroupMemberPropertiesRequest request) {
        // Only the group id is logged; the member and the keys are left out.
        return new StringChain().acceptNullElements()
                .add("group_id", request.getGroupId())
                .toString();
    }

    @Override
    public void handleHummerError(@Nullable Group.DelGroupMemberPropertiesResponse response, @NonNull Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Group.DelGroupMemberPropertiesResponse response) throws Throwable {
        // Nothing is read from the response; success alone is reported to the completion.
        CompletionUtils.dispatchSuccess(completion);
    }
}
