/*
 * Stand-in for the service SDK's ConstCode (com.yy.platform.baseservice), which the first commit
 * lacks: descriptions of the SDK's and the server's result codes.
 */
package com.yy.platform.baseservice;

public final class ConstCode {
    private ConstCode() {
    }

    public static final class SdkResCode {
        public static String desc(int code) {
            switch (code) {
                case 0: return "success";
                case -1: return "timeout";
                case -2: return "channel not ready";
                case -3: return "not bound";
                default: return "sdk error " + code;
            }
        }
    }

    public static final class SrvResCode {
        public static String desc(int code) {
            switch (code) {
                case 0: return "success";
                case 401: return "unauthorized";
                case 404: return "no such service";
                case 500: return "server error";
                default: return "server error " + code;
            }
        }
    }
}
