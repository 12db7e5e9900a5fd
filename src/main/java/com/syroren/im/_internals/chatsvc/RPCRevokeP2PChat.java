/*
 * Asks the server to revoke a sent user-to-user message. The message is identified by its sender,
 * receiver and uuid, and its extension data travels with it. buildHummerRequest copies those
 * fields from the held Message into the request builder. The outcome reaches the caller only
 * through the stored completion: a plain success, or a failure with the error passed to
 * handleHummerError.
 */
package com.syroren.im._internals.chatsvc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.Chat;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.chat.Message;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;

import java.util.Collections;

/** Revokes a sent user-to-user message (by its uuid) through "RevokeP2PChat". */
public class RPCRevokeP2PChat extends IMRPC<Chat.RevokeP2PChatRequest, Chat.RevokeP2PChatRequest.Builder, Chat.RevokeP2PChatResponse> {
    public final Message message;
    public final RichCompletion completion;

    public RPCRevokeP2PChat(Message message, RichCompletion completion) {
        this.message = message;
        this.completion = completion;
    }

    @Override
    public String getHummerFunction() {
        return "RevokeP2PChat";
    }

    @Override
    public void buildHummerRequest(@NonNull Chat.RevokeP2PChatRequest.Builder builder) {
        // Protobuf setters and putAll reject null, so a null app extra is sent as "" and a null
        // key-value extra as an empty map. Unlike the send request, no content or type is set.
        builder.setFromUid(message.getSender().getId())
                .setToUid(message.getReceiver().getId())
                .setUuid(message.getUuid())
                .setExtension(message.getAppExtra() == null ? "" : message.getAppExtra())
                .putAllExtensions(message.getKvExtra() == null
                        ? Collections.<String, String>emptyMap() : message.getKvExtra());
    }

    @Override
    public String describeHummerRequest(Chat.RevokeP2PChatRequest request) {
        // The log text is built from the held Message, not from the request argument.
        return new StringChain().acceptNullElements().add("message", message).toString();
    }

    @Override
    public void handleHummerSuccess(@NonNull Chat.RevokeP2PChatResponse response) {
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public void handleHummerError(@Nullable Chat.RevokeP2PChatResponse response, @NonNull com.syroren.im.Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public String describeHummerResponse(@NonNull Chat.RevokeP2PChatResponse response) {
        // No text is produced for the response, so null is returned.
        return null;
    }
}
