/*
 * Mutes or unmutes one member of a room for a number of seconds. It sends the caller-given
 * operator id instead of reading the current user as the sibling requests do. The request carries
 * a list of targets, but only this member is added. Success or failure goes to the completion
 * unchanged.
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
import com.syroren.im.model.completion.RichCompletion;

/** Mutes or unmutes a member for a time. */
public class RPCDisableUserText extends YYPRPC<ChatRoomProto.PCS_CommonOperatorAuth2Res> {
    public final long opUid;
    public final long member;
    public final int roomId;
    public final int seconds;
    /**
     * True to mute, false to unmute; seconds and reason are sent in both cases.
     */
    public final boolean disable;
    public final String reason;
    public final RichCompletion completion;

    public RPCDisableUserText(long opUid, long member, int roomId, int seconds, boolean disable, String reason, RichCompletion completion) {
        this.opUid = opUid;
        this.member = member;
        this.roomId = roomId;
        this.seconds = seconds;
        this.disable = disable;
        this.reason = reason;
        this.completion = completion;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_auther");
    }

    @Override
    public String getFunctionName() {
        return "DisableUserText";
    }

    @Override
    public Marshallable requestObj() {
        ChatRoomProto.PCS_DisableUserTextReq req = new ChatRoomProto.PCS_DisableUserTextReq();
        req.appkey = Uint32.toUInt(HMRContext.appId);
        req.roomid = Uint32.toUInt(roomId);
        // Taken from the constructor, so the caller decides who acts; HMR.getMe() is not consulted
        // here.
        req.opUid = Uint64.toUInt(opUid);
        // The target field is a list, but only the single member is added here.
        req.tuids.add(Uint64.toUInt(member));
        req.disable = disable;
        req.seconds = Uint32.toUInt(seconds);
        req.reason = reason;
        return req;
    }

    @Override
    public void handleSuccess(@NonNull ChatRoomProto.PCS_CommonOperatorAuth2Res res) {
        // The reply's contents are not inspected; arriving here is the success signal.
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public void handleError(@NonNull com.syroren.im.Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }
}
