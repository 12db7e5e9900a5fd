package com.yy.platform.loginlite.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Lite view of the single int res field and its has presence check.
 */
public interface AntiVerifySdkResultRspOrBuilder extends MessageLiteOrBuilder {

    int getRes();

    boolean hasRes();
}
