/*
 * Stand-in for the yylogger SDK (com.yy.yylogger), the log-file and log-upload library the IM SDK
 * writes through; it can't be had here. Module logs go to android.util.Log; the log-upload
 * channel's login/logout answer at once with success.
 */
package com.yy.yylogger;

import android.content.Context;

import com.yy.yylogger.mode.IChannelMode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Logger {
    private static final Map<String, Boolean> modules = new ConcurrentHashMap<>();

    private Logger() {
    }

    /** Initialises the logger for an app id. */
    public static void a(long appId, Context context) {
    }

    /** Registers a module (enabled or not). */
    public static void a(String module, boolean enabled) {
        modules.put(module, enabled);
    }

    /** Debug. */
    public static void a(String module, String message) {
        android.util.Log.d(module, message);
    }

    /** Error. */
    public static void b(String module, String message) {
        android.util.Log.e(module, message);
    }

    /** Info. */
    public static void c(String module, String message) {
        android.util.Log.i(module, message);
    }

    /** Warning. */
    public static void d(String module, String message) {
        android.util.Log.w(module, message);
    }

    /** Signs the user in to the log-upload channel. */
    public static void a(e.q.u.f.b channelConfig, long uid, e.q.u.h.a uploadConfig, IChannelMode.LoginCallback callback) {
        if (callback != null) callback.success("");
    }

    /** Signs the user out of the log-upload channel. */
    public static void a(IChannelMode.LogoutCallback callback) {
        if (callback != null) callback.success("");
    }
}
