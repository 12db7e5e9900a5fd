package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by QrScanReq and its builder, so code that only reads fields can take either.
 * Only prheader and pranticode report presence through has-methods. Every string field returns an
 * empty string, not null, when unset, so an empty user or qrcodeId cannot be told apart from one
 * never set. Each string also has a Bytes getter giving its UTF-8 form.
 */
public interface QrScanReqOrBuilder extends MessageOrBuilder {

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
   * 手机号或邮箱
   * </pre>
   *
   * @return The user.
   */
  String getUser();
  /**
   * <pre>
   * 手机号或邮箱
   * </pre>
   *
   * @return The bytes for user.
   */
  ByteString
      getUserBytes();

  /**
   * <pre>
   * Antic
   * </pre>
   *
   * @return Whether the pranticode field is set.
   */
  boolean hasPranticode();
  /**
   * <pre>
   * Antic
   * </pre>
   *
   * @return The pranticode.
   */
  ProtoAntiCode getPranticode();
  /**
   * <pre>
   * Antic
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
   * 二维码Id
   * </pre>
   *
   * @return The qrcodeId.
   */
  String getQrcodeId();
  /**
   * <pre>
   * 二维码Id
   * </pre>
   *
   * @return The bytes for qrcodeId.
   */
  ByteString
      getQrcodeIdBytes();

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
