/*
 * Fetches the current user's roaming chat list and passes the raw server response to a typed
 * completion. The request carries only the user's id, set by buildHummerRequest on the given
 * builder. On success the GetChatListResponse goes to the completion unchanged, and on error only
 * the error is forwarded through CompletionUtils.
 */
package com.syroren.im._internals.roaming;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.ChatList;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArg;
import com.syroren.im.model.id.User;

public class RPCFetchRoamingChatList extends IMRPC<ChatList.GetChatListRequest, ChatList.GetChatListRequest.Builder, ChatList.GetChatListResponse> {

    public static final String TAG = "RPCFetchChatList";

    public final User user;
    public final RichCompletionArg<ChatList.GetChatListResponse> completion;

    public RPCFetchRoamingChatList(User me, RichCompletionArg<ChatList.GetChatListResponse> completion) {
        this.user = me;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull ChatList.GetChatListRequest.Builder builder) throws Throwable {
        // No filter or paging fields are set, so the request asks for the list with the user's id
        // alone.
        builder
                .setSelfUid(user.getId())
                .build()
                .toByteArray();
    }

    @Override
    public String getHummerFunction() {
        return "GetChatList";
    }

    @Override
    public void handleHummerError(@Nullable ChatList.GetChatListResponse hummerResponse, @NonNull com.syroren.im.Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull ChatList.GetChatListResponse hummerResponse) throws Throwable {
        // The completion receives the whole response object and has to pull the chat entries out
        // itself.
        CompletionUtils.dispatchSuccess(completion, hummerResponse);
    }
}
