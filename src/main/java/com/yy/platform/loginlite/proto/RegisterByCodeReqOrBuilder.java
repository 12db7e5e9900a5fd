package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by RegisterByCodeReq and its builder. The two nested messages, prheader and
 * anticode, are the only fields with has-methods. When unset, their getters return the type's
 * default instance rather than null, so check hasAnticode before trusting its contents. The field
 * here is anticode, not pranticode as in the SMS requests. Unset strings such as code, dynCode and
 * sha1Pwd read as empty strings.
 */
public interface RegisterByCodeReqOrBuilder extends MessageOrBuilder {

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
   * 邮箱
   * </pre>
   *
   * @return The user.
   */
  String getUser();
  /**
   * <pre>
   * 邮箱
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
   * @return Whether the anticode field is set.
   */
  boolean hasAnticode();
  /**
   * <pre>
   * 验证用户
   * </pre>
   *
   * @return The anticode.
   */
  ProtoAntiCode getAnticode();
  /**
   * <pre>
   * 验证用户
   * </pre>
   */
  ProtoAntiCodeOrBuilder getAnticodeOrBuilder();

  /**
   * <pre>
   * 邮箱验证码
   * </pre>
   *
   * @return The code.
   */
  String getCode();
  /**
   * <pre>
   * 邮箱验证码
   * </pre>
   *
   * @return The bytes for code.
   */
  ByteString
      getCodeBytes();

  /**
   * <pre>
   * 动态验证码
   * </pre>
   *
   * @return The dynCode.
   */
  String getDynCode();
  /**
   * <pre>
   * 动态验证码
   * </pre>
   *
   * @return The bytes for dynCode.
   */
  ByteString
      getDynCodeBytes();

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
   * 透明传回服务器
   * </pre>
   *
   * @return The context.
   */
  String getContext();
  /**
   * <pre>
   * 透明传回服务器
   * </pre>
   *
   * @return The bytes for context.
   */
  ByteString
      getContextBytes();

  /**
   * <pre>
   * 客户端的session
   * </pre>
   *
   * @return The sessiondata.
   */
  String getSessiondata();
  /**
   * <pre>
   * 客户端的session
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
