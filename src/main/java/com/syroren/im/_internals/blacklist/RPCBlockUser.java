/*
 * Sends an AddBlacklist request for one user and passes the outcome to a completion without
 * reading any response fields. BlacklistServiceImpl.block builds it with a completion that updates
 * the local blacklist before the caller's success callback runs.
 */
package com.syroren.im._internals.blacklist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.BuddyOuterClass;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.model.id.User;

public final class RPCBlockUser extends
    IMRPC<BuddyOuterClass.AddBlacklistRequest,
          BuddyOuterClass.AddBlacklistRequest.Builder,
          BuddyOuterClass.AddBlacklistResponse>
{
    public final User user;
    /**
     * Reaches either success or failure, never both, from the two handle methods.
     */
    public final RichCompletion completion;

    public RPCBlockUser(@NonNull User user, RichCompletion completion) {
        this.user = user;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull BuddyOuterClass.AddBlacklistRequest.Builder builder) {
        // The request carries only the target user's id.
        builder.setUid(user.getId());
    }

    @Override
    public String describeHummerRequest(BuddyOuterClass.AddBlacklistRequest request) {
        // Describes the request by the target user alone; acceptNullElements lets a null user
        // still produce text.
        return new StringChain()
                            .acceptNullElements()
                            .add("user", user)
                            .toString();
    }

    @Override
    public void handleHummerError(@Nullable BuddyOuterClass.AddBlacklistResponse response,
                                  @NonNull com.syroren.im.Error e) {
        // Passing the error straight on means the beforeSuccess hook from BlacklistServiceImpl
        // does not run, so the local set is unchanged.
        CompletionUtils.dispatchFailure(completion, e);
    }

    @Override
    public void handleHummerSuccess(@NonNull BuddyOuterClass.AddBlacklistResponse response) {
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public String describeHummerResponse(@NonNull BuddyOuterClass.AddBlacklistResponse response) {
        // A null return means the response gets no description.
        return null;
    }

    @Override
    public String getHummerFunction() {
        // The name of the server function this request is routed to.
        return "AddBlacklist";
    }
}
