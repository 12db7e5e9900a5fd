package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by SendSmsReq2 and its builder. Unlike SendSmsReq, the SMS type here is an
 * int, smstype, not a string; both it and codelen read 0 when unset. getType returns UNRECOGNIZED
 * for a number CBusiType lacks, and getTypeValue keeps that number. Only prheader reports
 * presence; mobile, otp and dynCode read as empty strings when unset.
 */
public interface SendSmsReq2OrBuilder extends MessageOrBuilder {

  /**
   * <pre>
   * PR Header
   * </pre>
   *
   * @return Whether the prheader field is set.
   */
  boolean hasPrheader();
  /**
   * <pre>
   * PR Header
   * </pre>
   *
   * @return The prheader.
   */
  ProtoHeader getPrheader();
  /**
   * <pre>
   * PR Header
   * </pre>
   */
  ProtoHeaderOrBuilder getPrheaderOrBuilder();

  /**
   * <pre>
   * 手机需要加国际化区号
   * </pre>
   *
   * @return The mobile.
   */
  String getMobile();
  /**
   * <pre>
   * 手机需要加国际化区号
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
   *下发类型
   * </pre>
   *
   * @return The enum numeric value on the wire for type.
   */
  int getTypeValue();
  /**
   * <pre>
   *下发类型
   * </pre>
   *
   * @return The type.
   */
  CBusiType getType();

  /**
   * <pre>
   *验证码长度
   * </pre>
   *
   * @return The codelen.
   */
  int getCodelen();

  /**
   * <pre>
   *短信类型
   * </pre>
   *
   * @return The smstype.
   */
  int getSmstype();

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
   * 会话数据透传
   * </pre>
   *
   * @return The sessiondata.
   */
  String getSessiondata();
  /**
   * <pre>
   * 会话数据透传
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
