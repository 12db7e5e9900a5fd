package tv.athena.service.api

/**
 * context 透传剑心通信协议扩展字段
 * result 服务返回结果 0：成功，非0：失败
 * serverName 服务名称
 * funcName 方法名称
 * protoType Proto类型 0：protobuf， 可选字段
 * tranceid 剑心通信中的transId标识符 0:0, 可选字段
 * message  数据
 */
class DataResponse(
        val context: String,
        val resultCode: Int,
        val descption: String,
        val serverName: String,
        val funcName: String,
        val message: ByteArray,
        val prototype: String,
        val traceId: String,
        val serverHeader: Map<String, String>)
