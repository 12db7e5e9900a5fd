package com.yy.pushsvc.core.log;

/** Where the push SDK's log lines go. */
public interface ILogHandler {
    void log(String msg);
}
