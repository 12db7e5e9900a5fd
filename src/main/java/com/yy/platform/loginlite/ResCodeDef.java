/*
 * Collects the integer result codes of the login layer in nested constant holders. Type tells
 * which layer an error came from, and it is what the RPC classes pass as the second argument of
 * IBaseCallBack.onFail. AuthSdkErrorCode names local failures and turns them into text, while
 * AuthErrorCode and RegistrErrorCode hold codes returned by the servers. Nothing here holds state,
 * so the constants can be read from any thread.
 */
package com.yy.platform.loginlite;

public class ResCodeDef {

    /**
     * In the RPC classes here, transport failures use 0 or 1, a reply that cannot be parsed uses
     * 3, and a business error from the register server uses 4; no constant in this class takes the
     * value 2.
     */
    public static final class Type
    {
        public static final int SERVICE_SDK_CODE    = 0;    // 底座SDK错误
        public static final int SERVICE_SRV_CODE      = 1;    // 底座服务端错误
        public static final int AUTH_SDK_CODE       = 3;    // 指warpper本地错误
        public static final int AUTH_SRV_CODE         = 4;    // 数值基于服务器错误码
        public static final int AUTH_SRV_REGISTER_CODE = 5; //数值基于新注册登录服务服务器错误码
    }

    public static final class AuthSdkErrorCode
    {
        public static final int InvalidProtocol = 0; // 无法解析响应包数据
        public static final int NoCredit        = 1; // 无登录凭证
        public static final int ConnectErr      = 2; // 网络连接不上

        /**
         * Only the three codes above have their own text; any other value falls to the default,
         * which appends the number in brackets, so desc(7) ends with "(7)" and desc(-1) ends with
         * "(-1)".
         */
        public static final String desc(final int code) {
            switch (code) {
                case InvalidProtocol:
                    return "无法解析响应包数据";
                case NoCredit:
                    return "无登录凭证";
                case ConnectErr:
                    return "网络连接不上";
                default:
                    return "UNKNOW-未知AuthLite错误"+"("+code+")";
            }
        }


    }

    /**
     * Every value in this class is distinct, so they can share one switch. The negative block runs
     * from -1 to -17, and the non-negative block is grouped by topic: SMS and verify codes at 10
     * to 14, credit, device and appid at 20 to 24, session at 31 to 34 and QR code at 60 to 65.
     */
    public static final class AuthErrorCode {
        public static final int NEXT_VER = 1;
        // 成功
        public static final int SUCCESS = 0;
        // param missing
        public static final int ParamMissing = -1;
        // permission denied
        public static final int PermissionDenied = -2;
        // third auth fail
        public static final int ThirdAuthFail = -3;
        // invalid param
        public static final int ParamInvalid = -4;
        // operation illegal
        public static final int OperationIllegal = -5;
        // authentication fail
        public static final int AuthFail = -6;
        // frequency limit
        public static final int FreqLimit = -7;
        // verify fail
        public static final int verifyFail = -8;
        // user not exist
        public static final int userNotExist = -9;
        // Register Fail
        public static final int RegFail = -10;
        // Register Write Cookie Fail
        public static final int RegWriteCookieFail = -11;
        // ip limit
        public static final int IPLimit = -12;
        //time expire
        public static final int TimeExpire = -13;
        //user baned
        public static final int UserBan = -14;
        public static final int BindExists = -15; //绑定手机/邮箱已被占用
        public static final int VerifyMobile = -16;
        public static final int NotAllowLogin = -17; //禁止登录

        //设备不匹配
        public static final int DEVICE_ERR = 22;
        // 凭证生成错误
        public static final int GEN_CREDIT_ERR = 24;


        // 密码错误
        public static final int PWD_ERR = 2;
        // user not exist
        public static final int USER_NOT = 3;
        // user locked
        public static final int USER_LOCK = 4;
        // rejected
        public static final int REJECT = 5;
        public static final int BAND = 6;
        //参数错误
        public static final int PARAM_ERR = 7;
        // 短信发送太频繁
        public static final int SMS_LIMIT = 10;
        // 短信码错误
        public static final int SMSCODE_ERR = 11;
        // 短信码过期
        public static final int SMSCODE_EXPIRE = 12;
        // 验证码错误
        public static final int VCODE_ERR = 13;
        // 验证码过期
        public static final int VCODE_EXPIRE = 14;

        //服务器让客户端重试
        public static final int CLIENT_RETRY = 99;
        //服务器忙，请稍后再试
        public static final int SYS_BUSY = 100;

        // credit错误
        public static final int CREDIT_ERR = 20;
        // credit过期
        public static final int CREDIT_EXPIRE = 21;
        //session过期
        public static final int SESS_EXPIRE = 31;
        //session解析错误
        public static final int SESS_DECODE = 32;
        //session版本错误
        public static final int SESS_VER_ERR = 33;
        //session为空
        public static final int  SESS_NULL = 34;

        public static final int APPID_ERR = 23;
        // 二维码不存在
        public static final int QRCODE_NOT_EXIST = 63;
        // 还未扫码
        public static final int  QRCODE_NO_SCAN = 61;
        // 还未确认
        public static final int QRCODE_NO_CONFIRM = 60;
        // 用户已取消
        public static final int QRCODE_CANCLE = 64;
        /**
         * With QRCODE_USER at 65 and QRCODE_EXPIRE at 62, the QR code block covers 60 through 65
         * without gaps.
         */
        public static final int  QRCODE_USER = 65;
        public static final int  QRCODE_EXPIRE = 62;
    }
    /**
     * Plain int copies of register-server codes. The RPC classes compare the reply against the
     * protobuf enum ClientRegisterErr.CSUCCESS rather than against CSUCCESS_VALUE, and pass the
     * enum's number on as the error code.
     */
    public static final class RegistrErrorCode
    {
        //成功
        public static final int CSUCCESS_VALUE            = 0;

        //手机号码已存在
        public static final int CERR_MOB_EXITS_VALUE      = 3;
        //系统错误
        public static final int CERR_SYS_VALUE            = 2;
        //参数错误
        public static final int CERR_PARAM_VALUE          = 1;
        //用户不存在
        public static final int CERR_NO_USER_VALUE        = 4;
        //短信验证码错误
        public static final int CERR_SMSCODE_WRONG_VALUE  = 51;
        //短信验证码过期
        public static final int CERR_SMSCODE_EXPIRE_VALUE = 52;
        //服务器让客户端重试
        public static final int CERR_CLIENT_RETRY_VALUE   = 99;
        /**
         * 99 and 100 have the same values as CLIENT_RETRY and SYS_BUSY in AuthErrorCode.
         */
        public static final int CERR_SYS_BUSY_VALUE   = 100;

    }
}
