package com.syroren.im.service;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.HMR;
import com.syroren.im._internals.shared.ServiceProvider;
import com.syroren.im.model.completion.RichCompletion;

import java.util.List;
import java.util.Set;

/**
 * Gives access to the channel server: state listeners, RPC requests, notification handlers, and
 * groupcast and digit-group subscriptions.
 */
public interface Channel extends ServiceProvider.Service {
    /**
     * Server state listener
     */
    interface StateChangedListener {
        /**
         * Triggered when current channel server state changed
         * @param state latest channel server state
         */
        void onStateChanged(ChannelStateService.ChannelState state);

        /**
         * Triggered when channel server state changed to PreConnected
         */
        void onPreChannelConnected();

        /**
         * Triggered when channel server state changed to Connected (channel connected)
         */
        void onChannelConnected();

        /**
         * Triggered when channel server state changed to Disconnected (channel disconnected)
         */
        void onChannelDisconnected();
    }

    /**
     * Add listener listening to channel server state changes
     * @param listener listener to add
     */
    void addStateListener(StateChangedListener listener);

    /**
     * Remove listener listening to channel server state changes
     * @param listener listener to remove
     */
    void removeStateListener(StateChangedListener listener);

    /**
     * RPC communicating between channel server and client
     */
    interface RPC {
        /**
         * NAME for getting specified RPC
         * @return RPC name
         */
        String protoType();

        /**
         * Service name
         * @return service name
         */
        String serviceName();

        /**
         * Function name
         * @return function name
         */
        String getFunctionName();

        /**
         * Returns packaged request serialization bytes
         * @return request bytes
         */
        byte[] getRequestBytes() throws Throwable;

        /**
         * Handle response callback of channel server
         * @param response response content
         * @throws Throwable throwable
         */
        void handleResponse(@NonNull byte[] response) throws Throwable;

        /**
         * Handle error callback of channel server
         * @param error Error
         */
        void handleError(@NonNull com.syroren.im.Error error);
    }

    /**
     * Requests channel server
     * @param rpc channel server request
     */
    void run(RPC rpc);

    /**
     * Handler for notifications from the channel server, separate from the responses that
     * RPC.handleResponse receives.
     */
    interface NotificationHandler{
        /**
         * bytes is the raw payload, and the handler decodes it according to type.
         */
        void onNotify(String type, String sid, byte[] bytes);
    }

    /**
     * Remove the handler later with the same instance through removeNotificationHandler.
     */
    void addNotificationHandler(NotificationHandler notificationHandler);

    void removeNotificationHandler(NotificationHandler notificationHandler);

    /**
     * Subscribe Groupcast list
     * @param groupcasts groupcasts to subscribe
     * @param completion subscription callback
     */
    void subscribeGroupcasts(@NonNull Set<String> groupcasts, @Nullable HMR.Completion completion);

    /**
     * Unsubscribe Groupcast list
     * @param groupcasts groupcasts to unsubscribe
     * @param completion subscription cancellation callback
     */
    void unsubscribeGroupcasts(@NonNull Set<String> groupcasts, @Nullable HMR.Completion completion);

    /**
     * Subscribe digit group list
     * @param digitgroups digit groups to subscribe
     * @param completion subscription callback
     */
    void subscribeDigitGroups(List<Pair<Long, Long>> digitgroups, RichCompletion completion);

    /**
     * Unsubscribe digit group list
     * @param digitgroups digit groups to unsubscribe
     * @param completion subscription cancellation callback
     */
    void unSubscribeDigitGroups(List<Pair<Long, Long>> digitgroups, RichCompletion completion);
}
