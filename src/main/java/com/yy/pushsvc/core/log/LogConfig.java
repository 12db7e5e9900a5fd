/*
 * Holds the log folder and two flags; KLogHandler skips file output when logpath is null and
 * echoes to logcat when isDebug is set.
 */
package com.yy.pushsvc.core.log;

/** The push log's folder and flags (YYPush.setLogConfig). */
public class LogConfig {
    public String logpath;
    public boolean isNeedEncrypt;
    public boolean isDebug;

    public LogConfig(String logpath, boolean isNeedEncrypt, boolean isDebug) {
        this.logpath = logpath;
        this.isNeedEncrypt = isNeedEncrypt;
        this.isDebug = isDebug;
    }
}
