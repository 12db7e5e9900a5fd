/*
 * Describes one GetUserList call to the chatroom_online_query_d service for the YYPRPC base:
 * requestObj packs the app id, room id, page size and start position as unsigned 32-bit values.
 * The two handler overrides turn the outcome into a call on completion. On success each returned
 * uid becomes a User, kept in the order the response lists them. CompletionUtils does nothing when
 * completion is null.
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

import java.util.ArrayList;
import java.util.List;

/** Fetches a page of a room's online members (count from pos). */
public class RPCFetchMemberList extends YYPRPC<ChatRoomProto.PCS_GetUserListRes> {
    /**
     * All four inputs are final, so an instance stands for one fixed request, and every requestObj
     * call reads the same values.
     */
    public final int roomId;
    public final int count;
    public final int pos;
    public final RichCompletionArg<List<User>> completion;

    public RPCFetchMemberList(int roomId, int count, int pos, RichCompletionArg<List<User>> completion) {
        this.roomId = roomId;
        this.count = count;
        this.pos = pos;
        this.completion = completion;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_online_query_d");
    }

    @Override
    public String getFunctionName() {
        return "GetUserList";
    }

    @Override
    public Marshallable requestObj() {
        ChatRoomProto.PCS_GetUserListReq req = new ChatRoomProto.PCS_GetUserListReq();
        req.appkey = Uint32.toUInt(HMRContext.appId);
        req.roomid = Uint32.toUInt(roomId);
        req.num = Uint32.toUInt(count);
        req.pos = Uint32.toUInt(pos);
        return req;
    }

    @Override
    public void handleSuccess(@NonNull ChatRoomProto.PCS_GetUserListRes res) {
        // A fresh list is built for each response; an empty uids still yields an empty list that
        // is dispatched as success, not failure.
        List<User> users = new ArrayList<>();
        for (Uint64 uid : res.uids) {
            users.add(new User(uid.longValue()));
        }
        CompletionUtils.dispatchSuccess(completion, users);
    }

    @Override
    public void handleError(@NonNull com.syroren.im.Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }
}
