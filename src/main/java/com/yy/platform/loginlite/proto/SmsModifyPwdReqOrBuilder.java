package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by SmsModifyPwdReq and its builder. Its getters match SmsRegisterReqOrBuilder
 * one for one, though the two interfaces share no supertype beyond MessageOrBuilder. prheader and
 * pranticode alone have has-methods, and they return a default instance rather than null when
 * unset. user, dynCode, smscode, sha1Pwd, context, sessiondata and ext all read as empty strings
 * when unset, so an empty sha1Pwd may mean it was never set.
 */
public interface SmsModifyPwdReqOrBuilder extends MessageOrBuilder {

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
   * 手机号需要加国际区号
   * </pre>
   *
   * @return The user.
   */
  String getUser();
  /**
   * <pre>
   * 手机号需要加国际区号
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
   * 用户密码 SHA1后传上来
   * </pre>
   *
   * @return The sha1Pwd.
   */
  String getSha1Pwd();
  /**
   * <pre>
   * 用户密码 SHA1后传上来
   * </pre>
   *
   * @return The bytes for sha1Pwd.
   */
  ByteString
      getSha1PwdBytes();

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
