package lib.athena.auth.impl

import com.yy.platform.loginlite.AuthCore
import com.yy.platform.loginlite.AuthInfo
import com.yy.platform.loginlite.ILog
import lib.base.util.AppContext
import tv.athena.auth.api.Account
import tv.athena.auth.api.Auth
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.AuthModel
import tv.athena.auth.api.IAuthConfig
import tv.athena.auth.api.IAuthService
import tv.athena.auth.impl.AbsAuth
import tv.athena.klog.api.KLog

/**
 * The sign-in service (IAuthService, found through its AxisBinder): its config() takes the app's
 * settings, and apply() starts the login SDK (AuthCore) and registers this as Auth's
 * implementation (AbsAuth.init), which then tries the auto login.
 */
class AuthServiceImpl : AbsAuth(), IAuthService, IAuthConfig {
    private var configAppId = ""
    private var antiBizName = ""
    private var smsLength = ""
    private var configLanguage = ""
    private var sCode = 0
    private var isUat = true

    init {
        // Auth forwards to this from its creation on, so listeners registered before apply() (the
        // login service's, at start) are kept; logins wait for apply() to start the core.
        Auth.mAuthImpl = this
        setListener(allListeners)
    }

    override fun config(): IAuthConfig = this

    override fun setAppId(appId: String): IAuthConfig = apply { configAppId = appId }

    override fun setAntiBizName(antiBizName: String): IAuthConfig = apply { this.antiBizName = antiBizName }

    override fun setSmsLength(smsLength: String): IAuthConfig = apply { this.smsLength = smsLength }

    override fun setLanguage(language: String): IAuthConfig = apply { configLanguage = language }

    override fun setSCode(sCode: Int): IAuthConfig = apply { this.sCode = sCode }

    override fun differEnv(isUat: Boolean): IAuthConfig = apply { this.isUat = isUat }

    /** Needs an app id; false without one. */
    override fun apply(): Boolean {
        if (configAppId.isEmpty()) return false
        val core = AuthCore.init(AppContext.get(), configAppId, configAppId, if (isUat) "uat" else "official",
            ILog { tag, content -> KLog.i(tag, content) })
        AuthInfo.setAntiBizName(antiBizName)
        setMetricsAppId(configAppId.toIntOrNull() ?: 0)
        init(configAppId, core, configLanguage, sCode)
        return true
    }

    /** Logs in again with the stored credit of the last account that did not log out. */
    override fun autoLogin() {
        val last = AuthModel.lastLoginAccount
        if (last.isValid() && last.autoLogin && !AuthModel.isLogin) {
            startCreditLogin(last.userId)
        }
    }

    override fun saveAccount(account: Account) {
        notifySuccess(account)
    }

    override fun notifySuccess(account: Account) {
        getLoginTimeout()?.cancel()
        super.notifySuccess(account)
    }

    override fun notifyFailed(result: AuthFailResult) {
        getLoginTimeout()?.cancel()
        super.notifyFailed(result)
    }
}
