/*
 * Reads uid, bizName, token, ip, tokenType and result, each with a has check; token and result
 * come only as raw bytes, and bizName comes as either String or bytes.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AntiVerifySdkResultReqHwOrBuilder extends MessageOrBuilder {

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
