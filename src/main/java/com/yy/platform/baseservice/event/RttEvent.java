/*
 * How long a module's action took, and its result code.
 */
package com.yy.platform.baseservice.event;

public class RttEvent {
    public int module;
    public String action;
    public long costMillis;
    public String resultCode;
}
