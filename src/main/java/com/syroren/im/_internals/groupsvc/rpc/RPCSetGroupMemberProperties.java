/*
 * Sets properties of one member in a group and reports only success or failure. The constructor
 * stores the group id, the member and the property map. buildHummerRequest copies them into the
 * protobuf request, and the handlers settle the completion with no value.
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

import java.util.Map;

public class RPCSetGroupMemberProperties extends IMRPC<Group.SetGroupMemberPropertiesRequest, Group.SetGroupMemberPropertiesRequest.Builder, Group.SetGroupMemberPropertiesResponse> {

    @Override
    public String getHummerFunction() {
        return "SetGroupMemberProperties";
    }

    public final long groupId;
    /**
     * This is the member whose properties are written; its id fills the request uid.
     */
    public final User user;
    public final Map<String, String> properties;

    public final RichCompletion completion;

    public RPCSetGroupMemberProperties(long groupId, User user, Map<String, String> properties, RichCompletion completion) {
        this.groupId = groupId;
        this.user = user;
        this.properties = properties;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull Group.SetGroupMemberPropertiesRequest.Builder requestBuilder) throws Throwable {
        // The user must not be null, because its id is read here.
        requestBuilder.setGroupId(groupId).setUid(user.getId());
        // With a null or empty map, no properties are put into the request, so only the group id
        // and uid are sent.
        if (properties != null && properties.size() > 0) {
            requestBuilder.putAllMemberProperties(properties);
        }
    }

    @Override
    public String describeHummerRequest(Group.SetGroupMemberPropertiesRequest request) {
        // Only the group id is logged; the member and the property values are left out.
        return new StringChain().acceptNullElements()
                .add("group_id", request.getGroupId())
                .toString();
    }

    @Override
    public String describeHummerResponse(@NonNull Group.SetGroupMemberPropertiesResponse response) {
        return response.toString();
    }

    @Override
    public void handleHummerError(@Nullable Group.SetGroupMemberPropertiesResponse response, @NonNull Error error) {
        // The Error from the call is forwarded to the completion unchanged.
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Group.SetGroupMemberPropertiesResponse response) throws Throwable {
        // Success has no payload, so the response fields are not read.
        CompletionUtils.dispatchSuccess(completion);
    }
}
