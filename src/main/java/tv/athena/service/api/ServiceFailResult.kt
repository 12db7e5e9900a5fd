/*
 * Carries a failed call's SDK, server and message-framework results with a description and request
 * id, and folds them into one numeric resultCode. Each layer that takes part adds a prefix of fix
 * times its FailType number (100000, 200000 or 800000) plus its own code. The nested Code object
 * names values within that numeric space.
 */
package tv.athena.service.api

//以下四元组可唯一标明一个结果
/**
 *  游戏服务调用结果
 * @property [sdkResult] sdk 错误类型
 * @property [svrResult] 服务器返回的错误类型
 * @property [archResult] 消息框架
 * @property [description] 描述
 */
class ServiceFailResult constructor(val sdkResult: Int,
                                    val svrResult: Int,
                                    val archResult: Int,
                                    val description: String,
                                    val requestId: Int) {

    /**
     * 错误类型
     */
    enum class FailType(val type: Int) {
        /**
         * 默认类型
         */
        UNKNOWN(-1),
        /**
         * 成功
         */
        SUCCESS(0),

        /**
         * 服务SDK
         */
        SERVICE_SDK(1),
        /**
         * 服务端
         */
        SERVICE_SERVER(2),
        /**
         * 消息框架
         */
        SERVICE_ARCH(8)
    }


    /**
     * 按数字截取 whole pow
     */
    private val fix = 100000

    /**
     * 负数处理 使判断优先级都大于0
     */
    private val nagative = 10000

    /**
     * 结果码字
     *
     * sdk       110001-110255
     * srv       200100-205255
     * framework 800001-810255
     */
    val resultCode: Int get() {
        // Sum of the six parts. Example: sdkResult 1, svrResult 404, archResult 0 gives
        // 0+0+404+200000+0+0 = 200404, equal to SVR_NOTFOUND; sdkResult 0, svrResult 0, archResult
        // 1 gives 800001, equal to ARCH_PARSE_ERROR.
        return sdkCode + sdkPre +
                svrCode + svrPre +
                archCode + archPre
    }

    /**
     * Server part counts only when sdkResult is non-zero and svrResult is not negative, keeping
     * its last five digits; otherwise 0.
     */
    val svrCode: Int
        get() {
            return if (sdkResult != 0 && svrResult >= 0) {
                svrResult % fix
            } else {
                0
            }
        }

    /**
     * A negative sdkResult is moved above zero by subtracting it from nagative, so -5 becomes
     * 10005; sdkResult 1 gives 0, like 0.
     */
    val sdkCode: Int
        get() {
            return when {
                sdkResult < 0 -> nagative - sdkResult
                sdkResult == 1 -> 0
                else -> sdkResult % fix
            }
        }

    /**
     * Same negative handling as sdkCode: -2 becomes 10002; other values keep their last five
     * digits.
     */
    private val archCode: Int
        get() {
            return if (archResult < 0) nagative - archResult else archResult % fix
        }

    /**
     * Adds 800000 whenever archResult is non-zero, negative values included.
     */
    private val archPre: Int
        get() {
            return if (archResult == 0) {
                0
            } else {
                fix * FailType.SERVICE_ARCH.type
            }
        }

    /**
     * Adds 100000 unless sdkResult is 0 or 1, the same cases where sdkCode is 0.
     */
    private val sdkPre: Int
        get() {
            return if (sdkResult == 0 || sdkResult == 1) {
                0
            } else {
                fix * FailType.SERVICE_SDK.type
            }
        }

    /**
     * Adds 200000 only when sdkResult is non-zero and svrResult is not negative, the same test
     * svrCode uses.
     */
    private val svrPre: Int
        get() {
            return if (sdkResult == 0 || svrResult < 0) {
                0
            } else {
                fix * FailType.SERVICE_SERVER.type
            }
        }

    /**
     * SDK values start at 110000, server values are 200000 plus an HTTP-style status, framework
     * values start at 800000.
     */
    object Code {
        /**
         *   --------SDK 错误细分---------
         */
        /**
         * 成功的结果码
         */
        const val SUCCESS = 0

        /**
         * 尚未连接成功
         */
        const val SDK_NO_CONNECTED = 110001

        /**
         * 尚未登陆
         * todo 有待商榷
         */
        const val SDK_NEED_BIND = 110002

        /**
         *  broadcast 订阅退订超时
         */
        const val SDK_TIMEOUT = 110003

        /**
         * 服务请求超时
         */
        const val SDK_TIMEOUT_SEND = 110004

        /**
         * 未登陆成功
         */
        const val SDK_BIND_UID_0 = 110005
        /**
         * token == null || token = ""
         */
        const val SDK_BIND_TOKEN_NIL = 110006

        /**
         * 兜底
         */
        const val SDK_UNKNOW = 110255


        /**
         *   --------server 错误细分---------
         */
        /**
         * 服务错误
         * 目前和ServerRetCode 强匹配
         * RCODE_SUCCESS = 0,              ///< 操作成功                @att 200          OK
         * RCODE_BAD_REQUEST = 1,          ///< 非法的请求              @att 400       	  Bad Request
         * RCODE_UNAUTHORIZED = 2,         ///< 未认证
         * RCODE_PAYMENT_REQUIRED = 3,     ///< 需要付费
         * RCODE_FORBIDDEN = 4,            ///< 操作被拒                @att 403          Forbidden
         * RCODE_BIND_LOAD_FULL = 6,       ///< 接入层负载满            @att 406		  Not Acceptable
         * RCODE_INTERNAL_ERROR = 80,      ///< 服务器内部错误          @att 500          Internal Server Error
         * RCODE_SERVICE_UNAVAILABLE= 81,  ///< 服务不可用
         * RCODE_GATEWAYTIMEOUT= 82,  		 ///< 网关超时
         * RCODE_BADGATEWAY= 83,  	  	 ///< 网关异样
         * RCODE_NOT_FOUND = 84,           ///< 服务不存在              @att 404          Not Found
         * RCODE_UNKNOWN = 255,            ///< 未知类型
         */
        const val SVR_SUCCESS = 200200
        const val SVR_BADREQUEST = 200400
        const val SVR_UNAUTHORIZED = 200401
        const val SVR_PAYMENTREQUIRED = 200402
        const val SVR_FAIL = 200403
        const val SVR_NOTFOUND = 200404
        const val SVR_TIMEOUT = 200408
        const val SVR_INTERNALSERVERERROR = 200500
        const val SVR_SERVICEUNAVAILABLE = 200503
        const val SVR_GATEWAYTIMEOUT = 200504
        const val SVR_BADGATEWAY = 200502

        /**
         *   --------ARCH 错误细分---------
         * 请先排查
         */

        val BIND_SUCCESS = SVR_SUCCESS
        /**
         * These are plain vals, not const; BIND_OTP_FAIL equals SVR_FAIL and BIND_OTP_TIMEOUT
         * equals SVR_TIMEOUT, so those pairs cannot be told apart by value.
         */
        val BIND_NOTREADY_TORETRY = 200300
        val BIND_OTP_FAIL = 200403
        val BIND_OTP_TIMEOUT = SVR_TIMEOUT
        val BIND_LOAD_FULL = 200406
        val BIND_RESOURCE_CONFLICT = 200409
        /**
         * 消息解包失败
         */
        val ARCH_PARSE_ERROR = 800001

    }

    /**
     * The text shows the computed resultCode but leaves out requestId.
     */
    override fun toString(): String {
        return "ServiceFailResult(sdkResult[sdkResCode]=$sdkResult, svrResult[srvResCode]=$svrResult, archResult=$archResult, getResultCode='$resultCode', description='$description')"
    }
}
