/*
 * Answer of a bind: context, result code, message and the server's headers, each stored by
 * reference as given.
 */
package com.yy.platform.baseservice.task;

import java.util.Map;

public class BindTask {
    public static class ResponseParam {
        public String mContext;
        public int mResCode;
        public String mResMsg;
        public Map<String, String> mServerHeaders;

        public ResponseParam(String context, int resCode, String resMsg, Map<String, String> serverHeaders) {
            mContext = context;
            mResCode = resCode;
            mResMsg = resMsg;
            mServerHeaders = serverHeaders;
        }
    }
}
