package com.yy.platform.baseservice;

/**
 * Descriptions of the channel's result codes: the sdk's own (negative, or 1 when the server
 * answered with a failure) and the server's (the access layer's HTTP-like codes).
 */
public final class ConstCode {
    private ConstCode() {
    }

    public static final class SdkResCode {
        public static String desc(int code) {
            switch (code) {
                case 0: return "success";
                case 1: return "server failure";
                case -1: return "not connected";
                case -4: return "request timeout";
                default: return "sdk error " + code;
            }
        }
    }

    public static final class SrvResCode {
        public static String desc(int code) {
            switch (code) {
                case 0: return "success";
                case 401: return "unauthorized";
                case 404: return "not found";
                case 500: return "internal error";
                default: return "server error " + code;
            }
        }
    }
}
