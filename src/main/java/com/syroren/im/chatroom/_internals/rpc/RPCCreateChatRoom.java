/*
 * Creates a chat room from a ChatRoomInfo over the chatroom_auther service and returns the new
 * room as a ChatRoom. The request carries the app key, the current user's id, and a property map
 * built from the info's fields. On success the response's room id becomes the result value; errors
 * go straight to the completion.
 */
package com.syroren.im.chatroom._internals.rpc;

import androidx.annotation.NonNull;

import com.syroren.im.HMR;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.yyp.YYPRPC;
import com.syroren.im._internals.yyp.packet.Marshallable;
import com.syroren.im._internals.yyp.packet.Uint32;
import com.syroren.im._internals.yyp.packet.Uint64;
import com.syroren.im.chatroom.ChatRoomInfo;
import com.syroren.im.chatroom._internals.ChatRoomServiceImpl;
import com.syroren.im.chatroom._internals.proto.ChatRoomProto;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArg;
import com.syroren.im.model.id.ChatRoom;

public class RPCCreateChatRoom extends YYPRPC<ChatRoomProto.PCS_CommonOperatorAuth2Res> {
    public static final String TAG = "RPCCreateChatRoom";

    public final ChatRoomInfo chatRoomInfo;
    public final RichCompletionArg<ChatRoom> completion;

    public RPCCreateChatRoom(
        ChatRoomInfo info,
        RichCompletionArg<ChatRoom> c
    ) {
        chatRoomInfo = info;
        completion = c;
    }

    @Override
    public String getServiceName() {
        return ChatRoomServiceImpl.getServiceName("chatroom_auther");
    }

    @Override
    public String getFunctionName() {
        return "CreateChatRoom";
    }

    @Override
    public void handleError(@NonNull com.syroren.im.Error err) {
        CompletionUtils.dispatchFailure(completion, err);
    }

    @Override
    public Marshallable requestObj() {
        ChatRoomProto.PCS_CreateChatRoomReq req = new ChatRoomProto.PCS_CreateChatRoomReq();
        req.appKey = Uint32.toUInt(HMRContext.appId);
        req.uid = Uint64.toUInt(HMR.getMe().getId());
        // Only non-null fields become properties, each keyed by its BasicInfoType constant name.
        // For example, name "Lobby", a null description, bulletin "Hi" and null extra give props
        // {Name=Lobby, Bulletin=Hi}.
        if (chatRoomInfo.getName() != null)
            req.props.put(ChatRoomInfo.BasicInfoType.Name.name(), chatRoomInfo.getName());
        if (chatRoomInfo.getDescription() != null)
            req.props.put(ChatRoomInfo.BasicInfoType.Description.name(), chatRoomInfo.getDescription());
        if (chatRoomInfo.getBulletin() != null)
            req.props.put(ChatRoomInfo.BasicInfoType.Bulletin.name(), chatRoomInfo.getBulletin());
        if (chatRoomInfo.getAppExtra() != null)
            req.props.put(ChatRoomInfo.BasicInfoType.AppExtra.name(), chatRoomInfo.getAppExtra());
        return req;
    }

    @Override
    public void handleSuccess(@NonNull ChatRoomProto.PCS_CommonOperatorAuth2Res res) {
        // The response's unsigned room id is read with longValue() to build the ChatRoom
        // identifier.
        CompletionUtils.dispatchSuccess(completion, new ChatRoom(res.roomId.longValue()));
    }

}
