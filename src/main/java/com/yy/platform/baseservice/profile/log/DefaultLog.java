package com.yy.platform.baseservice.profile.log;

import android.util.Log;

import com.yy.platform.baseservice.YYServiceCore;
import com.yy.platform.baseservice.profile.LogProfile;

/**
 * The sdk's own log: logcat, unless made with false (then the native side writes the log file).
 */
public class DefaultLog implements LogProfile.ILog {
    private final boolean logcat;

    public DefaultLog() {
        this(true);
    }

    public DefaultLog(boolean logcat) {
        this.logcat = logcat;
    }

    @Override
    public void outputLog(String text) {
        if (logcat) {
            Log.i(YYServiceCore.TAG, text);
        }
    }
}
