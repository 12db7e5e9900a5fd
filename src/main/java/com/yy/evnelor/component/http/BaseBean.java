package com.yy.evnelor.component.http;

/**
 * The answer of the app's API without a result: its code (0 is success) and message.
 */
public class BaseBean {
    private int code;
    private String msg;

    public BaseBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "BaseBean(code=" + code + ", msg=" + msg + ")";
    }
}
