package lib.shared.sclog.core;

/** The thread a log call was made on. */
public class LogSource {
    private final String thread;

    private LogSource(String thread) {
        this.thread = thread;
    }

    public static LogSource current() {
        return new LogSource(Thread.currentThread().getName());
    }

    @Override
    public String toString() {
        return thread;
    }
}
