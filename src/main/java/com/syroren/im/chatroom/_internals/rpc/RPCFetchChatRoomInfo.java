/*
 * Reads a room's basic infos from the server and turns the returned string properties into a
 * ChatRoomInfo for the completion. The props are looked up by the same enum constant names that
 * RPCChangeChatRoomInfo writes, so the two match only while those names are unchanged.
 */
package com.syroren.im.chatroom._internals.rpc;

import androidx.annotation.NonNull;

import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.yyp.YYPRPC;
import com.syroren.im._internals.yyp.packet.Marshallable;
import com.syroren.im._internals.yyp.packet.Uint32;
import com.syroren.im.chatroom.ChatRoomInfo;
import com.syroren.im.chatroom._internals.ChatRoomServiceImpl;
import com.syroren.im.chatroom._internals.proto.ChatRoomProto;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArg;

import java.util.Map;

/** Fetches a room's basic infos. */
public class RPCFetchChatRoomInfo extends YYPRPC<ChatRoomProto.PCS_GetChatRoomInfoRes> {
    public final int roomId;
    public final RichCompletionArg<ChatRoomInfo> completion;

    public RPCFetchChatRoomInfo(int roomId, RichCompletionArg<ChatRoomInfo> completion) {
        this.roomId = roomId;
        this.completion = completion;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_auther");
    }

    @Override
    public String getFunctionName() {
        return "GetChatRoomInfo";
    }

    @Override
    public Marshallable requestObj() {
        ChatRoomProto.PCS_GetChatRoomInfoReq req = new ChatRoomProto.PCS_GetChatRoomInfoReq();
        req.appkey = Uint32.toUInt(HMRContext.appId);
        // Only the app id and room are sent; no user id goes with this read.
        req.roomid = Uint32.toUInt(roomId);
        return req;
    }

    @Override
    public void handleSuccess(@NonNull ChatRoomProto.PCS_GetChatRoomInfoRes res) {
        // Only Name is given a fallback: a missing Name becomes "", while Description, Bulletin
        // and AppExtra stay null when absent.
        Map<String, String> p = res.props;
        String name = p.get(ChatRoomInfo.BasicInfoType.Name.name());
        // For example, props {"Name": "Lobby"} produce ChatRoomInfo("Lobby", null, null, null),
        // and empty props produce ChatRoomInfo("", null, null, null).
        CompletionUtils.dispatchSuccess(completion, new ChatRoomInfo(name == null ? "" : name,
                p.get(ChatRoomInfo.BasicInfoType.Description.name()),
                p.get(ChatRoomInfo.BasicInfoType.Bulletin.name()),
                p.get(ChatRoomInfo.BasicInfoType.AppExtra.name())));
    }

    @Override
    public void handleError(@NonNull com.syroren.im.Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }
}
