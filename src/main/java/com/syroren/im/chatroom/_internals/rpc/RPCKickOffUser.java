/*
 * Describes a KickOffUser call to the chatroom_auther service, sent in the name of the current
 * user as admin. requestObj fills a PCS_KickOffUserReq with the room, the duration, the reason and
 * a tuids list holding just the one member. The response body is not read, so success carries no
 * value and only signals completion.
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

/** Kicks a member out of a room for a time (seconds). */
public class RPCKickOffUser extends YYPRPC<ChatRoomProto.PCS_CommonOperatorAuth2Res> {
    public final long member;
    public final int roomId;
    public final long seconds;
    public final String reason;
    public final RichCompletion completion;

    public RPCKickOffUser(long member, int roomId, long seconds, String reason, RichCompletion completion) {
        this.member = member;
        this.roomId = roomId;
        this.seconds = seconds;
        this.reason = reason;
        this.completion = completion;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_auther");
    }

    @Override
    public String getFunctionName() {
        return "KickOffUser";
    }

    @Override
    public Marshallable requestObj() {
        ChatRoomProto.PCS_KickOffUserReq req = new ChatRoomProto.PCS_KickOffUserReq();
        req.appkey = Uint32.toUInt(HMRContext.appId);
        req.topsid = Uint32.toUInt(roomId);
        // The admin is read from HMR.getMe() at the moment requestObj runs, not when the object is
        // constructed, so it names whoever is logged in then.
        req.admin = Uint64.toUInt(HMR.getMe().getId());
        // The request takes a list of targets, but each requestObj call adds exactly one, the
        // member given to the constructor.
        req.tuids.add(Uint64.toUInt(member));
        req.seconds = Uint32.toUInt(seconds);
        req.mReason = reason;
        return req;
    }

    @Override
    public void handleSuccess(@NonNull ChatRoomProto.PCS_CommonOperatorAuth2Res res) {
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public void handleError(@NonNull com.syroren.im.Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }
}
