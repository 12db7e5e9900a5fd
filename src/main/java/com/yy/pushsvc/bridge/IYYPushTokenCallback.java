package com.yy.pushsvc.bridge;

/** Gets the push token once a channel has registered (YYPush.init). */
public interface IYYPushTokenCallback {
    void onSuccess(String token);

    void onFailed(int state);
}
