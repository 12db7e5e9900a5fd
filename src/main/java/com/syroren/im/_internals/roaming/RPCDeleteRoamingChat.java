/*
 * Sends a delete-chat call for the current user and one target, then tells a caller-supplied
 * completion whether it worked. The request is built like the add call: the user's id plus a chat
 * id made from the target's id and its type string. The error and success hooks only forward to
 * the completion through CompletionUtils and never inspect the response.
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

public class RPCDeleteRoamingChat extends IMRPC<ChatList.DeleteChatRequest, ChatList.DeleteChatRequest.Builder, ChatList.DeleteChatResponse> {

    public final RichCompletion completion;
    public final User user;
    public final Identifiable target;

    public RPCDeleteRoamingChat(User me, Identifiable target, RichCompletion completion) {
        this.user = me;
        this.target = target;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull ChatList.DeleteChatRequest.Builder builder) throws Throwable {
        // The id type string from IdentifiableHelper goes next to the raw id, so the request names
        // both the target and its kind.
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
        return "DeleteChat";
    }

    @Override
    public void handleHummerError(@Nullable ChatList.DeleteChatResponse hummerResponse, @NonNull com.syroren.im.Error error) {
        // The response argument may be null and is not used; the failure carries only the error.
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull ChatList.DeleteChatResponse hummerResponse) throws Throwable {
        // The completion receives no payload, only the signal that the delete went through.
        CompletionUtils.dispatchSuccess(completion);
    }
}
