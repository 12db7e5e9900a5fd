/*
 * Sends a RemoveBlacklist request for one user and passes the outcome to a completion, ignoring
 * the response fields. BlacklistServiceImpl.unblock builds it with a completion that removes the
 * user from the local blacklist only on success.
 */
package com.syroren.im._internals.blacklist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.BuddyOuterClass;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.model.id.User;

public final class RPCUnblockUser extends
    IMRPC<BuddyOuterClass.RemoveBlacklistRequest,
          BuddyOuterClass.RemoveBlacklistRequest.Builder,
          BuddyOuterClass.RemoveBlacklistResponse>
{
    public final User user;
    public final RichCompletion completion;

    public RPCUnblockUser(User user, RichCompletion completion) {
        this.user = user;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull BuddyOuterClass.RemoveBlacklistRequest.Builder builder) {
        // The request carries only the id of the user to unblock.
        builder.setUid(user.getId());
    }

    @Override
    public String describeHummerRequest(BuddyOuterClass.RemoveBlacklistRequest request) {
        // Describes the request by the user whose block is being lifted.
        return "blocked: " + user;
    }

    @Override
    public void handleHummerError(@Nullable BuddyOuterClass.RemoveBlacklistResponse response,
                                  @NonNull com.syroren.im.Error e) {
        // On error the beforeSuccess hook never runs, so the user stays in the local set.
        CompletionUtils.dispatchFailure(completion, e);
    }

    @Override
    public void handleHummerSuccess(@NonNull BuddyOuterClass.RemoveBlacklistResponse response) {
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public String describeHummerResponse(@NonNull BuddyOuterClass.RemoveBlacklistResponse response) {
        // Null means the response gets no description.
        return null;
    }

    @Override
    public String getHummerFunction() {
        return "RemoveBlacklist";
    }
}
