package com.umeng.message;

/**
 * Stand-in for Umeng push (no registry here serves it). YYPush registers Umeng on every start, so
 * this runs: the agent keeps its handlers and register() answers onFailure, as no Umeng server
 * can be reached.
 */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
