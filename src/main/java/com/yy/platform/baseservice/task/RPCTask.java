/*
 * RequestParam carries what a call sends. ResponseParam is built from its request, copying the
 * context, server and function names, proto type and trace id, so each answer names the call it
 * belongs to.
 */
package com.yy.platform.baseservice.task;

import java.util.Map;

/**
 * Parameters of a request and of its answer.
 */
public class RPCTask {
    public static class RequestParam {
        public String mContext;
        public String mServerName;
        public String mFuncName;
        public byte[] mRequestData;
        public String mProtoType;
        public Map<String, String> mRouteArgs;
        public Map<String, String> mHeaders;
        public String mTraceId;

        public RequestParam(String context, String serverName, String funcName, byte[] data, String protoType,
                            Map<String, String> routeArgs, Map<String, String> headers, String traceId) {
            mContext = context;
            mServerName = serverName;
            mFuncName = funcName;
            mRequestData = data;
            mProtoType = protoType;
            mRouteArgs = routeArgs;
            mHeaders = headers;
            mTraceId = traceId;
        }

        /** A request without context, proto type, route arguments, headers or trace id. */
        public RequestParam(String serverName, String funcName, byte[] data) {
            // Context and proto type become empty strings, and the maps and trace id become null;
            // the traced rpcCall turns a null trace id into an empty one.
            this("", serverName, funcName, data, "", null, null, null);
        }
    }

    public static class ResponseParam {
        public String mBusinessContext;
        public int mResCode;
        public String mResMsg;
        public String mServerName;
        public String mFuncName;
        public byte[] mResponseData;
        public String mProtoType;
        public String mTraceId;
        public Map<String, String> mServerHeaders;

        /**
         * request is read on the first line, so it must not be null.
         */
        public ResponseParam(RequestParam request, int resCode, String resMsg, byte[] data, Map<String, String> serverHeaders) {
            // The request's mContext is stored under the name mBusinessContext.
            mBusinessContext = request.mContext;
            mResCode = resCode;
            mResMsg = resMsg;
            mServerName = request.mServerName;
            mFuncName = request.mFuncName;
            mResponseData = data;
            mProtoType = request.mProtoType;
            // This may be null when the request was made with the short constructor.
            mTraceId = request.mTraceId;
            mServerHeaders = serverHeaders;
        }
    }
}
