/*
 * Same response shape as the credit login view, with Errcode, serverTime, optional user data and
 * the url, dynVer, description, sessiondata, context and ext strings, plus an int strategy.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface PwdLoginRspOrBuilder extends MessageOrBuilder {

    Errcode getErrcode();

    /**
     * Raw errcode number, still readable when getErrcode maps it to UNRECOGNIZED.
     */
    int getErrcodeValue();

    int getServerTime();

    boolean hasUserData();

    ProtoUserData getUserData();

    ProtoUserDataOrBuilder getUserDataOrBuilder();

    String getUrl();

    ByteString getUrlBytes();

    String getDynVer();

    ByteString getDynVerBytes();

    String getDescription();

    ByteString getDescriptionBytes();

    String getSessiondata();

    ByteString getSessiondataBytes();

    String getContext();

    ByteString getContextBytes();

    String getExt();

    ByteString getExtBytes();

    int getStrategy();
}
