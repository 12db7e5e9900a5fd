/*
 * Combines a failure category and a raw error code into one numeric result code, computed as the
 * category's type times 100000 plus a normalised form of the raw code. convertType turns a small
 * category number into a FailType. Note that its input numbering differs from the type values. The
 * Code constants follow the same layout: 400002 splits into prefix 4 (AUTH_SERVER) times 100000
 * plus code 2. getResultCode is the only public way to read the combined value.
 */
package tv.athena.auth.api

class AuthFailResult(private val failType: FailType, private val code: Int, val description: String) {
    /**
     * fix separates the category prefix from the code part. nagative is the base that negative raw
     * codes are added onto.
     */
    private val fix = 100000
    private val nagative = 10000

    /**
     * type becomes the leading digits of a result code. UNKNOWN's -1 gives a prefix of -100000.
     */
    enum class FailType(val type: Int) {
        UNKNOWN(-1),
        SUCCESS(0),
        SERVICE_SDK(1),
        SERVICE_SERVER(2),
        AUTH_SDK(3),
        AUTH_SERVER(4),
        AUTH_ARCH(9),
        AUTH_LOCAL(10),
        THIRDPARTY_SDK(11),
        THIRDPARTY_ARCH(12),
        BUSINESS(13),
        BIND_SDK(18),
        BIND_ARCH(19)
    }

    /**
     * Each value here divides by 100000 into a category prefix and a remainder. For example,
     * 900003 is prefix 9 (AUTH_ARCH) with remainder 3, and 1900001 is prefix 19 (BIND_ARCH) with
     * remainder 1.
     */
    object Code {

        const val SDK_InvalidProtocol = 300000

        const val SDK_ERROR = 1100000

        const val SVR_SUCCESS = 400000                  //成功

        const val SVR_NEXT_VER = 400001                 //当前已到最新版本

        const val SVR_PWD_ERR = 400002                  //账号密码错误

        const val SVR_USER_NOT = 400003                 //用户不存在

        const val SVR_USER_LOCK = 400004                //用户被锁定

        const val SVR_REJECT = 400005                   //登录被拒绝

        const val SVR_BAND = 400006                     //帐号已经被绑定

        const val SVR_PARAM_ERR = 400007                //参数错误

        const val SVR_SMS_LIMIT = 400010                //短信次数超限

        const val SVR_SMSCODE_ERR = 400011              //验证码错误

        const val SVR_SMSCODE_EXPIRE = 400012           //验证码过期

        const val SVR_VCODE_ERR = 400013                //语音验证码错误

        const val SVR_VCODE_EXPIRE = 400014             //语音验证码过期

        const val QRCODE_NO_CONFIRM = 400060           //扫码登录-未确认

        const val QRCODE_NO_SCAN = 400061               //扫码登录-未扫码

        const val QRCODE_EXPIRE = 400062               //扫码登录-过期

        const val QRCODE_NOT_EXIST = 400063            //扫码登录-二维码不存在

        const val QRCODE_CANCLE = 400064               //扫码登录-取消登录

        const val QRCODE_USER = 400065                 //扫码登录-用户不存在  二维码没有对应的登录session

        const val SVR_CREDIT_ERR = 400020               //凭证错误

        const val SVR_CREDIT_EXPIRE = 400021            //凭证过期

        const val SVR_DEVICE_ERR = 400022               //不是先前设备

        const val SVR_APPID_ERR = 400023                //APPID 不匹配

        const val SVR_GEN_CREDIT_ERR = 400024         //生成凭证失败

        const val SVR_SESS_EXPIRE = 400031              //session过期

        const val SVR_SESS_DECODE = 400032              //session有损坏

        const val SVR_SESS_VER_ERR = 400033             //session版本不支持

        const val SVR_SESS_NULL = 400034                //session未找到

        const val SVR_BAND_THIRD = 410014               //三方账号已经被绑定

        const val SVR_CLIENT_RETRY = 400099             //客户端需要重试

        const val SVR_SYS_BUSY = 400100                 //后台死机

        const val ARCH_SERVICE_UNCONNECTED = 900001     //auth服务未连接

        const val ARCH_AUTO_LOGIN_FAIL = 900002         //自动登录失败

        const val ARCH_TIME_OUT = 900003                //auth服务超时

        const val ARCH_USER_EMPTY = 900004              //user信息获取失败

        const val ARCH_USER_ERROR = 900005              //user信息错误

        const val ARCH_BIND_ERROR = 900006              //绑定失败

        const val ARCH_VERIFY_ERROR = 900007             //验证失败

        const val ARCH_THIRDPARTY = 900010              //三方登录失败

        const val ARCH_THIRDPARTY_CANCEL = 900011       //三方登录取消

        const val ARCH_UNINSTALL = 1200001              //auth服务未安装

        const val ARCH_LOW_VERSION = 1200002            //auth服务版本过低

        const val ARCH_ERROR = 1200003                  //auth服务错误

        const val ARCH_BIND_SDK = 1800000

        const val ARCH_BIND_UNLOGIN = 1900001           //绑定时主账号未登录

        const val ARCH_BIND_UNTHIRDPARTY = 1900002      //绑定时主账号未三方登录

        const val SUCCESS = 0                           //成功


    }

    companion object {
        @JvmStatic
        fun convertType(type: Int): FailType {
            when (type) {
                0 -> return FailType.SERVICE_SDK
                1 -> return FailType.SERVICE_SERVER
                3 -> return FailType.AUTH_SDK
                4 -> return FailType.AUTH_SERVER
                else -> return FailType.UNKNOWN
            }
        }
    }

    /**
     * A negative code becomes 10000 minus the code, so -5 gives 10005. Code 1 becomes 0. Any other
     * code keeps only its last five digits, so 400002 gives 2 and 0 stays 0.
     */
    private fun getSdkCode(): Int {
        return if (code < 0) nagative - code else if (code == 1) 0 else code % fix
    }

    private fun getSdkPre(): Int {
        return failType.type * fix
    }

    /**
     * For example, AUTH_SERVER with code 3 gives 400000 + 3 = 400003, matching SVR_USER_NOT.
     * AUTH_SDK with code -5 gives 300000 + 10005 = 310005. UNKNOWN with code 7 gives -100000 + 7 =
     * -99993.
     */
    fun getResultCode(): Int {
        return getSdkCode() + getSdkPre()
    }

    override fun toString(): String {
        // Prints the computed result code next to the raw code, so both can be read from one log
        // line.
        return "AuthFailResult(failType=$failType, code=$code, description='$description', resultCode=${getResultCode()}, nagative=$nagative)"
    }
}
