package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by SendSmsReq and its builder. smsType is a string here, while SendSmsReq2
 * carries an int smstype, so values do not carry over between the two without conversion. Only
 * prheader reports presence; user, smsType, dynCode, context and sessiondata read as empty strings
 * when unset.
 */
public interface SendSmsReqOrBuilder extends MessageOrBuilder {

  /**
   * <pre>
   * 协议头
   * </pre>
   *
   * @return Whether the prheader field is set.
   */
  boolean hasPrheader();
  /**
   * <pre>
   * 协议头
   * </pre>
   *
   * @return The prheader.
   */
  ProtoHeader getPrheader();
  /**
   * <pre>
   * 协议头
   * </pre>
   */
  ProtoHeaderOrBuilder getPrheaderOrBuilder();

  /**
   * <pre>
   * 手机需要加国际化区号
   * </pre>
   *
   * @return The user.
   */
  String getUser();
  /**
   * <pre>
   * 手机需要加国际化区号
   * </pre>
   *
   * @return The bytes for user.
   */
  ByteString
      getUserBytes();

  /**
   * <pre>
   * 短信类型
   * </pre>
   *
   * @return The smsType.
   */
  String getSmsType();
  /**
   * <pre>
   * 短信类型
   * </pre>
   *
   * @return The bytes for smsType.
   */
  ByteString
      getSmsTypeBytes();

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
