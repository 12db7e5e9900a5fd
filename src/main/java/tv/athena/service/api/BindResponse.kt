package tv.athena.service.api

/**
 * context 透传剑心通信协议扩展字段
 * result 接入层返回结果 0：成功，非0：失败
 * serverHeader 客户端透传协议扩展字段
 */
class BindResponse(val context: String,
                   val resultCode: Int,
                   val descption: String,
                   val serverHeader: Map<String, String>)
