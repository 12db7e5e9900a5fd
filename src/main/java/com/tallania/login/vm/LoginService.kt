/*
 * Routed login service that starts phone, Facebook or Google login through Auth, receives the
 * outcome through its IAuthListener callbacks, and publishes results into a LoginViewModel taken
 * from whichever FragmentActivity is current. On success or failure it builds a LoginInfo from the
 * stored from and phoneKey, then initLoginResult adds the view model's extra and posts it to
 * mutableLoginInfo. init must run first: it stores the context used by phone login, creates the
 * event bridge and registers this object with Auth. Logout and kick-out events arrive through
 * LoginSlyBridge.
 */
package com.tallania.login.vm

import android.content.Context
import com.yy.evnelor.module.push.PushManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.tallania.login.util.CountryUtils
import com.yy.login.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.service.ILoginService
import com.yy.evnelor.utils.ToastUtils

import base.account.login.LoginInfo
import shared.account.session.UserSession
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import base.core.kit.util.ResourceUtils

import lib.base.util.AppContext
import base.core.event.bus.ComponentRegistry

import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.Account
import tv.athena.auth.api.Auth
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.AuthModel
import tv.athena.auth.api.IAuthListener
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.util.NetworkUtils

@Route(path = "/login/login")
class LoginService : ILoginService, IAuthListener {

    /**
     * Last outcome from onLoginSuccess or onLoginFailed, kept so initLoginResult can post it again
     * later.
     */
    private var loginInfo: LoginInfo? = null
    /**
     * Origin tag copied into each LoginInfo; it is cleared only after a success, so a failure
     * keeps it for the next attempt.
     */
    private var from: String? = null
    private lateinit var mApplicationContext: Context
    /**
     * Holds "countryCode-phoneNum" from the last phone login and is reset to empty for third-party
     * logins, so a social login success carries no phone key.
     */
    private var phoneKey = ""

    private var slyBridge: LoginSlyBridge? = null

    /**
     * Looked up on each access rather than cached, so it follows the current activity and is null
     * when none is current; all writes through it below are then skipped.
     */
    private val viewModel: LoginViewModel?
        get() {
            return if (AppEnv.hasCurrentActivity()) {
                (AppEnv.currentActivity() as FragmentActivity).let {
                    ViewModelProvider(it).get(
                        LoginViewModel::class.java
                    )
                }
            } else {
                null
            }

        }

    fun loginFacebook() {
        Logger2.log("LoginService") { "loginFacebook login" }
        viewModel?.loginType?.value = "fb"
        // Clears values left by an earlier phone login so they aren't attached to this login's
        // LoginInfo.
        CountryUtils.setCountryCode("")
        phoneKey = ""

        // The outcome comes back later through the IAuthListener callbacks below, not from this
        // call.
        Auth.loginThirdParty(AppEnv.currentActivity() as AeFragmentActivity, ThirdPartyProduct.FACEBOOK)
    }

    fun loginGoogle() {
        Logger2.log("LoginService") { "loginGoogle login" }
        viewModel?.loginType?.value = "gg"
        CountryUtils.setCountryCode("")
        phoneKey = ""

        Auth.loginThirdParty(AppEnv.currentActivity() as AeFragmentActivity, ThirdPartyProduct.GOOGLE)
    }

    override fun getMCurrentInfo(): Account? {
        return viewModel?.loginInfo?.value?.acc
    }

    /**
     * loginByPhone reads mApplicationContext, so a non-null context must reach init before any
     * phone login.
     */
    override fun init(context: Context?) {
        Logger2.log("LoginService") { "context:$context" }
        context?.let {
            this.mApplicationContext = it
        }
        this.slyBridge = LoginSlyBridge()
        Auth.setEventListener(this, false)
    }

    override fun initLoginResult() {
        Logger2.log("LoginService") { "initLoginResult $loginInfo" }
        // Does nothing until a login outcome exists; calling it again posts the same outcome with
        // the latest loginExtra.
        loginInfo?.let { info ->
            info.extra = viewModel?.loginExtra?.value
            viewModel?.mutableLoginInfo?.value = info
        }
    }

    override fun isLogin(): Boolean {
        // Rests on the session uid alone, which onLoginSuccess sets and logout and clearUserInfo
        // reset to 0.
        return UserSession.uid != 0L
    }

    override fun isLoginUdb(): Boolean {
        // Unlike isLogin, this reads the posted LoginInfo, so it is false when no view model is
        // reachable or nothing was posted.
        return viewModel?.loginInfo?.value?.isSucceed ?: false
    }

    override fun loginByType(loginType: String, param: Any?) {
        // Login is disabled first; a type matching no branch leaves it disabled with no login
        // started.
        viewModel?.loginEnabled?.value = false

        when (loginType) {
            "phone" -> {
                loginByPhone(param)
            }
            "fb" -> {
                loginFacebook()
            }
            "gg" -> {
                loginGoogle()
            }
        }
    }

    override fun isPassengerModeEnable(): Boolean {
        return false
    }

    override fun loginServerAutoLogin() {
        Auth.autoLogin()
    }

    override fun logout() {
        // The uid is reset before Auth.logout, so isLogin is false at once.
        UserSession.uid = 0
        viewModel?.reset()
        Auth.logout()
    }

    override fun onLoginCancel() {
        Logger2.log("LoginService") { "onLoginCancel" }
        viewModel?.let {
            it.loginState?.setValue(LoginViewModel.LoginState.CANCEL)
        }
    }

    override fun onLoginFailed(result: AuthFailResult) {
        Logger2.log("LoginService") {
            "${AuthModel.currentAccount}--${AuthModel.uid} ---- ${AuthModel.isLogin} --- localUid ${UserSession.uid}"
        }

        loginInfo = LoginInfo(
            isSucceed = false,
            failCode = result.getResultCode(),
            failReason = result.description,
            from = from
        )
        // The failed info is posted before loginState becomes FAILED.
        initLoginResult()
        viewModel?.let {
            it.loginState?.setValue(LoginViewModel.LoginState.FAILED)
        }
        // Two specific result codes show the user_banned_24 message; any other failure shows the
        // generic login_failed_hint.
        if (result.getResultCode() == 410014 || result.getResultCode() == 400006) {
            ToastUtils.showAppToast(ResourceUtils.getString(R.string.user_banned_24))
        } else {
            ToastUtils.showAppToast(ResourceUtils.getString(R.string.login_failed_hint))
        }
    }

    override fun onLoginInterceptor(account: Account) {
    }

    override fun onLoginSuccess(info: Account) {
        // The uid and push binding are set before the LoginInfo is posted, so isLogin is already
        // true when observers see the success.
        UserSession.uid = info.userId
        PushManager.bind(info.userId)
        Logger2.log("LoginService") { "another listener: ${AuthModel.currentAccount}--${AuthModel.uid} ---- ${AuthModel.isLogin}---- ${UserSession.uid}" }
        loginInfo = LoginInfo(
            isSucceed = true,
            acc = info,
            from = from,
            phoneKey = phoneKey
        )
        initLoginResult()
        from = null
    }


    override fun onRequestVerificationCodeRes(result: AuthFailResult) {
        viewModel?.smsCodeResult?.value = result
    }

    override fun requestSmsCode(countryCode: Int, phoneNum: String, isOverseas: Boolean) {

        // With no network the request isn't sent; a local AUTH_LOCAL result is posted in its
        // place, so observers of smsCodeResult get a failure the same way as a reply.
        if (!NetworkUtils.isNetworkAvailable(AppContext.get())) {
            viewModel?.let {
                it.smsCodeResult?.setValue(
                    AuthFailResult(
                        AuthFailResult.FailType.AUTH_LOCAL,
                        1000001,
                        ""
                    )
                )

            }
            return
        }

        Logger2.log("LoginService") { "requestSmsCode countryCode:$countryCode,phoneNum:$phoneNum" }


        Auth.requestSmsCode(countryCode, phoneNum)
    }

    override fun revertSmsResultResult() {
        viewModel?.let {
            // Posting null lets observers drop the previous SMS result.
            it.smsCodeResult?.setValue(null)
        }
    }

    override fun setFrom(from: String?) {
        this.from = from
    }

    override fun unBindSly() {
        slyBridge?.unregister()
    }


    private fun loginByPhone(param: Any?) {
        // Parameters of any other type are ignored, leaving login disabled by loginByType.
        if (param is PhoneLoginData) {
            viewModel?.loginType?.value = "phone"

            if (!NetworkUtils.isNetworkAvailable(mApplicationContext)) {
                viewModel?.smsCodeResult?.setValue(
                    AuthFailResult(
                        AuthFailResult.FailType.AUTH_LOCAL,
                        1000001,
                        ""
                    )
                )
                return
            }
            Logger2.log("LoginService") { "login with phone!param:$param" }
            CountryUtils.setCountryCode("${param.countryCode}")

            Auth.loginWithSms(param.countryCode, param.phoneNum, param.smsCode)
            // Set after the request; onLoginSuccess reads it into the LoginInfo.
            phoneKey = "${param.countryCode}-${param.phoneNum}"
        }
    }

    /**
     * 配置注册
     */
    inner class LoginSlyBridge {

        init {
            // Registration happens as soon as init creates the bridge; unBindSly undoes it.
            ComponentRegistry.register(this)
        }

        fun unregister() {
            ComponentRegistry.unregister(this)
        }

        /**
         * handlerMessage in the SlyBinder class calls these two methods for LogoutEvent and
         * KickOutEvent messages.
         */
        @MessageBinding
        fun onLogout(logoutEvent: LogoutEvent) {
            onLogout2(logoutEvent)
        }

        @MessageBinding
        fun onKickoff(kickOutEvent: KickOutEvent) {
            onKickOff(kickOutEvent)
        }
    }

    fun onLogout2(logoutEvent: LogoutEvent) {
        Logger2.log("LoginService") { "onLogout $logoutEvent" }
        PushManager.unbind()
        clearUserInfo()
    }

    fun onKickOff(kickOutEvent: KickOutEvent) {
        Logger2.log("LoginService") { "onKickOff code = ${kickOutEvent.code} , des= ${kickOutEvent.description} , userid = ${kickOutEvent.userId}" }

        // Logs out only while the app is in the foreground, through EvneLorManager's login
        // service; otherwise the kick-out is just logged.
        if (AppEnv.isForeground()) {
            EvneLorManager.getLoginService().logout()
        }
    }

    private fun clearUserInfo() {
        UserSession.uid = 0
        // A failing view model lookup is caught and logged, so the uid stays reset and the logout
        // handling goes on.
        try {
            viewModel?.mutableLoginInfo?.value = null
        } catch (e: Exception) {
            Logger2.log("LoginService") { "clearUserInfo mainActivity not init $e" }
        }
    }

    companion object

}
