package com.syroren.im.service;

import androidx.annotation.NonNull;

import com.syroren.im.HMR;
import com.syroren.im.model.chat.roaming.RoamingChat;
import com.syroren.im.model.chat.roaming.RoamingChatInfo;
import com.syroren.im.model.chat.store.FetchingClauses;
import com.syroren.im.model.chat.store.FetchingResult;
import com.syroren.im.model.id.Identifiable;

import java.util.List;
import java.util.Map;

/**
 * Roaming service
 * Used for multi-device message interaction
 */
public interface RoamingService {

    /**
     * Gets a list of messages for any Identifier
     * @param identifier Identifier
     * @param fetchingClauses Pull parameters
     * @param completion Pull results
     */
    void addChat(Identifiable target, HMR.Completion completion);

    void deleteChat(Identifiable target, HMR.Completion completion);

    void fetchChats(HMR.CompletionArg<List<RoamingChat>> completion);

    void fetchMessages(Identifiable identifier, FetchingClauses fetchingClauses, HMR.CompletionArg<FetchingResult> completion);

    /**
     * Gets list of latest message entities for all conversations
     * @param roamingList List of conversations to be obtained
     * @param completion Complete result of acquisition
     */
    void fetchChatInfoList(@NonNull List<RoamingChat> roamingList, HMR.CompletionArg<List<RoamingChatInfo>> completion);

    /**
     * Gets list of the latest message entries for the corresponding Identifier
     * @param identifiers List of Identifier objects
     * @param props Additional data
     * @param completion Acquired results
     */
    void fetchChatInfoList(@NonNull List<Identifiable> identifiers, @NonNull Map<String, Integer> props, HMR.CompletionArg<List<RoamingChatInfo>> completion);

    interface RoamingChatListener {
        /**
         * clients lists the identifiers whose chat info changed. It has the type that
         * fetchChatInfoList(List<Identifiable>, Map, ...) accepts.
         */
        void onChangeChatInfo(List<Identifiable> clients);
    }

    /**
     * Add roaming message monitoring
     * @param listener Roaming message listener
     */
    void addListener(@NonNull RoamingChatListener listener);

    /**
     * Remove roaming message listeners
     * @param listener Roaming message listener
     */
    void removeListener(RoamingChatListener listener);
}
