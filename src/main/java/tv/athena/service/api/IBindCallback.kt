package tv.athena.service.api

/**
 * Receives the bind outcome. Per ConnectStatus.BINDED, onKickOut with reason 0 arrives together
 * with the CLOSED state.
 */
interface IBindCallback {
    /**
     * context 透传剑心通信协议扩展字段
     * result 接入层返回结果 0：成功，非0：失败
     */
    fun onBindSuccess(response: BindResponse)

    /**
     * The exception may be null, in which case result alone describes the failure.
     */
    fun onBindFail(result: ServiceFailResult, exception: Exception?)

    /**
     * reason:
     * FADD_TYPE_LOAD_FULL        //负载已满
     * FADD_TYPE_OTP_ERROR        //OTP校验失败
     * FADD_TYPE_TIMESTAMP_ERROR  //登录时间戳校验失败
     * FADD_TYPE_LOGIN_KICK       //客户端重复登录，T上一次登录的客户端
     * FADD_TYPE_SERVICE_KICK     //服务重启，T所有客户端
     * FADD_TYPE_SHUTDOWN         //关闭，T所有客户端
     * FADD_TYPE_TIMEOUT          //服务超时，T所有客户端
     * FADD_TYPE_MANUAL_KICK      //人工踢人
     * FADD_TYPE_DISCONNECT_KICK  //未收包，T该用户
     * FADD_TYPE_OVER_SPEND_KICK  //收包速率太快，T该用户，将其踢出
     */
    fun onKickOut(uid: Long, reason: Int, desc: String)
}
