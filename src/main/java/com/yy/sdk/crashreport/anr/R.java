package com.yy.sdk.crashreport.anr;

public final class R {
    public R() {
    }
}
