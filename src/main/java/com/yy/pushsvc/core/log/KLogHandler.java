/*
 * Sends each line to logcat when isDebug is set or there is no config, and appends it with a
 * millisecond timestamp to yypush.log under logpath when one is set. It is synchronized so
 * concurrent callers neither interleave writes nor share the date format at once.
 */
package com.yy.pushsvc.core.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The push SDK's default log: lines are appended to yypush.log in the configured folder; with
 * isDebug they also go to logcat.
 */
public class KLogHandler implements ILogHandler {
    private final LogConfig config;
    /**
     * SimpleDateFormat is not thread-safe; the synchronized log method is what guards it.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public KLogHandler(Context context, LogConfig config) {
        this.config = config;
    }

    @Override
    public synchronized void log(String msg) {
        if (config == null || config.isDebug) {
            Log.i("YYPush", msg);
        }
        if (config == null || config.logpath == null) return;
        try {
            File dir = new File(config.logpath);
            // The mkdirs result is ignored; if the folder can't be made, the FileWriter throws and
            // the line is silently dropped.
            dir.mkdirs();
            // Opened in append mode and closed after every line, so nothing is buffered between
            // calls.
            try (FileWriter w = new FileWriter(new File(dir, "yypush.log"), true)) {
                w.write(format.format(new Date()) + " " + msg + "\n");
            }
        } catch (Throwable ignored) {
        }
    }
}
