/*
 * Asks the chatroom_auther service to dismiss a room by id on behalf of the current user, and
 * reports success or failure to a RichCompletion with no result value.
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

public class RPCDismissChatRoom extends YYPRPC<ChatRoomProto.PCS_CommonOperatorAuth2Res> {

    public final int roomId;
    public final RichCompletion mCompletion;

    public RPCDismissChatRoom(int id, RichCompletion c) {
        roomId = id;
        mCompletion = c;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_auther");
    }

    @Override
    public String getFunctionName() {
        return "DismissChatRoom";
    }

    @Override
    public void handleError(@NonNull com.syroren.im.Error err) {
        CompletionUtils.dispatchFailure(mCompletion, err);
    }

    @Override
    public Marshallable requestObj() {
        // The request is filled through its BaseChatRoomParams type, which holds the app key, room
        // id and uid fields it needs; the uid is read from the current user when the request is
        // built.
        final ChatRoomProto.BaseChatRoomParams p = new ChatRoomProto.PCS_DismissChatRoomReq();
        p.appkey = Uint32.toUInt(HMRContext.appId);
        p.roomid = Uint32.toUInt(roomId);
        p.uid = Uint64.toUInt(HMR.getMe().getId());
        return p;
    }

    @Override
    public void handleSuccess(@NonNull ChatRoomProto.PCS_CommonOperatorAuth2Res res) {
        // The response content is ignored; reaching this method is the only success signal.
        CompletionUtils.dispatchSuccess(mCompletion);
    }
}
