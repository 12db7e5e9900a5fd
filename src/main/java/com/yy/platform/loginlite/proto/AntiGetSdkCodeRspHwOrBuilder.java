/*
 * Reads a uid and a binary code, each with a has presence check, on the full MessageOrBuilder
 * base.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AntiGetSdkCodeRspHwOrBuilder extends MessageOrBuilder {

    long getUid();

    boolean hasUid();

    ByteString getCode();

    boolean hasCode();
}
