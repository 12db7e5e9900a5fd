/*
 * Lite counterpart of the Hw response view: uid and a binary code, each with a has check.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AntiGetSdkCodeRspOrBuilder extends MessageLiteOrBuilder {

    long getUid();

    boolean hasUid();

    ByteString getCode();

    boolean hasCode();
}
