/*
 * Describes a failed third-party login by its source type, raw code and description. It folds the
 * source type and code into one resultCode: the FailType picks a block of 100000, and the
 * normalized raw code fills the remainder.
 */
package tv.athena.thirdparty.api

/**
 * 第三方登陆失败
 */
class ThirdPartyFailResult(
        val failType: FailType,
        val code: Int,
        val description: String
) {
    /**
     * Known raw codes: SDK codes start at 100001, mobile HTTP codes lie between 12102 and 20060,
     * and arch codes start at 200001.
     */
    object Code {
        const val SUCCESS = 0
        const val SDK_PARSE_ERROR = 100001
        const val SDK_INTERRUPTED_ERROR = 100002
        const val SDK_CANCELED_ERROR = 100003
        const val SDK_ERROR = 100020
        const val SDK_FACEBOOK_ERROR = 100060

        /** mobile http error code */
        const val SDK_MOBILE_SUCCESS = 13000
        const val SDK_MOBILE_DATA_ERROR = 20021
        const val SDK_MOBILE_KEY = 13101
        const val SDK_MOBILE_PACKAGE = 13102
        const val SDK_MOBILE_IP = 13111
        const val SDK_MOBILE_NETWORK = 12102
        const val SDK_MOBILE_SMS = 13108
        const val SDK_MOBILE_SMS_TIMEOUT = 13109
        const val SDK_MOBILE_TIMEOUT = 12507
        const val SDK_MOBILE_LIMIT = 13911
        const val SDK_MOBILE_LIMIT_TODAY = 15021
        const val SDK_MOBILE_NUMBER = 13125
        const val SDK_MOBILE_OTHER = 13211
        const val SDK_MOBILE_KEY_FAIL = 13119
        const val SDK_MOBILE_CANCEL = 20020
        const val SDK_MOBILE_STATE = 20005
        const val SDK_MOBILE_NO_NETWORK = 20022
        const val SDK_MOBILE_REQ_TIMEOUT = 20023
        const val SDK_MOBILE_NETWORK_MOBILE = 20027
        const val SDK_MOBILE_PARAM = 20026
        const val SDK_MOBILE_RESOURCE = 20040
        const val SDK_MOBILE_EOF = 20050
        const val SDK_MOBILE_CHANGE_ACCOUNT = 20060
        const val SDK_MOBILE_AUTH_FAIL = 20048
        const val SDK_MOBILE_MM = 15002
        const val SDK_MOBILE_UM = 15001
        const val SDK_MOBILE_TM = 15003
        /** mobile http error code*/

        const val ARCH_UNINSTALL = 200001
        const val ARCH_LOW_VERSION = 200002
        const val ARCH_ERROR = 200003
        const val ARCH_API_ERROR = 200004
    }

    /**
     * 失败来源类型
     */
    enum class FailType(val type: Int) {
        UNKNOWN(-1),
        SUCCESS(0),
        /**
         * 来自第三方内部错误
         */
        THIRDPARTY_SDK(1),
        /**
         * 来自arch内部错误
         */
        THIRDPARTY_ARCH(2),
        /**
         * 来自业务层内部错误
         */
        THIRDPARTY_LOCAL(3)
    }

    /**
     * This is the block size per FailType. sdkCode also uses it to strip any block already present
     * in a non-negative code.
     */
    private val fix = 100000

    /**
     * Offset applied to negative codes, so that they become positive within the block.
     */
    private val nagative = 10000

    private val sdkCode: Int
        get() {
            // For example, code -5 gives 10000 + 5 = 10005, code 1 gives 0, and 100003 gives
            // 100003 % 100000 = 3.
            return if (code < 0) {
                nagative - code
            } else if (code == 1) {    //用户主动取消
                0
            } else {
                code % fix
            }
        }

    /**
     * 获取生成fix code
     */
    private val sdkPre: Int
        get() = fix * failType.type

    /**
     * For example, THIRDPARTY_SDK with code 100003 gives 3 + 100000 = 100003. THIRDPARTY_ARCH with
     * code -5 gives 10005 + 200000 = 210005. UNKNOWN gives a prefix of -100000.
     */
    val resultCode: Int
        get() = sdkCode + sdkPre

    override fun toString(): String {
        // Shows the combined resultCode, not the raw code.
        return "ThirdPartyFailResult(failType=$failType, ResultCode=$resultCode, description='$description')"
    }
}
