package tv.athena.auth.api

/**
 * 登录监听器
 */
interface IAuthListener {
    /**
     * 登录拦截
     * @param account 账号
     */
    fun onLoginInterceptor(account: Account)

    /**
     * 登录成功
     * @param account 账号
     */
    fun onLoginSuccess(account: Account)

    /**
     * 登录失败
     * @param failResult 错误
     */
    fun onLoginFailed(failResult: AuthFailResult)

    /**
     * 取消登录
     */
    fun onLoginCancel()

    /**
     * 请求短信验证码回调
     * @param failResult 短信验证回调
     */
    fun onRequestVerificationCodeRes(failResult: AuthFailResult)
}
