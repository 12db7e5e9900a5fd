/*
 * Fetches the current user's whole blacklist from the server and delivers it to a completion as
 * User objects built from the returned ids. The request has no fields.
 * BlacklistServiceImpl.openService runs it and adds the result to its local set.
 */
package com.syroren.im._internals.blacklist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.BuddyOuterClass;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArg;
import com.syroren.im.model.id.User;

import java.util.ArrayList;
import java.util.List;

public class RPCGetBlackList
    extends IMRPC<BuddyOuterClass.GetBlacklistRequest,
                  BuddyOuterClass.GetBlacklistRequest.Builder,
                  BuddyOuterClass.GetBlacklistResponse> {

    public final RichCompletionArg<List<User>> completion;

    public RPCGetBlackList(RichCompletionArg<List<User>> completion) {
        this.completion = completion;
    }

    @Override
    public String getHummerFunction() {
        return "GetBlacklist";
    }

    @Override
    public void buildHummerRequest(@NonNull BuddyOuterClass.GetBlacklistRequest.Builder builder) {
    }

    @Override
    public void handleHummerError(@Nullable BuddyOuterClass.GetBlacklistResponse response,
                                  @NonNull com.syroren.im.Error e) {
        // The error goes to the completion unchanged; openService's completion sets only a success
        // handler.
        CompletionUtils.dispatchFailure(completion, e);
    }

    @Override
    public void handleHummerSuccess(@NonNull BuddyOuterClass.GetBlacklistResponse response) {
        // Each id becomes a User in response order; for example, ids 5 and 9 give User(5) and
        // User(9). An empty id list is delivered as a successful empty list, and a repeated id
        // yields two equal Users, which the service's set then merges.
        List<Long> uidList = response.getUidsList();
        List<User> users = new ArrayList<>();
        for (long uid : uidList) {
            users.add(new User(uid));
        }
        CompletionUtils.dispatchSuccess(completion, users);
    }

    @Override
    public String describeHummerRequest(BuddyOuterClass.GetBlacklistRequest request) {
        // Null means neither the request nor the response gets a description.
        return null;
    }

    @Override
    public String describeHummerResponse(@NonNull BuddyOuterClass.GetBlacklistResponse response) {
        return null;
    }
}
