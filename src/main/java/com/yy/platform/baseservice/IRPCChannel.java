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

    /**
     * Like RPCCallback, with the trace id of the request (RequestParam.mTraceId).
     */
    interface RPCCallbackWithTrace<T> {
        void onSuccess(int requestId, String traceId, T param);

        void onFail(int requestId, String traceId, int sdkResCode, int srvResCode, Exception e);
    }

    /**
     * Sends the request once and hands the answer to both callbacks, either of which may be null.
     */
    default int rpcCall(RPCTask.RequestParam param, Bundle option, RPCCallback<RPCTask.ResponseParam> callback,
                        RPCCallbackWithTrace<RPCTask.ResponseParam> traceCallback) {
        final String traceId = param.mTraceId == null ? "" : param.mTraceId;
        return rpcCall(param, option, new RPCCallback<RPCTask.ResponseParam>() {
            @Override
            public void onSuccess(int requestId, RPCTask.ResponseParam response) {
                if (callback != null) callback.onSuccess(requestId, response);
                if (traceCallback != null) traceCallback.onSuccess(requestId, traceId, response);
            }

            @Override
            public void onFail(int requestId, int sdkResCode, int srvResCode, Exception e) {
                if (callback != null) callback.onFail(requestId, sdkResCode, srvResCode, e);
                if (traceCallback != null) traceCallback.onFail(requestId, traceId, sdkResCode, srvResCode, e);
            }
        });
    }
}
