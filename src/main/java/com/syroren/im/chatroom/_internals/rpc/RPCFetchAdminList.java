/*
 * Asks the online query service which members of a room are online for each role, and turns the
 * reply into a map from role name to User lists. requestObj sends the role filter string as given.
 * handleSuccess rebuilds the server's role-to-uid map into new lists before dispatching it, and
 * errors pass straight to the completion.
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

/** Fetches the online members of a role ("all" for every role), by role. */
public class RPCFetchAdminList extends YYPRPC<ChatRoomProto.PCS_ChatRoomManagerRes> {
    public final int roomId;
    public final String role;
    public final RichCompletionArg<Map<String, List<User>>> completion;

    public RPCFetchAdminList(int roomId, String role, RichCompletionArg<Map<String, List<User>>> completion) {
        this.roomId = roomId;
        this.role = role;
        this.completion = completion;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_online_query_d");
    }

    @Override
    public String getFunctionName() {
        return "GetOnlineRoler";
    }

    @Override
    public Marshallable requestObj() {
        ChatRoomProto.PCS_ChatRoomManagerReq req = new ChatRoomProto.PCS_ChatRoomManagerReq();
        req.appkey = Uint32.toUInt(HMRContext.appId);
        req.roomId = Uint32.toUInt(roomId);
        req.role = role;
        return req;
    }

    @Override
    public void handleSuccess(@NonNull ChatRoomProto.PCS_ChatRoomManagerRes res) {
        // A fresh HashMap, so the server's key order is not kept, while the order of users within
        // each role is.
        Map<String, List<User>> result = new HashMap<>();
        for (Map.Entry<String, List<Uint64>> e : res.admins.entrySet()) {
            List<User> users = new ArrayList<>();
            for (Uint64 uid : e.getValue()) {
                // Each Uint64 uid becomes a User through longValue(); for example, a reply {"x":
                // [7, 9]} gives {"x": [User(7), User(9)]}.
                users.add(new User(uid.longValue()));
            }
            result.put(e.getKey(), users);
        }
        // An empty admins map still dispatches success, with an empty result.
        CompletionUtils.dispatchSuccess(completion, result);
    }

    @Override
    public void handleError(@NonNull com.syroren.im.Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }
}
