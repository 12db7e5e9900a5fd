/*
 * Accepts or rejects a user's application to join a group and reports only success or failure. The
 * constructor stores the group, decision, applicant, Base64 token and optional extensions.
 * buildHummerRequest copies them into the protobuf request, and the two handlers settle the
 * completion without a result value.
 */
package com.syroren.im._internals.groupsvc.rpc;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.ByteString;
import com.syroren.im.Error;
import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.Group;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.model.id.User;

import java.util.Map;

public class RPCProcessJoinGroup extends IMRPC<Group.ProcessJoinGroupRequest, Group.ProcessJoinGroupRequest.Builder, Group.ProcessJoinGroupResponse> {

    @Override
    public String getHummerFunction() {
        return "ProcessJoinGroup";
    }

    public final long groupId;
    public final boolean isAccept;
    public final User applicant;
    public final String token;
    public final Map<String, String> extensions;
    public final RichCompletion completion;

    /**
     * isAccept comes before the applicant here, which is the reverse of the order used in
     * RPCProcessInviteToGroup.
     */
    public RPCProcessJoinGroup(long groupId, boolean isAccept, User applicant, String token,
                             Map<String, String> extensions, RichCompletion completion) {
        this.groupId = groupId;
        this.isAccept = isAccept;
        this.applicant = applicant;
        this.token = token;
        this.extensions = extensions;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull Group.ProcessJoinGroupRequest.Builder requestBuilder) throws Throwable {
        // The applicant must not be null, because its id is read to fill the applier uid.
        requestBuilder.setGroupId(groupId)
            .setApplierUid(applicant.getId())
            .setAccept(isAccept)
            .setToken(ByteString.copyFrom(Base64.decode(token, Base64.NO_WRAP)));

        // When extensions are null or empty, nothing is added and the request's map stays empty.
        if (extensions != null && extensions.size() > 0) {
            requestBuilder.putAllExtensions(extensions);
        }
    }

    @Override
    public String describeHummerRequest(Group.ProcessJoinGroupRequest request) {
        // The log text names only the group id.
        return new StringChain().acceptNullElements()
                .add("group_id", request.getGroupId())
                .toString();
    }

    @Override
    public String describeHummerResponse(@NonNull Group.ProcessJoinGroupResponse response) {
        return response.toString();
    }

    @Override
    public void handleHummerError(@Nullable Group.ProcessJoinGroupResponse response, @NonNull Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Group.ProcessJoinGroupResponse response) throws Throwable {
        // The response body is ignored and success is dispatched with no arguments.
        CompletionUtils.dispatchSuccess(completion);
    }
}
