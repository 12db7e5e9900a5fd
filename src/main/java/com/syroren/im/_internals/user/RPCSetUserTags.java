/*
 * Wraps one tag update as an IMRPC call. The constructor holds the tags and the completion, and
 * buildHummerRequest copies the tags into the request. describeHummerRequest renders the built
 * request's tag list for the log. The error or success hook then resolves the completion.
 */
package com.syroren.im._internals.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.Error;
import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.User;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;

import java.util.Set;

/** Sets the signed-in user's tags on the server ("SetUserTags"). */
public class RPCSetUserTags extends IMRPC<User.SetUserTagsRequest, User.SetUserTagsRequest.Builder, User.SetUserTagsResponse> {
    public final Set<String> tags;
    public final RichCompletion completion;

    public RPCSetUserTags(Set<String> tags, RichCompletion completion) {
        // The set is kept by reference; UserServiceImpl passes HMR.tags itself, so the request
        // carries that set as it stands when the request is built.
        this.tags = tags;
        this.completion = completion;
    }

    @Override
    public String getHummerFunction() {
        return "SetUserTags";
    }

    @Override
    public void buildHummerRequest(@NonNull User.SetUserTagsRequest.Builder builder) {
        builder.addAllTags(tags);
    }

    @Override
    public String describeHummerRequest(User.SetUserTagsRequest request) {
        return new StringChain().acceptNullElements().add("tags", request.getTagsList()).toString();
    }

    @Override
    public void handleHummerError(@Nullable User.SetUserTagsResponse response, @NonNull Error error) {
        // The error reaches the completion even when no response body arrived.
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull User.SetUserTagsResponse response) {
        CompletionUtils.dispatchSuccess(completion);
    }
}
