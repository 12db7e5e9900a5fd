package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for Umeng push (no registry here serves it). YYPush registers Umeng on every start, so
 * this runs: the agent keeps its handlers and register() answers onFailure, as no Umeng server
 * can be reached.
 */
public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
