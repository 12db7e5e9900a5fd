/*
 * Same uid, bizName and ip accessors with has checks as the Hw variant, but on the lite base,
 * which offers no descriptors or reflection.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AntiGetSdkCodeReqOrBuilder extends MessageLiteOrBuilder {

    long getUid();

    boolean hasUid();

    String getBizName();

    ByteString getBizNameBytes();

    boolean hasBizName();

    int getIp();

    boolean hasIp();
}
