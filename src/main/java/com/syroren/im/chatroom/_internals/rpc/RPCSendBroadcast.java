/*
 * Describes a SendBroadcast call to the chatroom_auther service: requestObj packs the app id, the
 * room id, the current user's id as sender and the text content. The handler overrides report the
 * outcome to completion without reading the response body. It shares its response type and success
 * path with the kick and unicast calls.
 */
package com.syroren.im.chatroom._internals.rpc;

import androidx.annotation.NonNull;

import com.syroren.im.HMR;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.yyp.YYPRPC;
import com.syroren.im._internals.yyp.packet.Marshallable;
import com.syroren.im._internals.yyp.packet.Uint32;
import com.syroren.im._internals.yyp.packet.Uint64;
import com.syroren.im.chatroom._internals.ChatRoomServiceImpl;
import com.syroren.im.chatroom._internals.proto.ChatRoomProto;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;

/** Sends a signal to everyone in a room. */
public class RPCSendBroadcast extends YYPRPC<ChatRoomProto.PCS_CommonOperatorAuth2Res> {
    public final long roomId;
    public final String content;
    public final RichCompletion completion;

    public RPCSendBroadcast(long roomId, String content, RichCompletion completion) {
        this.roomId = roomId;
        this.content = content;
        this.completion = completion;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_auther");
    }

    @Override
    public String getFunctionName() {
        return "SendBroadcast";
    }

    @Override
    public Marshallable requestObj() {
        ChatRoomProto.PCS_SendBroadcastReq req = new ChatRoomProto.PCS_SendBroadcastReq();
        req.appkey = Uint32.toUInt(HMRContext.appId);
        req.roomId = Uint32.toUInt(roomId);
        // The sender uid comes from HMR.getMe() when the request is built, not when the object is
        // constructed, so it is whoever is logged in at that moment.
        req.uid = Uint64.toUInt(HMR.getMe().getId());
        req.content = content;
        return req;
    }

    @Override
    public void handleSuccess(@NonNull ChatRoomProto.PCS_CommonOperatorAuth2Res res) {
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public void handleError(@NonNull com.syroren.im.Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }
}
