package tv.athena.auth.api.hide

import tv.athena.auth.api.IAuthListener

/**
 * Adds listener-based login on top of IBaseAuth. Login, logout and code-request methods return
 * nothing, and their outcomes arrive through the IAuthListener given to setEventListener. Each SMS
 * and voice method has an overload that also takes an extendCode string. getOTP is the only method
 * that hands back a value directly.
 */
interface IAuth : IBaseAuth {
    /**
     * 设置登录监听器
     * @param listener     监听器
     * @param cacheable    是否缓存登录监听回调于内存中
     */
    fun setEventListener(listener: IAuthListener, cacheable: Boolean)

    /**
     * 移除登录监听器
     * @param listener 监听器
     */
    fun removeEventListener(listener: IAuthListener)

    /**
     * 自动登录
     */
    fun autoLogin()

    /**
     * 短信登录
     * @param sCode      业务appId
     * @param phone        手机号码
     * @param code         验证码
     */
    fun loginWithSms(sCode: Int, phone: String, code: String)

    /**
     * 短信登录(新增一个扩展字段)
     * @param sCode      业务appId
     * @param phone        手机号码
     * @param code         验证码
     * @param extendCode   业务扩展字段
     */
    fun loginWithSms(sCode: Int, phone: String, code: String, extendCode: String)

    /**
     * 请求短信验证码
     * @param sCode      业务appId
     * @param phone        手机号码
     */
    fun requestSmsCode(sCode: Int, phone: String)

    /**
     * 请求短信验证码(新增一个扩展字段)
     * @param sCode      业务appId
     * @param phone        手机号码
     * @param extendCode   业务扩展字段
     */
    fun requestSmsCode(sCode: Int, phone: String, extendCode: String)

    /**
     * 请求语音验证码
     * @param sCode   业务appId
     * @param phone     手机号或邮箱地址
     */
    fun requestVoiceCode(sCode: Int, phone: String)

    /**
     * 请求语音验证码
     * @param sCode          业务appId
     * @param phone            手机号或邮箱地址
     * @param extendCode       业务扩展字段
     */
    fun requestVoiceCode(sCode: Int, phone: String, extendCode: String)

    /**
     * 登出
     */
    fun logout()

    /**
     * 更新用户(更新用户昵称，头像)
     * @param uid          用户ID
     * @param nickName     昵称
     * @param avatarUrl    头像地址
     * @param forceRefresh 是否强制刷新
     */
    fun updateUser(uid: Long, nickName: String, avatarUrl: String, forceRefresh: Boolean)

    /**
     * 获取OTP
     */
    fun getOTP(url: String): String

    /**
     * 业务报错上报
     */
    fun onBusinessFail(uid: Long, resultCode: Int, message: String)

}
