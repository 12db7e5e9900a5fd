package com.yy.spidercrab.model;

/** A log line's level, as a bit: a module's level is the mask of the flags it writes. */
public enum SCLogFlag {
    ERROR(1), WARN(2), INFO(4), DEBUG(8);

    private final int flag;

    SCLogFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
