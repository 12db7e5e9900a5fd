/*
 * Keeps one process-wide set of references in volatile fields, so a setter on one thread is seen
 * by readers on others without locking, and each getter returns the latest value set. Every getter
 * except the token one can return null before its setter runs, and callers such as
 * YYPushMsgDispacher check for that.
 */
package com.yy.pushsvc.bridge;

import com.yy.pushsvc.template.TemplateManager;

/** Holds the app's callbacks and adapters that YYPush.init and its setters hand over. */
public class YYPushCallBackManager {
    private static final YYPushCallBackManager INSTANCE = new YYPushCallBackManager();

    private volatile IPushCallback pushCallback;
    private volatile IYYPushTokenCallback tokenCallback;
    private volatile IPreMsgAdapter preMsgAdapter;
    private volatile TemplateManager templateManager;

    public static YYPushCallBackManager getInstance() {
        return INSTANCE;
    }

    public IPushCallback getPushCallback() {
        return pushCallback;
    }

    public void setPushCallback(IPushCallback callback) {
        pushCallback = callback;
    }

    /** Never null: before init it answers with a callback that only logs. */
    public IYYPushTokenCallback getPushTokenCallBack() {
        // Read once into a local so a concurrent clear can't turn the returned value null.
        IYYPushTokenCallback cb = tokenCallback;
        // A new logging fallback is built on each call while no callback is set, so tokens that
        // arrive before the setter runs are only logged and never replayed.
        return cb != null ? cb : new IYYPushTokenCallback() {
            @Override
            public void onSuccess(String token) {
                com.yy.pushsvc.core.log.PushLog.inst().log("YYPushCallBackManager- token before init: " + token);
            }

            @Override
            public void onFailed(int state) {
                com.yy.pushsvc.core.log.PushLog.inst().log("YYPushCallBackManager- token failed before init: " + state);
            }
        };
    }

    public void setPushTokenCallBack(IYYPushTokenCallback callback) {
        // Setting null brings back the logging fallback.
        tokenCallback = callback;
    }

    public IPreMsgAdapter getPreMsgAdapter() {
        return preMsgAdapter;
    }

    public void setPreMsgAdapter(IPreMsgAdapter adapter) {
        preMsgAdapter = adapter;
    }

    public TemplateManager getTemplateManager() {
        return templateManager;
    }

    public void setTemplateManager(TemplateManager manager) {
        templateManager = manager;
    }
}
