package tv.athena.service.api

import com.google.protobuf.nano.MessageNano

/**
 * context 透传剑心通信协议扩展字段
 * result 服务返回结果 0：成功，非0：失败
 * serverName 服务名称
 * funcName 方法名称
 */
interface IMessageCallback<T : MessageNano> {
    /**
     * T fixes the MessageResponse type. On failure the exception may be null.
     */
    fun get(): T
    fun onMessageSuccess(response: MessageResponse<T>)

    fun onMessageFail(result: ServiceFailResult, exception: Exception?)

}
