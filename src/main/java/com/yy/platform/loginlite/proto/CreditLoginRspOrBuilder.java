/*
 * Read view of a response carrying an Errcode result, serverTime, optional nested user data, and
 * url, dynVer, description, sessiondata, context and ext strings.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface CreditLoginRspOrBuilder extends MessageOrBuilder {

    Errcode getErrcode();

    /**
     * Raw wire number of errcode, still readable when getErrcode yields UNRECOGNIZED for a number
     * Errcode does not list.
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
}
