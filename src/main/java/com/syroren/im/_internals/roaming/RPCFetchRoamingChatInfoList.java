/*
 * Asks the server for attributes of a batch of roaming chats and hands the raw response to a typed
 * completion. buildHummerRequest turns each stored RoamingChat into one chat-status entry holding
 * its target id, target type and last-read timestamp, then sets the user's id. On success the
 * whole GetChatAttrResponse is passed on unchanged; on error only the error reaches the
 * completion.
 */
package com.syroren.im._internals.roaming;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.chatsvc.IdentifiableHelper;
import com.syroren.im._internals.proto.ChatList;
import com.syroren.im._internals.proto.Im;
import com.syroren.im.model.chat.roaming.RoamingChat;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArg;
import com.syroren.im.model.id.User;

import java.util.List;

public class RPCFetchRoamingChatInfoList extends IMRPC<ChatList.GetChatAttrRequest, ChatList.GetChatAttrRequest.Builder, ChatList.GetChatAttrResponse> {

    public User user;
    public List<RoamingChat> roamingChats;
    public RichCompletionArg<ChatList.GetChatAttrResponse> completion;

    public RPCFetchRoamingChatInfoList(@NonNull User me, @NonNull List<RoamingChat> roamingChats, @NonNull RichCompletionArg<ChatList.GetChatAttrResponse> completion) {
        this.user = me;
        this.roamingChats = roamingChats;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull ChatList.GetChatAttrRequest.Builder builder) throws Throwable {

        // A null or empty list adds no status entries, so the request then holds only the user's
        // id.
        if (roamingChats != null && roamingChats.size() > 0){
            // Entries are added in list order, one per chat; a list of two chats gives two
            // statuses, with duplicates kept as separate entries.
            for (RoamingChat chat: roamingChats) {
                // Each status pairs the chat's id and type with its latest read timestamp, so the
                // server knows how far this user has read in that chat.
                builder.addChatStatus(ChatList.ChatStatus.newBuilder()
                        .setChatId(Im.ID.newBuilder()
                                .setId(chat.getTarget().getId())
                                .setIdType(IdentifiableHelper.makeStringFrom(chat.getTarget()))
                                .build())
                        .setLastReadTimestamp(chat.getLatestReadTimestamp())
                        .build());
            }
        }

        builder
                .setSelfUid(user.getId())
                .build()
                .toByteArray();
    }

    @Override
    public String getHummerFunction() {
        return "GetChatAttr";
    }

    @Override
    public void handleHummerError(@Nullable ChatList.GetChatAttrResponse hummerResponse, @NonNull com.syroren.im.Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull ChatList.GetChatAttrResponse hummerResponse) throws Throwable {
        // The caller gets the full response and must read the per-chat attributes from it.
        CompletionUtils.dispatchSuccess(completion, hummerResponse);
    }
}
