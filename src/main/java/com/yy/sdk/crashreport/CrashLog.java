/*
 * Collects the crash SDK's log lines in a static in-memory buffer and appends them to crashlog.txt
 * in the crash directory. The lines are written when flush is called, or when a writer asks for an
 * immediate flush.
 */
package com.yy.sdk.crashreport;

import java.io.FileWriter;
import java.io.IOException;

/** The crash SDK's own log file (crashlog.txt in the crash directory); lines are buffered until flush. */
public class CrashLog {

    private static final StringBuilder sBuffer = new StringBuilder();

    public static String getlogPath() {
        return ReportUtils.getDumpDirectory() + "crashlog.txt";
    }

    public static void writeLog(String tag, String msg, boolean flushNow) {
        synchronized (sBuffer) {
            sBuffer.append(tag).append(": ").append(msg).append('\n');
        }
        // flush runs after the first lock is released and then takes the lock again, so lines
        // added in between are written too.
        if (flushNow) {
            flush();
        }
    }

    public static void flush() {
        synchronized (sBuffer) {
            // The file is opened in append mode. The buffer is cleared only after a successful
            // write, so after an IOException the lines stay for the next flush.
            try (FileWriter w = new FileWriter(getlogPath(), true)) {
                w.write(sBuffer.toString());
                sBuffer.setLength(0);
            } catch (IOException e) {
                Log.e("CrashLog", "flush", e);
            }
        }
    }
}
