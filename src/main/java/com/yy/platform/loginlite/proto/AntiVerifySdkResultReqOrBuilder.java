/*
 * Lite version of the same six fields with has checks; the MessageLiteOrBuilder base omits
 * descriptors, so only these typed getters give field access.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AntiVerifySdkResultReqOrBuilder extends MessageLiteOrBuilder {

    long getUid();

    boolean hasUid();

    String getBizName();

    ByteString getBizNameBytes();

    boolean hasBizName();

    ByteString getToken();

    boolean hasToken();

    int getIp();

    boolean hasIp();

    int getTokenType();

    boolean hasTokenType();

    ByteString getResult();

    boolean hasResult();
}
