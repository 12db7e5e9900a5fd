package com.yy.platform.loginlite;

/** Where the login SDK writes its log lines. */
public interface ILog {
    void i(String tag, String content);
}
