/*
 * Creates a group. The type goes into the request, and initial properties are added only when
 * present. On success, the group id the server returns is wrapped in a model Group for the
 * completion; errors reach the completion as a failure. Two classes named Group meet here: the
 * imported one holds the protobuf messages, while com.syroren.im.model.id.Group is the id type
 * handed back.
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

import java.util.Map;

/**
 * Creates a group of the given type with its initial properties; the completion receives the new group.
 */
public class RPCCreateGroup extends IMRPC<Group.CreateGroupRequest, Group.CreateGroupRequest.Builder, Group.CreateGroupResponse> {

    @Override
    public String getHummerFunction() {
        return "CreateGroup";
    }

    public final int type;
    public final Map<String, String> properties;

    public final RichCompletionArg<com.syroren.im.model.id.Group> completion;

    public RPCCreateGroup(int type, Map<String, String> properties, RichCompletionArg<com.syroren.im.model.id.Group> completion) {
        this.type = type;
        this.properties = properties;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull Group.CreateGroupRequest.Builder requestBuilder) throws Throwable {
        requestBuilder.setGroupType(type);
        // A null or empty map leaves the request with no properties, so callers may pass either.
        if (properties != null && properties.size() > 0) {
            requestBuilder.putAllGroupProperties(properties);
        }
    }

    @Override
    public String describeHummerRequest(Group.CreateGroupRequest request) {
        // Only the group type is logged, not the properties.
        return new StringChain().acceptNullElements()
                .add("group_type", request.getGroupType())
                .toString();
    }

    @Override
    public void handleHummerError(@Nullable Group.CreateGroupResponse response, @NonNull Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Group.CreateGroupResponse response) throws Throwable {
        // The fully qualified name is needed because the imported Group refers to the protobuf
        // messages.
        CompletionUtils.dispatchSuccess(completion, new com.syroren.im.model.id.Group(response.getGroupId()));
    }
}
