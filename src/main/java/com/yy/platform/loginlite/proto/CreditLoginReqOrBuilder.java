/*
 * Read view of a request holding credit, user, context, ext, sessiondata and dynCode strings, each
 * also as ByteString bytes, plus nested Prheader and Pranticode messages. Only those two messages
 * report presence through has methods.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface CreditLoginReqOrBuilder extends MessageOrBuilder {

    boolean hasPrheader();

    ProtoHeader getPrheader();

    ProtoHeaderOrBuilder getPrheaderOrBuilder();

    String getCredit();

    ByteString getCreditBytes();

    String getUser();

    ByteString getUserBytes();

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
