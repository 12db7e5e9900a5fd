package com.syroren.im.service;

import androidx.annotation.NonNull;

/**
 * Server state service
 */
public interface ChannelStateService {
    /**
     * Channel server state listener
     */
    interface ChannelStateListener {
        /**
         * The listener gets both the new and the previous state, so it can react to a specific
         * transition without keeping its own copy of the state.
         */
        void onUpdateChannelState(ChannelState newState,ChannelState oldState);
    }

    /**
     * Channel server state
     */
    enum  ChannelState {
        /**
         * Server has no available connection
         * You may need try opening MQService
         */
        Disconnected,

        /**
         * A preparation state for building connection to server.
         * This state may times out.
         */
        Connecting,

        /**
         * Server is connected although the channel is sometimes lost.
         */
        Connected;
    }

    /**
     * Add a listener to listen changes of channel state
     * @param listener listener to add
     */
    void addChannelStateListener(@NonNull ChannelStateListener listener);

    /**
     * Remove a listener from the listeners listening to changes of channel state
     * @param listener listener to remove
     */
    void removeChannelStateListener(@NonNull ChannelStateListener listener);

    /**
     * Get the state of current channel server
     * @return state of current server
     */
    ChannelState getState();
}
