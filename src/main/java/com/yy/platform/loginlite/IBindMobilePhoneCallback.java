package com.yy.platform.loginlite;

public interface IBindMobilePhoneCallback {
    void onSuccess(int reqId);

    /** type: 0 sdk, 1 service server, 3 local parse, 4/5 auth server. */
    void onFail(int reqId, int type, int code, String desc);
}
