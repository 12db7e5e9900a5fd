package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng push (no registry here serves it). YYPush registers Umeng on every start, so
 * this runs: the agent keeps its handlers and register() answers onFailure, as no Umeng server
 * can be reached.
 */
public class UMConfigure {
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setEncryptEnabled(boolean enabled) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
