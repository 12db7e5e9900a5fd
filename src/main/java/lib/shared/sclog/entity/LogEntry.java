package lib.shared.sclog.entity;

/** A formatted log line of a module, waiting in SCLog's queue to be written. */
public class LogEntry {
    public final String module;
    public final String uuid;
    public final String message;

    public LogEntry(String module, String uuid, String message) {
        this.module = module;
        this.uuid = uuid;
        this.message = message;
    }
}
