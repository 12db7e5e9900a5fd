/*
 * Sends an online-user heartbeat for one room to the chat room heartbeat service and forwards the
 * result to a completion. Each heartbeat carries the app id, the room id, the current user's id
 * and, optionally, extension key-value pairs. The base RPC class routes the call by service and
 * function name, builds the payload through requestObj and then calls handleSuccess or
 * handleError. Neither handler logs or inspects the reply.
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

import java.util.Map;

public class RPCPingChatRoom extends YYPRPC<ChatRoomProto.PCS_ChatRoomOnlineUserPingRes> {
    public final int roomId;
    public final RichCompletion completion;
    /**
     * This field is not final and may be null; a null map leaves the request's ext field
     * untouched.
     */
    public Map<String, String> extension;

    public RPCPingChatRoom(
            int roomId, Map<String, String> extension, RichCompletion completion) {
        this.roomId = roomId;
        this.extension = extension;
        this.completion = completion;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_heartbeat");
    }

    @Override
    public String getFunctionName() {
        return "OnlineUserHeartBeat";
    }

    @NonNull
    @Override
    public Marshallable requestObj() {
        ChatRoomProto.PCS_ChatRoomOnlineUserPingReq request = new ChatRoomProto.PCS_ChatRoomOnlineUserPingReq();
        request.appid = Uint32.toUInt(HMRContext.appId.longValue());
        request.roomid = Uint32.toUInt(roomId);
        request.uid = Uint64.toUInt(HMR.getMe().getId());
        // The ext field is only replaced when a map is given, so a null extension sends whatever
        // default ext the ping request starts with.
        if (null != extension) request.ext = extension;
        return request;
    }

    @Override
    public void handleSuccess(@NonNull ChatRoomProto.PCS_ChatRoomOnlineUserPingRes response) {
        // The response body is discarded; only the fact of success reaches the completion.
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public void handleError(@NonNull com.syroren.im.Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }
}
