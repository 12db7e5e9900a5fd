/*
 * Builds and sends a request that writes a room's basic infos, then reports the outcome through
 * one completion. The caller's map is turned into string properties when requestObj runs, and the
 * app id and current user's id are read at that moment rather than at construction. handleSuccess
 * and handleError each pass a single outcome to the completion.
 */
package com.syroren.im.chatroom._internals.rpc;

import androidx.annotation.NonNull;

import com.syroren.im.HMR;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.yyp.YYPRPC;
import com.syroren.im._internals.yyp.packet.Marshallable;
import com.syroren.im._internals.yyp.packet.Uint32;
import com.syroren.im._internals.yyp.packet.Uint64;
import com.syroren.im.chatroom.ChatRoomInfo;
import com.syroren.im.chatroom._internals.ChatRoomServiceImpl;
import com.syroren.im.chatroom._internals.proto.ChatRoomProto;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;

import java.util.Map;

/** Changes a room's basic infos (by BasicInfoType name). */
public class RPCChangeChatRoomInfo extends YYPRPC<ChatRoomProto.PCS_CommonOperatorAuth2Res> {
    public final int roomId;
    public final Map<ChatRoomInfo.BasicInfoType, String> infos;
    public final RichCompletion completion;

    public RPCChangeChatRoomInfo(int roomId, Map<ChatRoomInfo.BasicInfoType, String> infos, RichCompletion completion) {
        this.roomId = roomId;
        // Stored as given, not copied, so changes the caller makes to the map before requestObj
        // runs reach the request.
        this.infos = infos;
        this.completion = completion;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_auther");
    }

    @Override
    public String getFunctionName() {
        return "UpdateChatRoomInfo";
    }

    @Override
    public Marshallable requestObj() {
        ChatRoomProto.PCS_UpdateChatRoomInfoReq req = new ChatRoomProto.PCS_UpdateChatRoomInfoReq();
        req.appkey = Uint32.toUInt(HMRContext.appId);
        req.roomid = Uint32.toUInt(roomId);
        // The sender is whoever HMR.getMe() returns when the request is built.
        req.uid = Uint64.toUInt(HMR.getMe().getId());
        for (Map.Entry<ChatRoomInfo.BasicInfoType, String> e : infos.entrySet()) {
            // Keys go on the wire as the enum constant's name(), the same strings
            // RPCFetchChatRoomInfo reads back, so renaming a constant changes the property key. An
            // empty map yields a request with no props.
            req.props.put(e.getKey().name(), e.getValue());
        }
        return req;
    }

    @Override
    public void handleSuccess(@NonNull ChatRoomProto.PCS_CommonOperatorAuth2Res res) {
        // The reply's fields are not read; reaching this handler alone counts as success.
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public void handleError(@NonNull com.syroren.im.Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }
}
