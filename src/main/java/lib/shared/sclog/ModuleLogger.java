/*
 * Bundles a module's name with its level mask and a DefaultLogFormatter made for each logger. The
 * mask is wrapped in a LogLevel inside a Filter. All three are fixed at construction and only read
 * through getters.
 */
package lib.shared.sclog;

import com.yy.spidercrab.model.LogFormatter;
import com.yy.spidercrab.model.SCLogFlag;

import lib.shared.sclog.entity.DefaultLogFormatter;

/** A module's logger: the mask of the flags it writes, and how its lines look. */
public class ModuleLogger {
    /**
     * Holds the flag mask as given; nothing here checks which bits are set.
     */
    public static class LogLevel {
        private final int level;

        public LogLevel(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }

    public static class Filter {
        private final LogLevel logLevel;

        public Filter(LogLevel logLevel) {
            this.logLevel = logLevel;
        }

        public LogLevel getLogLevel() {
            return logLevel;
        }
    }

    /** Errors, warnings and info; no debug. */
    public static final int DEFAULT_LEVEL = SCLogFlag.ERROR.getFlag() | SCLogFlag.WARN.getFlag() | SCLogFlag.INFO.getFlag();

    private final String module;
    private final Filter filter;
    private final LogFormatter formatter;

    /**
     * The level is kept unchanged inside a new Filter, so getFilter().getLogLevel().getLevel()
     * returns it as passed, for example DEFAULT_LEVEL.
     */
    public ModuleLogger(String module, int level) {
        this.module = module;
        this.filter = new Filter(new LogLevel(level));
        this.formatter = new DefaultLogFormatter();
    }

    public String getModule() {
        return module;
    }

    public Filter getFilter() {
        return filter;
    }

    public LogFormatter getFormatter() {
        return formatter;
    }
}
