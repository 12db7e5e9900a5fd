package com.yy.platform.loginlite;

public interface IQrScanCallback {
    /** appInfo: the app that asks to log in by the scanned code. */
    void onSuccess(int reqId, String appInfo);

    /** type: 0 sdk, 1 service server, 3 local parse, 4/5 auth server. */
    void onFail(int reqId, int type, int code, String desc);
}
