/*
 * Read view of a request with user, qrcodeId, otp, context, ext, sessiondata and dynCode strings,
 * each also readable as ByteString bytes, plus nested Prheader and Pranticode messages. Only those
 * two messages report presence through has methods.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface QrConfirmReqOrBuilder extends MessageOrBuilder {

    boolean hasPrheader();

    ProtoHeader getPrheader();

    ProtoHeaderOrBuilder getPrheaderOrBuilder();

    String getUser();

    ByteString getUserBytes();

    String getQrcodeId();

    ByteString getQrcodeIdBytes();

    String getOtp();

    ByteString getOtpBytes();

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
