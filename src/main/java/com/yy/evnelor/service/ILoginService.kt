package com.yy.evnelor.service

import com.alibaba.android.arouter.facade.template.IProvider
import tv.athena.auth.api.Account

/**
 * loginByType and requestSmsCode have default arguments. Interface defaults give no Java
 * overloads, so Java callers must pass every argument.
 */
interface ILoginService : IProvider {

    /**
     * udb登录
     * type: 登录类型
     * other: 其他参数 可为null
     */
    fun loginByType(type: String, other: Any? = null)

    /**
     * 发送Sms
     * type: 登录类型
     * phone: 手机号
     */
    fun requestSmsCode(type: Int, phone: String, isVform: Boolean = false)

    /**
     * 初始化Login
     */
    fun initLoginResult()

    /**
     * 撤回sms result
     */
    fun revertSmsResultResult()

    /**
     * 登录server
     */
    fun loginServerAutoLogin()

    /**
     * 判断在Server登录
     */
    fun isLogin(): Boolean

    /**
     * 获取当前的账户信息
     */
    fun getMCurrentInfo(): Account?

    /**
     * 退出登录
     */
    fun logout()

    fun isPassengerModeEnable(): Boolean

    /**
     * from may be null.
     */
    fun setFrom(from: String?)

    fun unBindSly()

    fun isLoginUdb(): Boolean

    /**
     * This empty companion object lets extension functions be declared on ILoginService.Companion.
     */
    companion object
}
