/*
 * Describes a GetDisableTextUsers call to the chatroom_auther service: requestObj sends only the
 * app id and room id, both as unsigned 32-bit values, and the two handler overrides turn the
 * outcome into a call on completion. The response's tuids become User objects collected in a set,
 * so the result carries no order, and a null completion makes either dispatch a no-op.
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

import java.util.HashSet;
import java.util.Set;

/** Fetches a room's muted members. */
public class RPCFetchMutedMemberList extends YYPRPC<ChatRoomProto.PCS_GetDisableTextUsersRes> {
    public final int roomId;
    public final RichCompletionArg<Set<User>> completion;

    public RPCFetchMutedMemberList(int roomId, RichCompletionArg<Set<User>> completion) {
        this.roomId = roomId;
        this.completion = completion;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_auther");
    }

    @Override
    public String getFunctionName() {
        return "GetDisableTextUsers";
    }

    @Override
    public Marshallable requestObj() {
        ChatRoomProto.PCS_GetDisableTextUsersReq req = new ChatRoomProto.PCS_GetDisableTextUsersReq();
        req.appkey = Uint32.toUInt(HMRContext.appId);
        req.roomid = Uint32.toUInt(roomId);
        return req;
    }

    @Override
    public void handleSuccess(@NonNull ChatRoomProto.PCS_GetDisableTextUsersRes res) {
        // The set is dispatched even when empty, as success; nothing here turns an empty answer
        // into an error.
        Set<User> users = new HashSet<>();
        for (Uint64 uid : res.tuids) {
            users.add(new User(uid.longValue()));
        }
        CompletionUtils.dispatchSuccess(completion, users);
    }

    @Override
    public void handleError(@NonNull com.syroren.im.Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }
}
