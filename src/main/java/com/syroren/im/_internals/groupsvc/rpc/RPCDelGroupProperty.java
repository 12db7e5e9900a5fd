/*
 * Deletes named group properties. The group id and the key set go into one request. The completion
 * receives a plain success or the error handed to handleHummerError.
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

import java.util.Set;

/**
 * Deletes group properties by name; the server notifies the members.
 */
public class RPCDelGroupProperty extends IMRPC<Group.DelGroupPropertiesRequest, Group.DelGroupPropertiesRequest.Builder, Group.DelGroupPropertiesResponse> {

    @Override
    public String getHummerFunction() {
        return "DelGroupProperties";
    }

    public final long groupId;
    public final Set<String> keys;

    public final RichCompletion completion;

    public RPCDelGroupProperty(long groupId, Set<String> keys, RichCompletion completion) {
        this.groupId = groupId;
        this.keys = keys;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull Group.DelGroupPropertiesRequest.Builder requestBuilder) throws Throwable {
        // keys must be non-null because protobuf's addAll rejects null; an empty set sends a
        // request naming no keys.
        requestBuilder.setGroupId(groupId).addAllGroupPropertyKeys(keys);
    }

    @Override
    public String describeHummerRequest(Group.DelGroupPropertiesRequest request) {
        // Only the group id is logged, not the keys.
        return new StringChain().acceptNullElements()
                .add("group_id", request.getGroupId())
                .toString();
    }

    @Override
    public void handleHummerError(@Nullable Group.DelGroupPropertiesResponse response, @NonNull Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Group.DelGroupPropertiesResponse response) throws Throwable {
        // Nothing is read from the response; success alone reaches the completion.
        CompletionUtils.dispatchSuccess(completion);
    }
}
