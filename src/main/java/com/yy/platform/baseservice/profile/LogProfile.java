package com.yy.platform.baseservice.profile;

/**
 * Where the sdk writes its log: to getLog() when it gives one, else to the file logPath().
 */
public abstract class LogProfile {
    public interface ILog {
        void outputLog(String text);
    }

    public abstract boolean isLogCat();

    public abstract String logPath();

    public abstract ILog getLog();
}
