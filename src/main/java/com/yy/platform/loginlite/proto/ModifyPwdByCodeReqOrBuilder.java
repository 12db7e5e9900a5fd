/*
 * Read view of a request holding sha1Pwd, otp, code, context, ext, sessiondata, dynCode and user
 * strings, each also readable as ByteString bytes, plus nested Prheader and anticode messages.
 * Only the two nested messages have has methods, so through this interface an unset string cannot
 * be told apart from an empty one.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ModifyPwdByCodeReqOrBuilder extends MessageOrBuilder {

    boolean hasPrheader();

    ProtoHeader getPrheader();

    ProtoHeaderOrBuilder getPrheaderOrBuilder();

    String getSha1Pwd();

    ByteString getSha1PwdBytes();

    String getOtp();

    ByteString getOtpBytes();

    String getCode();

    ByteString getCodeBytes();

    String getContext();

    ByteString getContextBytes();

    String getExt();

    ByteString getExtBytes();

    String getSessiondata();

    ByteString getSessiondataBytes();

    String getDynCode();

    ByteString getDynCodeBytes();

    boolean hasAnticode();

    ProtoAntiCode getAnticode();

    ProtoAntiCodeOrBuilder getAnticodeOrBuilder();

    String getUser();

    ByteString getUserBytes();
}
