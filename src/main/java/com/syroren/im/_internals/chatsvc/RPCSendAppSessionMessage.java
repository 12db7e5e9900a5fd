/*
 * Sends one chat message in an app session. buildHummerRequest turns the Message into an
 * AppSessionChatRequest. Afterwards either handleHummerSuccess copies the server timestamp onto
 * the message and reports success, or handleHummerError reports failure, both through the
 * completion held from construction. The message and completion are shared by all of these hooks.
 */
package com.syroren.im._internals.chatsvc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.ByteString;
import com.syroren.im._internals.HummerException;
import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.proto.Chat;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.chat.Content;
import com.syroren.im.model.chat.Message;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;

import java.util.Collections;

public class RPCSendAppSessionMessage extends IMRPC<
        Chat.AppSessionChatRequest,
        Chat.AppSessionChatRequest.Builder,
        Chat.AppSessionChatResponse> {

    /**
     * The message is read to build the request and written once on success, when its timestamp is
     * set.
     */
    public final Message message;
    public final RichCompletion completion;

    public RPCSendAppSessionMessage(Message message, RichCompletion completion) {
        this.message = message;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull Chat.AppSessionChatRequest.Builder builder)
            throws Throwable {
        // Protobuf setters reject null, so a missing app extra is sent as the empty string. The
        // receiving side reverses this, as GroupMessageParser.getExtension does.
        String extension = message.getAppExtra();
        if (extension == null) extension = "";

        builder.setFromUid(message.getSender().getId())
                .setToId(message.getReceiver().getId())
                .setToIdType(IdentifiableHelper.makeStringFrom(message.getReceiver()))
                .setUuid(message.getUuid())
                .setExtension(extension)
                .putAllExtensions(message.getKvExtra() == null 
                        ? Collections.emptyMap() : message.getKvExtra());

        // If the content can't be turned into bytes or has no type code, HummerException 1000 is
        // thrown from here, and msgType and content are never set on the builder.
        byte[] cb = Content.makeBytes(message.getContent());
        Integer ct = Content.getDataType(message.getContent());
        if (cb == null || ct == null) {
            throw new HummerException(1000, "Encode failed");
        }
        builder.setMsgType(ct).setContent(ByteString.copyFrom(cb));
    }

    @Override
    public String describeHummerRequest(Chat.AppSessionChatRequest request) {
        return new StringChain().acceptNullElements().add("message", message).toString();
    }

    @Override
    public void handleHummerError(@Nullable Chat.AppSessionChatResponse response,
                                  @NonNull com.syroren.im.Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Chat.AppSessionChatResponse response) {
        // The server-assigned timestamp is stored before the success dispatch, so completion
        // handlers already see it on the message.
        message.setTimestamp(response.getTimestamp());
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public String describeHummerResponse(@NonNull Chat.AppSessionChatResponse response) {
        // No response summary is produced, since nothing in the response is logged.
        return null;
    }

    @Override
    public String getHummerFunction() {
        return "AppSessionChat";
    }
}
