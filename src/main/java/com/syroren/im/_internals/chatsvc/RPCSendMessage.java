/*
 * Sends a user-to-user message. The content is first encoded to bytes together with its type code.
 * Then sender, receiver, uuid, extras, type, content and an optional push notification are copied
 * into the request builder. If encoding fails, the build stops with a HummerException carrying
 * code 1000 before any field is set. The result reaches the caller only through the stored
 * completion, as a plain success or as a failure with the given error.
 */
package com.syroren.im._internals.chatsvc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.ByteString;
import com.syroren.im._internals.HummerException;
import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.Chat;
import com.syroren.im._internals.proto.Im;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.chat.Content;
import com.syroren.im.model.chat.Message;
import com.syroren.im.model.chat.PushContent;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;

import java.util.Collections;

/**
 * Sends a user-to-user message through "P2PChat". Its completion runs on the answer.
 */
public class RPCSendMessage extends IMRPC<Chat.P2PChatRequest, Chat.P2PChatRequest.Builder, Chat.P2PChatResponse> {
    public final Message message;
    public final RichCompletion completion;

    public RPCSendMessage(Message message, RichCompletion completion) {
        this.message = message;
        this.completion = completion;
    }

    @Override
    public String getHummerFunction() {
        return "P2PChat";
    }

    @Override
    public void buildHummerRequest(@NonNull Chat.P2PChatRequest.Builder builder) throws Throwable {
        // The bytes and the type code both come from the same Content. If either is null, the
        // content cannot be sent, and the check below turns that into error 1000 "Encode failed".
        byte[] cb = Content.makeBytes(message.getContent());
        Integer ct = Content.getDataType(message.getContent());
        if (cb == null || ct == null) {
            throw new HummerException(1000, "Encode failed");
        }
        // Null extras become "" and an empty map because protobuf setters reject null.
        // ByteString.copyFrom copies the encoded bytes into the request.
        builder.setFromUid(message.getSender().getId())
                .setToUid(message.getReceiver().getId())
                .setUuid(message.getUuid())
                .setExtension(message.getAppExtra() == null ? "" : message.getAppExtra())
                .putAllExtensions(message.getKvExtra() == null
                        ? Collections.<String, String>emptyMap() : message.getKvExtra())
                .setMsgType(ct)
                .setContent(ByteString.copyFrom(cb));
        // The push block is optional: with no PushContent the request carries no push message.
        // When one is present, a null title, content or icon URL becomes "", and a null payload
        // becomes an empty byte array.
        PushContent push = message.getPushContent();
        if (push != null) {
            builder.setOsPushMsg(Im.OsPushMsg.newBuilder()
                    .setTitle(push.getTitle() == null ? "" : push.getTitle())
                    .setContent(push.getContent() == null ? "" : push.getContent())
                    .setPayload(ByteString.copyFrom(push.getPayload() == null ? new byte[0] : push.getPayload()))
                    .setIcon(push.getIconUrl() == null ? "" : push.getIconUrl()));
        }
    }

    @Override
    public String describeHummerRequest(Chat.P2PChatRequest request) {
        return new StringChain().acceptNullElements().add("message", message).toString();
    }

    @Override
    public void handleHummerSuccess(@NonNull Chat.P2PChatResponse response) {
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public void handleHummerError(@Nullable Chat.P2PChatResponse response, @NonNull com.syroren.im.Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public String describeHummerResponse(@NonNull Chat.P2PChatResponse response) {
        return null;
    }
}
