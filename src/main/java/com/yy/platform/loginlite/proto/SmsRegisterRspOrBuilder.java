package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by SmsRegisterRsp and its builder. errcode uses ClientRegisterErr, the same
 * enum as RegisterByCodeRsp. Numbers that enum does not define come back from getErrcode as
 * UNRECOGNIZED, while getErrcodeValue keeps them. When unset, serverTime reads 0, and dynVer, url
 * and the other strings read as empty. Test hasUserData, since an unset userData returns a default
 * instance, not null.
 */
public interface SmsRegisterRspOrBuilder extends MessageOrBuilder {

  /**
   * <pre>
   *返回码, 使用ClientRegisterErr枚举类型
   * </pre>
   *
   * @return The enum numeric value on the wire for errcode.
   */
  int getErrcodeValue();
  /**
   * <pre>
   *返回码, 使用ClientRegisterErr枚举类型
   * </pre>
   *
   * @return The errcode.
   */
  ClientRegisterErr getErrcode();

  /**
   * <pre>
   *返回信息说明
   * </pre>
   *
   * @return The description.
   */
  String getDescription();
  /**
   * <pre>
   *返回信息说明
   * </pre>
   *
   * @return The bytes for description.
   */
  ByteString
      getDescriptionBytes();

  /**
   * <pre>
   * 用户信息
   * </pre>
   *
   * @return Whether the userData field is set.
   */
  boolean hasUserData();
  /**
   * <pre>
   * 用户信息
   * </pre>
   *
   * @return The userData.
   */
  ProtoUserData getUserData();
  /**
   * <pre>
   * 用户信息
   * </pre>
   */
  ProtoUserDataOrBuilder getUserDataOrBuilder();

  /**
   * <pre>
   * 服务器时间戳
   * </pre>
   *
   * @return The serverTime.
   */
  int getServerTime();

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
   * 后台url
   * </pre>
   *
   * @return The url.
   */
  String getUrl();
  /**
   * <pre>
   * 后台url
   * </pre>
   *
   * @return The bytes for url.
   */
  ByteString
      getUrlBytes();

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

  /**
   * <pre>
   * 密钥版本
   * </pre>
   *
   * @return The dynVer.
   */
  String getDynVer();
  /**
   * <pre>
   * 密钥版本
   * </pre>
   *
   * @return The bytes for dynVer.
   */
  ByteString
      getDynVerBytes();
}
