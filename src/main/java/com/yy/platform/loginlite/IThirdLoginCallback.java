package com.yy.platform.loginlite;

public interface IThirdLoginCallback {
    void onSuccess(int reqId, ThirdInfo info);

    void onNext(int reqId, int code, String desc, NextVerify nextVerify);

    /** type: 0 sdk, 1 service server, 3 local parse, 4/5 auth server. */
    void onFail(int reqId, int type, int code, String desc);
}
