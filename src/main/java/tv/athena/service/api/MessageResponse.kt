package tv.athena.service.api

import com.google.protobuf.nano.MessageNano

/**
 * context 透传剑心通信协议扩展字段
 * result 服务返回结果 0：成功，非0：失败
 * serverName 服务名称
 * funcName 方法名称
 */
class MessageResponse<T : MessageNano> constructor(val context: String,
                                                   val resultCode: Int,
                                                   val descption: String,
                                                   val serverName: String,
                                                   val funcName: String,
                                                   val message: T,
                                                   val serverHeader: Map<String, String>)
