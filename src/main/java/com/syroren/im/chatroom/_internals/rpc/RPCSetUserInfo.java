/*
 * Sends key-value info for the current user in one room to the chat room auth service and reports
 * the result through a completion. The base RPC class routes the call by service and function name
 * and builds the payload with requestObj. It then calls handleSuccess or handleError, and each
 * forwards to the completion without logging.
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

public class RPCSetUserInfo extends YYPRPC<ChatRoomProto.PCS_CommonOperatorAuth2Res> {
    /**
     * The room id is held as a long here, unlike the other chat room RPCs, but is sent as a 32-bit
     * unsigned field.
     */
    public long roomId;
    /**
     * The map is placed into the request by reference, not copied, so changes made before the
     * request is serialized are sent.
     */
    public Map<String, String> infoMap;
    public RichCompletion completion;

    public RPCSetUserInfo(long roomId, Map<String, String> infoMap, RichCompletion completion) {
        this.roomId = roomId;
        this.infoMap = infoMap;
        this.completion = completion;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_auther");
    }

    @Override
    public String getFunctionName() {
        return "SetUserInfo";
    }

    @Override
    public Marshallable requestObj() {
        ChatRoomProto.PCS_SetUserInfoReq pcsSetUserInfoReq = new ChatRoomProto.PCS_SetUserInfoReq();
        pcsSetUserInfoReq.appid = Uint32.toUInt(HMRContext.appId.longValue());
        // The user id comes from the current user at build time, not from the constructor.
        pcsSetUserInfoReq.uid = Uint64.toUInt(HMR.getMe().getId());
        pcsSetUserInfoReq.roomid = Uint32.toUInt(roomId);
        pcsSetUserInfoReq.infos = infoMap;
        return pcsSetUserInfoReq;
    }

    @Override
    public void handleSuccess(@NonNull ChatRoomProto.PCS_CommonOperatorAuth2Res response) throws Throwable {
        // The response body is ignored; the completion is only told that the update succeeded.
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public void handleError(@NonNull com.syroren.im.Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }
}
