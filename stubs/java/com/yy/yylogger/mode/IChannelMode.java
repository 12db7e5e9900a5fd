/* Stand-in for the yylogger SDK's log-upload channel callbacks (see com.yy.yylogger.Logger). */
package com.yy.yylogger.mode;

public interface IChannelMode {
    interface LoginCallback {
        void success(String response);

        void failed(int errorCode, int subcode, String errmsg);
    }

    interface LogoutCallback {
        void success(String response);

        void failed(int errorCode, int subcode, String errmsg);
    }
}
