/*
 * Callback for unbind results; success gets context, result code and description, not a response
 * object.
 */
package tv.athena.service.api

interface IUnbindCallback {
    /**
     * context 透传剑心通信协议扩展字段
     * result 接入层返回结果 0：成功，非0：失败
     */
    fun onBindSuccess(context: String, resultCode: Int, descption: String)

    fun onBindFail(result: ServiceFailResult, exception: Exception?)

}
