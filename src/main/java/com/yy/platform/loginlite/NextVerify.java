package com.yy.platform.loginlite;

/** The second verify step the server asks for; mDynVer is passed back on the next request. */
public class NextVerify {
    public String mDynVer = "";
}
