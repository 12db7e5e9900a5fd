package com.yy.spidercrab.mode;

import androidx.annotation.NonNull;

import lib.shared.sclog.entity.callback.GroupcastCallback;

/**
 * Transport used by the logger: RPC calls, groupcast subscriptions, and listeners for state
 * changes and pushed notifications.
 */
public interface IChannelMode {

    /**
     * rpc request
     */
    class RpcRequest {

        public final String method;

        public final String target;

        public final String service;


        /**
         * Argument order is method, target, service, while routes are built as service + "/" +
         * method.
         */
        public RpcRequest(String method, String target, String service) {
            this.method = method;
            this.target = target;
            this.service = service;
        }

        public String getService() {
            return service;
        }

        public String getTarget() {
            return target;
        }

        public String getMethod() {
            return method;
        }
    }

    /**
     * Callback for one rpcCall; getRequest supplies the service, method and target of the call.
     */
    interface RPC {
        /**
         * payload is declared non-null, so implementations must pass an empty array rather than
         * null.
         */
        void onSuccess(int originSeq, @NonNull byte[] payload);

        void onError(int left, int right, String msg);

        RpcRequest getRequest();
    }

    /**
     * Receives pushed messages. SCLog only acts when service + "/" + method equals its pull
     * command.
     */
    interface NotificationHandler {
        void onNotify(String service, String method, byte[] payload);
    }

    interface LogoutCallback {
        void success(String uid);

        void failed(int left, int right, String msg);
    }

    /**
     * On failure both callbacks give two integer codes and a message; on success, the uid.
     */
    interface LoginCallback {
        void success(String uid);

        void failed(int left, int right, String msg);
    }

    interface StateChangedListener {
        /**
         * on channel connected
         */
        void onChannelConnected();

        /**
         * on channel disconnected
         */
        void onChannelDisconnected();

        /**
         * on channel bound
         */
        void onChannelBound();
    }

    /**
     * subscribe groupcast
     * @param feature feature
     * @param callback callback
     */
    void subscribeGroupcast(String feature, GroupcastCallback callback);

    /**
     * unsubscribe groupcast
     * @param feature feature
     * @param callback callback
     */
    void unSubscribeGroupcast(String feature, GroupcastCallback callback);

    /**
     * channelMode rpc call
     * @param rpc rpc request
     */
    void rpcCall(RPC rpc);

    /**
     * open channel
     */
    void open();

    /**
     * close channel
     */
    void close();

    /**
     * remove channel status listener
     *
     * @param listener listener
     */
    void removeStateListener(StateChangedListener listener);

    /**
     * add channel status listener
     *
     * @param listener listener
     */
    void addStateListener(StateChangedListener listener);


    /**
     * remove message handler
     *
     * @param h handler
     */
    void removeNotificationHandler(NotificationHandler h);

    /**
     * add message handler
     *
     * @param h handler
     */
    void addNotificationHandler(NotificationHandler h);
}
