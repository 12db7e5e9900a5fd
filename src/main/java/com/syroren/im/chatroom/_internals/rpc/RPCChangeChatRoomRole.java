/*
 * Sends a role change for another member of a room, with the current user as the acting admin, and
 * reports the result through the completion. requestObj packs the target uid, role and operation.
 * The response body is ignored, and only which handler runs decides between success and failure.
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

/** Adds or removes a member's role. */
public class RPCChangeChatRoomRole extends YYPRPC<ChatRoomProto.PCS_CommonOperatorAuth2Res> {
    public final long roomId;
    public final long fellow;
    public final ChatRoomProto.AdminRoleTypeEnum role;
    /**
     * Its ordinal is what gets sent, so reordering the constants of ChatRoomOpEnum changes the
     * operation the server receives.
     */
    public final ChatRoomProto.ChatRoomOpEnum op;
    public final RichCompletion completion;

    public RPCChangeChatRoomRole(long roomId, long fellow, ChatRoomProto.AdminRoleTypeEnum role, ChatRoomProto.ChatRoomOpEnum op, RichCompletion completion) {
        this.roomId = roomId;
        this.fellow = fellow;
        this.role = role;
        this.op = op;
        this.completion = completion;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_auther");
    }

    @Override
    public String getFunctionName() {
        return "UpdateChatRoomRoler";
    }

    @Override
    public Marshallable requestObj() {
        ChatRoomProto.PCS_UpdateChatRoomRolerReq req = new ChatRoomProto.PCS_UpdateChatRoomRolerReq();
        req.appkey = Uint32.toUInt(HMRContext.appId);
        req.roomid = Uint32.toUInt(roomId);
        // The admin is read from HMR.getMe() at build time, while the affected member comes from
        // the fellow field.
        req.admin = Uint64.toUInt(HMR.getMe().getId());
        req.uid = Uint64.toUInt(fellow);
        // The enum's role field is sent, not its name or ordinal.
        req.roler = role.role;
        req.op = Uint32.toUInt(op.ordinal());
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
