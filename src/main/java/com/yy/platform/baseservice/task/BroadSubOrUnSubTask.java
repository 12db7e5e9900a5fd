/*
 * Answer of subscribing or unsubscribing numeric groups: context and result code.
 */
package com.yy.platform.baseservice.task;

public class BroadSubOrUnSubTask {
    public static class ResponseParam {
        public String mContext;
        public int mResCode;

        public ResponseParam(String context, int resCode) {
            mContext = context;
            mResCode = resCode;
        }
    }
}
