/*
 * Sends one chat message to a group and, on success, writes the server's timestamp back into the
 * same Message object. getHummerFunction picks the function name from the receiver type.
 * buildHummerRequest encodes optional push content, then sender, group, uuid and extras, then the
 * encoded content body. The handlers then settle the completion.
 */
package com.syroren.im._internals.groupsvc.rpc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.ByteString;
import com.syroren.im.Error;
import com.syroren.im._internals.HummerException;
import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.proto.Group;
import com.syroren.im._internals.proto.Im;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.chat.Content;
import com.syroren.im.model.chat.Message;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;

import java.util.Collections;

public class RPCSendGroupMessage extends IMRPC<Group.GroupChatRequest, Group.GroupChatRequest.Builder, Group.GroupChatResponse> {
    @Override
    public String getHummerFunction() {
        // Only a Group receiver yields a function name; any other receiver is logged as an error,
        // and null is returned.
        Message m = message;
        if (m.getReceiver() instanceof com.syroren.im.model.id.Group) {
            return "GroupChat";
        } else {
            Log.e("RPCGroupSendMessage", Trace.method("performStarting").info("不支持的消息Receiver类型: ", m.getReceiver()));
            return null;
        }
    }

    public final Message message;
    public final RichCompletion completion;

    public RPCSendGroupMessage(Message message, RichCompletion completion) {
        this.message = message;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull Group.GroupChatRequest.Builder requestBuilder) throws Throwable {

        // Push content is optional. When it is present, its title, content, payload and icon URL
        // are all copied, and the payload bytes are copied into a ByteString.
        if (message.getPushContent() != null) {
            requestBuilder.setOsPushMsg(Im.OsPushMsg.newBuilder()
                    .setTitle(message.getPushContent().getTitle())
                    .setContent(message.getPushContent().getContent())
                    .setPayload(ByteString.copyFrom(message.getPushContent().getPayload()))
                    .setIcon(message.getPushContent().getIconUrl())
                    .build());
        }

        String appExtra = message.getAppExtra();
        // Protobuf string setters reject null, so a missing appExtra is sent as an empty string.
        if (appExtra == null) appExtra = "";

        requestBuilder.setFromUid(message.getSender().getId())
                .setGroupId(message.getReceiver().getId())
                .setUuid(message.getUuid())
                .setExtension(appExtra)
                .putAllExtensions(message.getKvExtra() == null ?
                        Collections.emptyMap() : message.getKvExtra());

        // The content is encoded into body bytes plus a numeric type. If either is null, a
        // HummerException with code 1000 stops building before any content is set.
        byte[] contentBodyBytes = Content.makeBytes(message.getContent());
        Integer contentType = Content.getDataType(message.getContent());

        if (contentBodyBytes == null || contentType == null) {
            throw new HummerException(1000, "Encode failed");
        }

        requestBuilder.setMsgType(contentType).setContent(ByteString.copyFrom(contentBodyBytes));
    }

    @Override
    public String describeHummerRequest(Group.GroupChatRequest request) {
        // The whole Message object is described, not the protobuf request fields.
        return new StringChain().acceptNullElements()
                .add("message", message)
                .toString();
    }

    @Override
    public String describeHummerResponse(@NonNull Group.GroupChatResponse response) {
        return response.toString();
    }

    @Override
    public void handleHummerError(@Nullable Group.GroupChatResponse response, @NonNull Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Group.GroupChatResponse response) throws Throwable {
        // The timestamp is stored before success is dispatched, so completion callbacks already
        // see the server's value on the message.
        message.setTimestamp(response.getTimestamp());
        CompletionUtils.dispatchSuccess(completion);
    }
}
