package com.syroren.im.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.HMR;
import com.syroren.im.model.chat.Message;
import com.syroren.im.model.id.Identifiable;

import java.util.List;

/**
 * Service for sending and receiving messages
 */
public interface ChatService {
    /**
     * Send messages
     * If the sending message carries data that needs to be initially uploaded, it will actually
     * send the message after uploading the data successfully
     * @param message message to send
     * @param completion callback of being sent
     */
    void send(@NonNull Message message, @Nullable HMR.Completion completion);

    /**
     * Revoke messages
     * This method does not actually delete the message, but simply marks the message
     * as revoked and sends a notice of revocation to the other message recipients
     */
    void revoke(@NonNull Message message, @Nullable HMR.Completion completion);

    /**
     * Forward messages
     * If the forwarding message carries data that has not been uploaded, it will be send immediately
     * If the forwarding message carries data that has been uploaded, it will be reused immediately.
     * @param message message to forward
     * @param target a list of targets to forward
     */
    void forward(@NonNull Message message, @NonNull List<Identifiable> target);

    /**
     * Trigger the priority loading of the message
     * This appears to be useful when new messages arrive
     */
    void loadManually();

    /**
     * Message listener
     */
    interface MessageListener {
        /**
         * Called before a received message is delivered. afterReceivingMessage follows it.
         */
        void beforeReceivingMessage(@NonNull Message message);
        void afterReceivingMessage(@NonNull Message message);
        /**
         * Called before a message is sent. afterSendingMessage follows it.
         */
        void beforeSendingMessage(@NonNull Message message);
        void afterSendingMessage(@NonNull Message message);
        /**
         * A revoked message is marked, not deleted, as described for revoke above.
         */
        void onRevokeMessage(@NonNull Message message);
    }

    /**
     * Adds changes to the message stream to listen
     * Specified to listen for changes in messages between the target object
     * @param target target to listen on
     * @param listener listener to add
     */
    void addMessageListener(@Nullable Identifiable target, @NonNull MessageListener listener);

    /**
     * Remove listener on changes of message stream
     * @param target target to listen on
     * @param listener listener to remove
     */
    void removeMessageListener(@Nullable Identifiable target, @NonNull MessageListener listener);

    /**
     * Receives the message together with its new Message.State.
     */
    interface StateListener {
        void onUpdateMessageState(@NonNull Message message, @NonNull Message.State state);
    }
    /**
     * message may be null. To remove a listener, pass the same message, or null, and the same
     * listener that were given here.
     */
    void addStateListener(@Nullable Message message, @NonNull StateListener listener);
    void removeStateListener(@Nullable Message message, @NonNull StateListener listener);
}
