/*
 * Turns a LogMessage into one text line: local time to the millisecond, level, module, optional
 * tag, thread and text.
 */
package lib.shared.sclog.entity;

import com.yy.spidercrab.model.LogFormatter;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** "2026-12-17 08:15:01.123 INFO [module][tag] (thread) message". */
public class DefaultLogFormatter implements LogFormatter {
    private final SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * Synchronized because the single SimpleDateFormat keeps state and cannot be shared between
     * threads.
     */
    @Override
    public synchronized String logMessage(LogMessage l) {
        return time.format(l.getDate()) + " " + l.getFlag() + " [" + l.getModule() + "]"
                + (l.getTag() != null ? "[" + l.getTag() + "]" : "") + " (" + l.getSource() + ") " + l.getMessage();
    }
}
