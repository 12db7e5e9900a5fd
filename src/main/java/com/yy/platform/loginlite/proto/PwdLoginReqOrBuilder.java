/*
 * Read view of a request carrying user and password plus context, ext, sessiondata and dynCode
 * strings, each also as ByteString, with nested Prheader and Pranticode messages whose presence
 * the has methods report.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface PwdLoginReqOrBuilder extends MessageOrBuilder {

    boolean hasPrheader();

    ProtoHeader getPrheader();

    ProtoHeaderOrBuilder getPrheaderOrBuilder();

    String getUser();

    ByteString getUserBytes();

    String getPassword();

    ByteString getPasswordBytes();

    String getContext();

    ByteString getContextBytes();

    String getExt();

    ByteString getExtBytes();

    String getSessiondata();

    ByteString getSessiondataBytes();

    String getDynCode();

    ByteString getDynCodeBytes();

    boolean hasPranticode();

    ProtoAntiCode getPranticode();

    ProtoAntiCodeOrBuilder getPranticodeOrBuilder();
}
