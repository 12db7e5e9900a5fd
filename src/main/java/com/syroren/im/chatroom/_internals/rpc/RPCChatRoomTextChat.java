/*
 * Sends one text chat message to a chat room as an RPC on the chatroom_textchat service and
 * reports the outcome through a RichCompletion. The constructor captures the room, the text and
 * the properties. requestObj builds the wire request from them later. The two handle methods
 * forward success or failure to the completion through CompletionUtils.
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

import java.util.Map;

public class RPCChatRoomTextChat extends YYPRPC<ChatRoomProto.PCS_CommonOperatorAuth2Res> {

    public static final String TAG = "RPCChatRoomTextChat";

    public final Uint32 roomId;
    public final String chat;
    public final Map<String, String> chatProps;
    public final Map<String, String> extProps;
    public final RichCompletion mCompletion;

    public RPCChatRoomTextChat(
            long rId,
            String chat, Map<String, String> chatProps, Map<String, String> extraPropMap,
            RichCompletion c
    ) {
        // The long room id is converted to the protocol's unsigned 32-bit type once, at
        // construction.
        this.roomId = Uint32.toUInt(rId);
        this.chat = chat;
        this.chatProps = chatProps;
        this.extProps = extraPropMap;
        this.mCompletion = c;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_textchat");
    }

    @Override
    public String getFunctionName() {
        return "SendTextChat";
    }

    @Override
    public void handleError(@NonNull com.syroren.im.Error err) {
        CompletionUtils.dispatchFailure(mCompletion, err);
    }

    @Override
    public Marshallable requestObj() {
        ChatRoomProto.PCS_TextChat2Req req = new ChatRoomProto.PCS_TextChat2Req();
        // The sender uid is read from the current user when the request is built, not at
        // construction, and the app key comes from HMRContext.
        req.uid = Uint64.toUInt(HMR.getMe().getId());
        req.chat = chat;
        req.roomId = roomId;
        req.appKey = Uint32.toUInt(HMRContext.appId);
        req.chatprops = this.chatProps;
        return req;
    }

    @Override
    public void handleSuccess(@NonNull ChatRoomProto.PCS_CommonOperatorAuth2Res res) throws Throwable {
        // The response body is not inspected; any success response completes without a value.
        CompletionUtils.dispatchSuccess(mCompletion);
    }

}
