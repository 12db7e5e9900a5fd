package tv.athena.service.api

/**
 * context 透传剑心通信协议扩展字段
 * resultCode 服务返回结果 0：成功，非0：失败
 * description 结果描述
 * serverHeader 服务器返回响应头部
 * serverName 服务名称
 * funcName 方法名称
 * message  数据
 */
class ByteArrayResponse<K : IUnPack> constructor(
        val context: String,
        val resultCode: Int,
        val descption: String,
        val serverName: String,
        val funcName: String,
        val message: K,
        val serverHeader: Map<String, String>)
