package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for Umeng push (no registry here serves it). YYPush registers Umeng on every start, so
 * this runs: the agent keeps its handlers and register() answers onFailure, as no Umeng server
 * can be reached.
 */
public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler clickHandler;

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) callback.onFailure("-1", "no Umeng server");
    }
}
