package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by VerifySMSCodeReq and its builder. Its getters match
 * VerifyEmailCodeReqOrBuilder except that mobile replaces email; the two share no interface beyond
 * MessageOrBuilder. type is CBusiType: getType returns UNRECOGNIZED for a number the enum does not
 * define, and getTypeValue keeps the number. Only prheader reports presence; mobile, otp, code and
 * the rest read empty when unset.
 */
public interface VerifySMSCodeReqOrBuilder extends MessageOrBuilder {

  /**
   * <pre>
   *标准头
   * </pre>
   *
   * @return Whether the prheader field is set.
   */
  boolean hasPrheader();
  /**
   * <pre>
   *标准头
   * </pre>
   *
   * @return The prheader.
   */
  ProtoHeader getPrheader();
  /**
   * <pre>
   *标准头
   * </pre>
   */
  ProtoHeaderOrBuilder getPrheaderOrBuilder();

  /**
   * <pre>
   *手机需要加国际化区号
   * </pre>
   *
   * @return The mobile.
   */
  String getMobile();
  /**
   * <pre>
   *手机需要加国际化区号
   * </pre>
   *
   * @return The bytes for mobile.
   */
  ByteString
      getMobileBytes();

  /**
   * <pre>
   *otp验证码
   * </pre>
   *
   * @return The otp.
   */
  String getOtp();
  /**
   * <pre>
   *otp验证码
   * </pre>
   *
   * @return The bytes for otp.
   */
  ByteString
      getOtpBytes();

  /**
   * <pre>
   * 登录口令(加密)
   * </pre>
   *
   * @return The dynCode.
   */
  String getDynCode();
  /**
   * <pre>
   * 登录口令(加密)
   * </pre>
   *
   * @return The bytes for dynCode.
   */
  ByteString
      getDynCodeBytes();

  /**
   * <pre>
   *核验类型
   * </pre>
   *
   * @return The enum numeric value on the wire for type.
   */
  int getTypeValue();
  /**
   * <pre>
   *核验类型
   * </pre>
   *
   * @return The type.
   */
  CBusiType getType();

  /**
   * <pre>
   *短信验证码
   * </pre>
   *
   * @return The code.
   */
  String getCode();
  /**
   * <pre>
   *短信验证码
   * </pre>
   *
   * @return The bytes for code.
   */
  ByteString
      getCodeBytes();

  /**
   * <pre>
   *透传服务器
   * </pre>
   *
   * @return The context.
   */
  String getContext();
  /**
   * <pre>
   *透传服务器
   * </pre>
   *
   * @return The bytes for context.
   */
  ByteString
      getContextBytes();

  /**
   * <pre>
   *客户端的session
   * </pre>
   *
   * @return The sessiondata.
   */
  String getSessiondata();
  /**
   * <pre>
   *客户端的session
   * </pre>
   *
   * @return The bytes for sessiondata.
   */
  ByteString
      getSessiondataBytes();

  /**
   * <pre>
   *扩展字段
   * </pre>
   *
   * @return The ext.
   */
  String getExt();
  /**
   * <pre>
   *扩展字段
   * </pre>
   *
   * @return The bytes for ext.
   */
  ByteString
      getExtBytes();
}
