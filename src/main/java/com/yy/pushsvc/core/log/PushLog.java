/*
 * Process-wide log entry point. Lines go to the handler passed to init, or to logcat under
 * "YYPush" while none is set or after init is passed null.
 */
package com.yy.pushsvc.core.log;

import android.content.Context;
import android.util.Log;

/** The push SDK's log; lines go to the handler set by init, to logcat before that. */
public class PushLog {
    private static final PushLog INSTANCE = new PushLog();
    /**
     * Volatile so that a handler set by init on one thread is seen by logging threads.
     */
    private volatile ILogHandler handler;

    public static PushLog inst() {
        return INSTANCE;
    }

    public void init(Context context, ILogHandler handler) {
        this.handler = handler;
    }

    public ILogHandler getLogHandler() {
        return handler;
    }

    public void log(String msg) {
        // Copied to a local so a concurrent init can't change it between the null check and the
        // call.
        ILogHandler h = handler;
        if (h != null) {
            h.log(msg);
        } else {
            Log.i("YYPush", String.valueOf(msg));
        }
    }

    public void log(String fmt, Object... args) {
        String msg;
        try {
            msg = String.format(fmt, args);
        } catch (Throwable e) {
            // A bad format string or bad arguments logs the raw format instead of throwing.
            msg = fmt;
        }
        log(msg);
    }
}
