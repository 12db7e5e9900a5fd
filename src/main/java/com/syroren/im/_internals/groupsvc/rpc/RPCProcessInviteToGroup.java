/*
 * Answers an invitation to join a group by accepting or declining it, and reports only success or
 * failure. The constructor captures the group, inviter, decision, Base64 token and optional
 * extensions. buildHummerRequest converts these into the protobuf request, and the error and
 * success handlers settle the completion without any payload.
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

public class RPCProcessInviteToGroup extends IMRPC<Group.ProcessInviteToGroupRequest, Group.ProcessInviteToGroupRequest.Builder, Group.ProcessInviteToGroupResponse> {

    @Override
    public String getHummerFunction() {
        return "ProcessInviteToGroup";
    }

    public final long groupId;
    public final User inviter;
    public final String token;
    public final boolean isAccept;
    public final Map<String, String> extensions;
    public final RichCompletion completion;

    /**
     * Here the inviter comes before isAccept, while RPCProcessJoinGroup takes isAccept before the
     * applicant, so callers must follow each class's own order.
     */
    public RPCProcessInviteToGroup(long groupId, User inviter, boolean isAccept,  String token,
                                Map<String, String> extensions, RichCompletion completion) {
        this.groupId = groupId;
        this.inviter = inviter;
        this.token = token;
        this.isAccept = isAccept;
        this.extensions = extensions;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull Group.ProcessInviteToGroupRequest.Builder requestBuilder) throws Throwable {
        // The inviter must not be null, because its id is read here.
        requestBuilder.setGroupId(groupId)
            .setInviterUid(inviter.getId())
            .setAccept(isAccept)
            .setToken(ByteString.copyFrom(Base64.decode(token, Base64.NO_WRAP)));

        // A null or empty extension map is skipped, so putAllExtensions is never handed null.
        if (extensions != null && extensions.size() > 0) {
            requestBuilder.putAllExtensions(extensions);
        }
    }

    @Override
    public String describeHummerRequest(Group.ProcessInviteToGroupRequest request) {
        // Only the group id is described; the inviter, decision and token are left out of the log
        // text.
        return new StringChain().acceptNullElements()
                .add("group_id", request.getGroupId())
                .toString();
    }

    @Override
    public String describeHummerResponse(@NonNull Group.ProcessInviteToGroupResponse response) {
        return response.toString();
    }

    @Override
    public void handleHummerError(@Nullable Group.ProcessInviteToGroupResponse response, @NonNull Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Group.ProcessInviteToGroupResponse response) throws Throwable {
        // Success carries no data, and the response fields are not read.
        CompletionUtils.dispatchSuccess(completion);
    }   
}
