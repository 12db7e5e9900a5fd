package com.yy.platform.baseservice;

import android.os.Bundle;

import com.yy.platform.baseservice.task.RPCTask;

/**
 * Request/response part of the channel.
 */
public interface IRPCChannel {
    /**
     * sdkResCode: 1 when the server answered with a failure (srvResCode holds its code), negative
     * for the sdk's own failures (-1 not connected, -4 request timed out).
     */
    interface RPCCallback<T> {
        void onSuccess(int requestId, T param);

        void onFail(int requestId, int sdkResCode, int srvResCode, Exception e);
    }

    /**
     * @param option "retrystrategy": the timeout in ms of each attempt; null or empty for one
     *               attempt with the default timeout
     * @return the request id
     */
    int rpcCall(RPCTask.RequestParam param, Bundle option, RPCCallback<RPCTask.ResponseParam> callback);
}
