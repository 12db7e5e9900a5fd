/*
 * Asks the chat room member service for a room's managers, filtered by a role string, and delivers
 * them as User objects. The reply's admins field maps each role name to a list of unsigned 64-bit
 * user ids. handleSuccess rebuilds it as a map from the same role names to lists of User, keeping
 * each list's order. Unlike the other chat room requests, this payload carries no user id, only
 * the room, app id and role.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RPCPullAllAdminUser extends YYPRPC<ChatRoomProto.PCS_ChatRoomManagerRes> {
    /**
     * The completion receives the role-to-users map built in handleSuccess, or the error from
     * handleError.
     */
    public final RichCompletionArg<Map<String, List<User>>> mCompletion;
    public final int roomid;
    /**
     * The role is copied into the request unchanged.
     */
    public final String role;

    public RPCPullAllAdminUser(
            int roomid, String role, RichCompletionArg<Map<String, List<User>>> completion) {
        this.roomid = roomid;
        this.role = role;
        this.mCompletion = completion;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_smember");
    }

    @Override
    public String getFunctionName() {
        return "GetChatRoomManager";
    }

    @NonNull
    @Override
    public Marshallable requestObj() {
        ChatRoomProto.PCS_ChatRoomManagerReq pcsChatRoomManagerReq = new ChatRoomProto.PCS_ChatRoomManagerReq();
        pcsChatRoomManagerReq.roomId = Uint32.toUInt(roomid);
        pcsChatRoomManagerReq.appkey = Uint32.toUInt(HMRContext.appId.longValue());
        pcsChatRoomManagerReq.role = role;
        return pcsChatRoomManagerReq;
    }

    @Override
    public void handleSuccess(@NonNull ChatRoomProto.PCS_ChatRoomManagerRes response) {
        // The result map is created up front, so the completion always gets a non-null map, which
        // is empty when the server returns no admins.
        Map<String,List<User>> customManagers = new HashMap<>();
        if (response.admins.size() > 0) {
            for (String key: response.admins.keySet()) {
                List<User> managers = new ArrayList<>();
                // For example, admins {"owner": [1001], "admin": [1002, 1003]} becomes {"owner":
                // [User(1001)], "admin": [User(1002), User(1003)]}.
                List<Uint64> managerList = response.admins.get(key);
                for (Uint64 manager: managerList) {
                    // Each id is turned into a User through its signed long value.
                    managers.add(new User(manager.longValue()));
                }
                customManagers.put(key, managers);
            }
        }
        CompletionUtils.dispatchSuccess(mCompletion, customManagers);
    }

    @Override
    public void handleError(@NonNull com.syroren.im.Error error) {
        CompletionUtils.dispatchFailure(mCompletion, error);
    }
}
