/*
 * Answer of an unbind: context, result code and message, stored as given.
 */
package com.yy.platform.baseservice.task;

public class UnBindTask {
    public static class ResponseParam {
        public String mContext;
        public int mResCode;
        public String mResMsg;

        public ResponseParam(String context, int resCode, String resMsg) {
            mContext = context;
            mResCode = resCode;
            mResMsg = resMsg;
        }
    }
}
