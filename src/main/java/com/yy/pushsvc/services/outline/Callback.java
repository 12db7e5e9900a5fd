package com.yy.pushsvc.services.outline;

/**
 * Both methods receive the HTTP status code. onSuccess gets the response body, onFailed a message.
 */
public interface Callback {

    /**
     * 请求成功回调
     * @param resultMsg
     */
    void onSuccess(int ret, String resultMsg);
    /**
     * 请求失败回调
     * @param e
     */
    void onFailed(int code, String e);
}
