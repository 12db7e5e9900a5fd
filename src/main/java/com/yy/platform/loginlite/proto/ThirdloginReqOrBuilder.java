package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by ThirdloginReq and its builder. Like ThirdloginRsp and unlike the other
 * messages here, it extends MessageLiteOrBuilder, so it offers only the lite API with no
 * descriptor or reflection access; code that walks fields by descriptor cannot handle it. It has
 * no nested messages and no has-methods, so field presence cannot be read through this interface:
 * version and tokenType read 0 and every string reads empty when unset. antiCode is a plain
 * string, not a ProtoAntiCode like the pranticode fields elsewhere. No prheader is carried;
 * deviceid, clientIP and clientSys are plain strings of their own.
 */
public interface ThirdloginReqOrBuilder extends MessageLiteOrBuilder {

  /**
   * <pre>
   *协议版本号
   * </pre>
   *
   * @return The version.
   */
  int getVersion();

  /**
   * <pre>
   *用户标识 openid/unionid
   * </pre>
   *
   * @return The openid.
   */
  String getOpenid();
  /**
   * <pre>
   *用户标识 openid/unionid
   * </pre>
   *
   * @return The bytes for openid.
   */
  ByteString
      getOpenidBytes();

  /**
   * <pre>
   *业务名
   * </pre>
   *
   * @return The bizName.
   */
  String getBizName();
  /**
   * <pre>
   *业务名
   * </pre>
   *
   * @return The bytes for bizName.
   */
  ByteString
      getBizNameBytes();

  /**
   * <pre>
   *令牌类型
   * </pre>
   *
   * @return The tokenType.
   */
  int getTokenType();

  /**
   * <pre>
   *令牌
   * </pre>
   *
   * @return The token.
   */
  String getToken();
  /**
   * <pre>
   *令牌
   * </pre>
   *
   * @return The bytes for token.
   */
  ByteString
      getTokenBytes();

  /**
   * <pre>
   *设备id
   * </pre>
   *
   * @return The deviceid.
   */
  String getDeviceid();
  /**
   * <pre>
   *设备id
   * </pre>
   *
   * @return The bytes for deviceid.
   */
  ByteString
      getDeviceidBytes();

  /**
   * <pre>
   *客户端IP
   * </pre>
   *
   * @return The clientIP.
   */
  String getClientIP();
  /**
   * <pre>
   *客户端IP
   * </pre>
   *
   * @return The bytes for clientIP.
   */
  ByteString
      getClientIPBytes();

  /**
   * <pre>
   *客户端平台
   * </pre>
   *
   * @return The clientSys.
   */
  String getClientSys();
  /**
   * <pre>
   *客户端平台
   * </pre>
   *
   * @return The bytes for clientSys.
   */
  ByteString
      getClientSysBytes();

  /**
   * <pre>
   *服务器请求透传
   * </pre>
   *
   * @return The context.
   */
  String getContext();
  /**
   * <pre>
   *服务器请求透传
   * </pre>
   *
   * @return The bytes for context.
   */
  ByteString
      getContextBytes();

  /**
   * <pre>
   *防重放
   * </pre>
   *
   * @return The optToken.
   */
  String getOptToken();
  /**
   * <pre>
   *防重放
   * </pre>
   *
   * @return The bytes for optToken.
   */
  ByteString
      getOptTokenBytes();

  /**
   * <pre>
   *渠道
   * </pre>
   *
   * @return The channel.
   */
  String getChannel();
  /**
   * <pre>
   *渠道
   * </pre>
   *
   * @return The bytes for channel.
   */
  ByteString
      getChannelBytes();

  /**
   * <pre>
   *防恶意攻击code
   * </pre>
   *
   * @return The antiCode.
   */
  String getAntiCode();
  /**
   * <pre>
   *防恶意攻击code
   * </pre>
   *
   * @return The bytes for antiCode.
   */
  ByteString
      getAntiCodeBytes();

  /**
   * <pre>
   *应用id
   * </pre>
   *
   * @return The appid.
   */
  String getAppid();
  /**
   * <pre>
   *应用id
   * </pre>
   *
   * @return The bytes for appid.
   */
  ByteString
      getAppidBytes();

  /**
   * <pre>
   *国家区号
   * </pre>
   *
   * @return The region.
   */
  String getRegion();
  /**
   * <pre>
   *国家区号
   * </pre>
   *
   * @return The bytes for region.
   */
  ByteString
      getRegionBytes();

  /**
   * <pre>
   *拓展信息
   * </pre>
   *
   * @return The extInfo.
   */
  String getExtInfo();
  /**
   * <pre>
   *拓展信息
   * </pre>
   *
   * @return The bytes for extInfo.
   */
  ByteString
      getExtInfoBytes();

  /**
   * <pre>
   *用户id
   * </pre>
   *
   * @return The uid.
   */
  String getUid();
  /**
   * <pre>
   *用户id
   * </pre>
   *
   * @return The bytes for uid.
   */
  ByteString
      getUidBytes();

  /**
   * <pre>
   * 鉴权地址
   * </pre>
   *
   * @return The authUrl.
   */
  String getAuthUrl();
  /**
   * <pre>
   * 鉴权地址
   * </pre>
   *
   * @return The bytes for authUrl.
   */
  ByteString
      getAuthUrlBytes();
}
