/*
 * Queries the chatroom_online_query_d service for a room's user count and delivers it to the
 * completion as an Integer. requestObj sends only the app key and room id, with no user id.
 * handleSuccess logs the returned room id and count before dispatching the result.
 */
package com.syroren.im.chatroom._internals.rpc;

import androidx.annotation.NonNull;

import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.yyp.YYPRPC;
import com.syroren.im._internals.yyp.packet.Marshallable;
import com.syroren.im._internals.yyp.packet.Uint32;
import com.syroren.im.chatroom._internals.ChatRoomServiceImpl;
import com.syroren.im.chatroom._internals.proto.ChatRoomProto;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArg;

public class RPCFetchMemberCount extends YYPRPC<ChatRoomProto.PCS_ChatRoomUserCountRes> {

    public final RichCompletionArg<Integer> completion;
    public final int roomId;

    public RPCFetchMemberCount(int id, RichCompletionArg<Integer> c) {
        completion = c;
        roomId = id;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_online_query_d");
    }

    @Override
    public String getFunctionName() {
        return "GetUserCount";
    }

    @Override
    public void handleError(@NonNull com.syroren.im.Error err) {
        CompletionUtils.dispatchFailure(completion, err);
    }

    @Override
    public Marshallable requestObj() {
        ChatRoomProto.PCS_ChatRoomUserCountReq req = new ChatRoomProto.PCS_ChatRoomUserCountReq();
        req.appkey = Uint32.toUInt(HMRContext.appId);
        req.roomId = Uint32.toUInt(roomId);
        return req;
    }

    @Override
    public void handleSuccess(@NonNull ChatRoomProto.PCS_ChatRoomUserCountRes res) throws Throwable {
        // The log records the room id echoed in the response, not the requested one, together with
        // the count.
        Log.i("RPCFetchMemberCount", Trace.method("handleSuccess")
            .info("roomId", res.roomId)
            .info("count", res.totalCount)
        );
        // The protocol count is converted with intValue() to match the completion's Integer type.
        CompletionUtils.dispatchSuccess(completion, res.totalCount.intValue());
    }

}
