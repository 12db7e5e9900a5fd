package com.yy.evnelor.component.http;

/**
 * The answer of the app's API with its log id, code, message and the result the request asked for.
 */
public class KoBean<T> extends BaseBean {
    private String logId;
    private T result;

    public KoBean(String logId, int code, String msg, T result) {
        super(code, msg);
        this.logId = logId;
        this.result = result;
    }

    public String getLogId() {
        return logId;
    }

    public T getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "KoBean(logId=" + logId + ", code=" + getCode() + ", msg=" + getMsg() + ", result=" + result + ")";
    }
}
