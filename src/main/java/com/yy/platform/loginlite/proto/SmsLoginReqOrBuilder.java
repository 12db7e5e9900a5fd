package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by SmsLoginReq and its builder. prheader and pranticode are the only fields
 * with has-methods. An unset one still returns its type's default instance, never null, so test
 * presence first when absence matters. user, dynCode, smscode, context, sessiondata and ext read
 * as empty strings when unset, and each has a Bytes getter for its UTF-8 form.
 */
public interface SmsLoginReqOrBuilder extends MessageOrBuilder {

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
   * 手机号需要加国标区号
   * </pre>
   *
   * @return The user.
   */
  String getUser();
  /**
   * <pre>
   * 手机号需要加国标区号
   * </pre>
   *
   * @return The bytes for user.
   */
  ByteString
      getUserBytes();

  /**
   * <pre>
   * 验证用户
   * </pre>
   *
   * @return Whether the pranticode field is set.
   */
  boolean hasPranticode();
  /**
   * <pre>
   * 验证用户
   * </pre>
   *
   * @return The pranticode.
   */
  ProtoAntiCode getPranticode();
  /**
   * <pre>
   * 验证用户
   * </pre>
   */
  ProtoAntiCodeOrBuilder getPranticodeOrBuilder();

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
   * 短信验证码
   * </pre>
   *
   * @return The smscode.
   */
  String getSmscode();
  /**
   * <pre>
   * 短信验证码
   * </pre>
   *
   * @return The bytes for smscode.
   */
  ByteString
      getSmscodeBytes();

  /**
   * <pre>
   * 服务器透传
   * </pre>
   *
   * @return The context.
   */
  String getContext();
  /**
   * <pre>
   * 服务器透传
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
   * 扩展字段
   * </pre>
   *
   * @return The ext.
   */
  String getExt();
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * @return The bytes for ext.
   */
  ByteString
      getExtBytes();
}
