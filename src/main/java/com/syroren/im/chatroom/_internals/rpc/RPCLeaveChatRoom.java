/*
 * Sends a request to leave one chat room to the chat room auth service and reports the outcome
 * through the completion given at construction. The RPC base class routes the call with
 * getServiceName and getFunctionName and builds the payload with requestObj. It then hands the
 * server's reply to handleSuccess or the failure to handleError. Both handlers log the outcome
 * before passing it to the completion. The room id and completion are fixed at construction, but
 * the app id and user id are read only when the request is built.
 */
package com.syroren.im.chatroom._internals.rpc;

import androidx.annotation.NonNull;

import com.syroren.im.HMR;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.yyp.YYPRPC;
import com.syroren.im._internals.yyp.packet.Marshallable;
import com.syroren.im._internals.yyp.packet.Uint32;
import com.syroren.im._internals.yyp.packet.Uint64;
import com.syroren.im.chatroom._internals.ChatRoomServiceImpl;
import com.syroren.im.chatroom._internals.proto.ChatRoomProto;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;

public class RPCLeaveChatRoom extends YYPRPC<ChatRoomProto.PCS_CommonOperatorAuth2Res> {
    public final int roomId;
    public final RichCompletion mCompletion;

    public RPCLeaveChatRoom(int roomId, RichCompletion completion) {
        this.roomId = roomId;
        this.mCompletion = completion;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_auther");
    }

    @Override
    public String getFunctionName() {
        return "LeaveChatRoom";
    }

    @NonNull
    @Override
    public Marshallable requestObj() {
        // The leave request is held through its base type, so only the shared appkey, roomid and
        // uid fields are filled.
        ChatRoomProto.BaseChatRoomParams request = new ChatRoomProto.PCS_LeaveChatRoomReq();
        request.appkey = Uint32.toUInt(HMRContext.appId.longValue());
        request.roomid = Uint32.toUInt(roomId);
        // The current user's id is read here, when the payload is built, so a user change between
        // construction and sending is picked up.
        request.uid = Uint64.toUInt(HMR.getMe().getId());
        return request;
    }

    @Override
    public void handleSuccess(@NonNull ChatRoomProto.PCS_CommonOperatorAuth2Res response) {
        Log.i(
                "RPCLeaveChatRoom",
                Trace.method("dispatchSuccess").msg("leave chat room"));
        // The response body is not read; success only tells the caller that the server accepted
        // the leave.
        CompletionUtils.dispatchSuccess(mCompletion);
    }

    @Override
    public void handleError(@NonNull com.syroren.im.Error error) {
        Log.i(
                "RPCLeaveChatRoom",
                Trace.method("dispatchFailure").info("result", error.toString()));
        CompletionUtils.dispatchFailure(mCompletion, error);
    }
}
