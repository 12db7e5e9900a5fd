/*
 * Read accessors for a message with uid, bizName and ip, each paired with a has presence check;
 * the MessageOrBuilder base adds descriptor-based reflection.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AntiGetSdkCodeReqHwOrBuilder extends MessageOrBuilder {

    long getUid();

    boolean hasUid();

    String getBizName();

    ByteString getBizNameBytes();

    boolean hasBizName();

    int getIp();

    boolean hasIp();
}
