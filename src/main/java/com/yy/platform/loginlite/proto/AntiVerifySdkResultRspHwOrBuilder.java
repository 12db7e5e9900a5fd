package com.yy.platform.loginlite.proto;

import com.google.protobuf.MessageOrBuilder;

/**
 * Exposes one int res field and its has presence check, with descriptor support from the base.
 */
public interface AntiVerifySdkResultRspHwOrBuilder extends MessageOrBuilder {

    int getRes();

    boolean hasRes();
}
