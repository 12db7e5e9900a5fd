/*
 * Holds the fields of one log call, filled by chained setters and read back by getters.
 * DefaultLogFormatter, for example, prints its date, flag, module, tag, source and message.
 */
package lib.shared.sclog.entity;

import com.yy.spidercrab.model.SCLogFlag;

import java.util.Date;

import lib.shared.sclog.core.LogSource;

/** One log call: where and when it was made, its level, module, tag and text. */
public class LogMessage {
    private LogSource source;
    private Date date;
    private SCLogFlag flag;
    private String module;
    private String tag;
    private String file;
    private String function;
    private int line;
    private String message;

    /**
     * Each setter returns this, so one message is built in a single chain. A field that is never
     * set stays null, or 0 for line.
     */
    public LogMessage setSource(LogSource source) { this.source = source; return this; }
    public LogMessage setDate(Date date) { this.date = date; return this; }
    public LogMessage setFlag(SCLogFlag flag) { this.flag = flag; return this; }
    public LogMessage setModule(String module) { this.module = module; return this; }
    public LogMessage setTag(String tag) { this.tag = tag; return this; }
    public LogMessage setFile(String file) { this.file = file; return this; }
    public LogMessage setFunction(String function) { this.function = function; return this; }
    public LogMessage setLine(int line) { this.line = line; return this; }
    public LogMessage setMessage(String message) { this.message = message; return this; }

    public LogSource getSource() { return source; }
    public Date getDate() { return date; }
    public SCLogFlag getFlag() { return flag; }
    public String getModule() { return module; }
    /**
     * A null tag makes DefaultLogFormatter leave out the second bracket pair.
     */
    public String getTag() { return tag; }
    public String getFile() { return file; }
    public String getFunction() { return function; }
    public int getLine() { return line; }
    public String getMessage() { return message; }
}
