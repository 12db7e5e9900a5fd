/*
 * Fetches the per-user info maps of a room's online users from the chatroom_online_query_d service
 * and returns them keyed by User. The request carries only the app id and room id. handleSuccess
 * rebuilds the response's Uint64-keyed map into a User-keyed one before dispatching it.
 */
package com.syroren.im.chatroom._internals.rpc;

import androidx.annotation.NonNull;

import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.yyp.YYPRPC;
import com.syroren.im._internals.yyp.packet.Marshallable;
import com.syroren.im._internals.yyp.packet.Uint32;
import com.syroren.im._internals.yyp.packet.Uint64;
import com.syroren.im.chatroom._internals.ChatRoomServiceImpl;
import com.syroren.im.chatroom._internals.proto.ChatRoomProto;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArg;
import com.syroren.im.model.id.User;

import java.util.HashMap;
import java.util.Map;

public class RPCFetchOnlineUserInfoList extends YYPRPC<ChatRoomProto.PCS_OnlineUserInfoListRes> {
    public long roomId;
    public RichCompletionArg<Map<User, Map<String, String>>> completion;

    public RPCFetchOnlineUserInfoList(long id,
                                      RichCompletionArg<Map<User, Map<String, String>>> c) {
        roomId = id;
        completion = c;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_online_query_d");
    }

    @Override
    public String getFunctionName() {
        return "GetUserInfoList";
    }

    @Override
    public void handleError(@NonNull com.syroren.im.Error err) {
        CompletionUtils.dispatchFailure(completion, err); }

    @Override
    public Marshallable requestObj() {
        ChatRoomProto.PCS_OnlineUserInfoListReq req = new ChatRoomProto.PCS_OnlineUserInfoListReq();
        req.appid = Uint32.toUInt(HMRContext.appId);
        // The long room id is converted to the unsigned 32-bit wire type when the request is
        // built.
        req.roomid = Uint32.toUInt(roomId);
        return req;
    }

    @Override
    public void handleSuccess(@NonNull ChatRoomProto.PCS_OnlineUserInfoListRes res) throws Throwable {
        // The map is sized to the response so filling it does not grow the table; an empty
        // response yields an empty map, which is still reported as success.
        final Map<User, Map<String, String>> m =
            new HashMap<>(res.userInfos.size());
        for (Map.Entry<Uint64, Map<String, String>> e : res.userInfos.entrySet()) {
            // Each key becomes a User built from its long value; the inner info map object is
            // reused as given.
            m.put(new User(e.getKey().longValue()), e.getValue());
        }
        CompletionUtils.dispatchSuccess(completion, m);
    }
}
