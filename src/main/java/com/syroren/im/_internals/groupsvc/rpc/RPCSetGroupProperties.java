/*
 * Sets properties on a group and reports only whether the call succeeded. The constructor keeps
 * the group id and the property map. buildHummerRequest writes them into the protobuf request, and
 * the error and success handlers settle the completion without a result value.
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

import java.util.Map;

public class RPCSetGroupProperties extends IMRPC<Group.SetGroupPropertiesRequest, Group.SetGroupPropertiesRequest.Builder, Group.SetGroupPropertiesResponse> {

    @Override
    public String getHummerFunction() {
        return "SetGroupProperties";
    }

    public final long groupId;
    public final Map<String, String> properties;

    public final RichCompletion completion;

    public RPCSetGroupProperties(long groupId, Map<String, String> properties, RichCompletion completion) {
        this.groupId = groupId;
        this.properties = properties;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull Group.SetGroupPropertiesRequest.Builder requestBuilder) throws Throwable {
        requestBuilder.setGroupId(groupId);
        // A null or empty map is skipped, which leaves the request with only the group id.
        if (properties != null && properties.size() > 0) {
            requestBuilder.putAllGroupProperties(properties);
        }
    }

    @Override
    public String describeHummerRequest(Group.SetGroupPropertiesRequest request) {
        // The description names only the group id, not the property values.
        return new StringChain().acceptNullElements()
                .add("group_id", request.getGroupId())
                .toString();
    }

    @Override
    public String describeHummerResponse(@NonNull Group.SetGroupPropertiesResponse response) {
        return response.toString();
    }

    @Override
    public void handleHummerError(@Nullable Group.SetGroupPropertiesResponse response, @NonNull Error error) {
        // The Error passes straight to the completion's failure path.
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Group.SetGroupPropertiesResponse response) throws Throwable {
        // The response body is ignored, and success is signalled with no arguments.
        CompletionUtils.dispatchSuccess(completion);
    }
}
