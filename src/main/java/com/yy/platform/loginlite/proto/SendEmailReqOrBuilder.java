package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by SendEmailReq and its builder. type is an open enum: getType yields
 * UNRECOGNIZED for a number CBusiType does not define, while getTypeValue keeps the raw number.
 * codelen reads 0 when unset, which cannot be told from an explicit 0. Only prheader has a
 * has-method; email, otp and dynCode read as empty strings when unset.
 */
public interface SendEmailReqOrBuilder extends MessageOrBuilder {

  /**
   * <pre>
   * 标准头
   * </pre>
   *
   * @return Whether the prheader field is set.
   */
  boolean hasPrheader();
  /**
   * <pre>
   * 标准头
   * </pre>
   *
   * @return The prheader.
   */
  ProtoHeader getPrheader();
  /**
   * <pre>
   * 标准头
   * </pre>
   */
  ProtoHeaderOrBuilder getPrheaderOrBuilder();

  /**
   * <pre>
   *邮箱
   * </pre>
   *
   * @return The email.
   */
  String getEmail();
  /**
   * <pre>
   *邮箱
   * </pre>
   *
   * @return The bytes for email.
   */
  ByteString
      getEmailBytes();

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
