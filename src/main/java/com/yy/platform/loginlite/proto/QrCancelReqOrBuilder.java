/*
 * Read view of a request naming a user and a qrcodeId, with context and ext strings, each also as
 * ByteString, plus nested Prheader and Pranticode messages, the only fields with has checks.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface QrCancelReqOrBuilder extends MessageOrBuilder {

    boolean hasPrheader();

    ProtoHeader getPrheader();

    ProtoHeaderOrBuilder getPrheaderOrBuilder();

    String getUser();

    ByteString getUserBytes();

    String getQrcodeId();

    ByteString getQrcodeIdBytes();

    String getContext();

    ByteString getContextBytes();

    String getExt();

    ByteString getExtBytes();

    boolean hasPranticode();

    ProtoAntiCode getPranticode();

    ProtoAntiCodeOrBuilder getPranticodeOrBuilder();
}
