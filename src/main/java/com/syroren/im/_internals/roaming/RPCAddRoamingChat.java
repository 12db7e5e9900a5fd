/*
 * Sends an add-chat call for the current user and one target, then reports only success or failure
 * to a caller-supplied completion. The constructor stores the user, target and completion;
 * buildHummerRequest writes the user's id and the target's id and type into the request builder;
 * the two handle methods pass the outcome to the completion through CompletionUtils without
 * reading the response body.
 */
package com.syroren.im._internals.roaming;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.chatsvc.IdentifiableHelper;
import com.syroren.im._internals.proto.ChatList;
import com.syroren.im._internals.proto.Im;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.model.id.Identifiable;
import com.syroren.im.model.id.User;

public class RPCAddRoamingChat extends IMRPC<ChatList.AddChatRequest, ChatList.AddChatRequest.Builder, ChatList.AddChatResponse> {

    public final RichCompletion completion;
    public final User user;
    public final Identifiable target;

    public RPCAddRoamingChat(User me, Identifiable target, RichCompletion completion) {
        this.user = me;
        this.target = target;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull ChatList.AddChatRequest.Builder builder) throws Throwable {
        // The chat id carries both target.getId() and a type string from IdentifiableHelper, so
        // the request says which target it means and what kind of target it is.
        builder
                .setSelfUid(user.getId())
                .setChatId(Im.ID.newBuilder()
                        .setId(target.getId())
                        .setIdType(IdentifiableHelper.makeStringFrom(target))
                        .build())
                .build()
                .toByteArray();
    }

    @Override
    public String getHummerFunction() {
        return "AddChat";
    }

    @Override
    public void handleHummerError(@Nullable ChatList.AddChatResponse hummerResponse, @NonNull com.syroren.im.Error error) {
        // The response may be null and is ignored here; only the error reaches the completion.
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull ChatList.AddChatResponse hummerResponse) throws Throwable {
        // Nothing from the response is forwarded, so callers learn only that the add succeeded.
        CompletionUtils.dispatchSuccess(completion);
    }
}
