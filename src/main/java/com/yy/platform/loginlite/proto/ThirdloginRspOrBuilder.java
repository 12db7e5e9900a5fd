package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by ThirdloginRsp and its builder, lite-only like ThirdloginReq. rescode is a
 * string, not an enum, so results are compared as text. version reads 0 and every string reads
 * empty when unset.
 */
public interface ThirdloginRspOrBuilder extends MessageLiteOrBuilder {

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
   *登录验证结果
   * </pre>
   *
   * @return The rescode.
   */
  String getRescode();
  /**
   * <pre>
   *登录验证结果
   * </pre>
   *
   * @return The bytes for rescode.
   */
  ByteString
      getRescodeBytes();

  /**
   * <pre>
   *登录验证结果描述
   * </pre>
   *
   * @return The message.
   */
  String getMessage();
  /**
   * <pre>
   *登录验证结果描述
   * </pre>
   *
   * @return The bytes for message.
   */
  ByteString
      getMessageBytes();

  /**
   * <pre>
   *结果数据
   * </pre>
   *
   * @return The data.
   */
  String getData();
  /**
   * <pre>
   *结果数据
   * </pre>
   *
   * @return The bytes for data.
   */
  ByteString
      getDataBytes();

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
}
