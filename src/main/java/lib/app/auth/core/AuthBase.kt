/*
 * A login runs in a fixed order. loginThirdParty sets LOGINING, runs the platform sign-in, and
 * then hands its token to the core. Its result goes to notifySuccess or notifyFailed, which first
 * write the account and status into AuthStore and then post the result to the listeners. The
 * result is also kept, so a listener registered later with cacheable set gets it once; logout
 * drops it. A subclass must supply the core through setUauthCore before loginThirdParty or
 * bindPhone, since without a core both report a failure instead of calling the server.
 */
package lib.app.auth.core

import android.os.Handler
import android.os.Looper
import base.core.event.bus.ComponentRegistry
import com.yy.platform.loginlite.IAuthCore
import com.yy.platform.loginlite.IBindMobilePhoneCallback
import com.yy.platform.loginlite.IThirdLoginCallback
import com.yy.platform.loginlite.NextVerify
import com.yy.platform.loginlite.ThirdInfo
import tv.athena.auth.api.Account
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.AuthModel
import tv.athena.auth.api.AuthState
import tv.athena.auth.api.IAuthListener
import tv.athena.auth.api.IBindCallback
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.auth.api.hide.IAuth
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.ThirdParty
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The sign-in core under every IAuth: keeps the login SDK (IAuthCore), the listeners and the
 * state in AuthStore, and hands a login's outcome to the listeners on the main thread. A success
 * also posts LoginSuccessEvent, a logout LogoutEvent.
 */
abstract class AuthBase : IAuth {
    /**
     * CopyOnWriteArrayList, so the posted loops on the main thread keep iterating a stable
     * snapshot while listeners are added or removed from other threads, or by a listener during
     * its own callback.
     */
    private val listeners = CopyOnWriteArrayList<IAuthListener>()
    /**
     * dispatch, the replay, the cancel and the bus events are all posted here, so those callbacks
     * reach listeners on the main thread whichever thread the SDK answers on.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * Volatile, so a core set on one thread is seen by later reads on any other, such as the SDK
     * callbacks.
     */
    @Volatile
    private var uauthCore: IAuthCore? = null

    @Volatile
    private var initialized = false

    @Volatile
    private var autoLogin = false

    /** The last outcome, replayed to a listener registered as cacheable. */
    @Volatile
    private var lastOutcome: ((IAuthListener) -> Unit)? = null

    private var metricsAppId = 0

    /**
     * Points AuthModel at AuthStore when an instance is built, so AuthModel reads in this class
     * (isLogin, uid) see the state that the notify methods and logout write.
     */
    init {
        AuthModel.authModelImpl = AuthStore
    }

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    fun isInitialized() = initialized

    /**
     * Setting a core also sets the initialized flag, and passing null clears it; setInitialized
     * can change the flag afterwards without touching the core.
     */
    fun setUauthCore(core: IAuthCore?) {
        uauthCore = core
        initialized = core != null
    }

    fun getUauthCore(): IAuthCore? = uauthCore

    fun setMetricsAppId(appId: Int) {
        metricsAppId = appId
    }

    fun getMetricsAppId(): Int = metricsAppId

    /** Whether the current login came from the stored credit (auto login). */
    fun setAutoLogin(autoLogin: Boolean) {
        this.autoLogin = autoLogin
    }

    fun isAutoLogin() = autoLogin

    /**
     * Registering the same listener twice keeps one entry. With cacheable set, the last stored
     * outcome is posted to this listener alone. For example, a screen that registers after a login
     * succeeded still gets onLoginSuccess. Cancels are never stored, so they are never replayed.
     */
    override fun setEventListener(listener: IAuthListener, cacheable: Boolean) {
        if (!listeners.contains(listener)) listeners.add(listener)
        val outcome = lastOutcome
        if (cacheable && outcome != null) main.post { outcome(listener) }
    }

    override fun removeEventListener(listener: IAuthListener) {
        listeners.remove(listener)
    }

    /** Hands each answer that AbsAuth gives its one listener to every registered listener. */
    protected val allListeners = object : IAuthListener {
        // Unlike dispatch, these forward on the calling thread and leave lastOutcome unchanged, so
        // nothing passed through here is ever replayed.
        override fun onLoginInterceptor(account: Account) = listeners.forEach { it.onLoginInterceptor(account) }
        override fun onLoginSuccess(account: Account) = listeners.forEach { it.onLoginSuccess(account) }
        override fun onLoginFailed(failResult: AuthFailResult) = listeners.forEach { it.onLoginFailed(failResult) }
        override fun onLoginCancel() = listeners.forEach { it.onLoginCancel() }
        override fun onRequestVerificationCodeRes(failResult: AuthFailResult) =
            listeners.forEach { it.onRequestVerificationCodeRes(failResult) }
    }

    private fun dispatch(outcome: (IAuthListener) -> Unit) {
        // The outcome is stored before it is posted, so a cacheable listener that registers in
        // between still receives it by replay.
        lastOutcome = outcome
        main.post { listeners.forEach(outcome) }
    }

    /**
     * Copies the account and makes the copy current. It then saves a second copy with autoLogin on
     * as the last login and sets LOGINED. Only after that does it post the outcome and
     * LoginSuccessEvent, so listeners that read the store already see the new login.
     */
    open fun notifySuccess(account: Account) {
        val logged = Account.Builder(account).build()
        AuthStore.updateCurrentAccount(logged)
        AuthStore.updateLastLoginAccount(Account.Builder(logged).apply { this.autoLogin = true }.build())
        AuthStore.updateLoginStatus(AuthState.LOGINED)
        dispatch { it.onLoginSuccess(logged) }
        main.post { ComponentRegistry.sendMessage(LoginSuccessEvent(logged.userId)) }
    }

    open fun notifyFailed(result: AuthFailResult) {
        // Status becomes LOGINED only while AuthModel still reports a valid login, otherwise
        // NOTLOGIN; the current and saved accounts are left as they were.
        AuthStore.updateLoginStatus(if (AuthModel.isLogin) AuthState.LOGINED else AuthState.NOTLOGIN)
        dispatch { it.onLoginFailed(result) }
    }

    override fun logout() {
        // The current account is read before anything is cleared, because its product decides
        // which platform sign-out runs and it is saved as the last logout.
        val account = AuthStore.currentAccount
        uauthCore?.logout(true)
        if (account.isThirdPartyType()) ThirdParty.logout(account.thirdPartyProduct)
        AuthStore.updateLastLogoutAccount(account)
        // The last login stays saved but with autoLogin off, so it no longer reads as an account
        // to sign in with automatically.
        AuthStore.updateLastLoginAccount(Account.Builder(AuthStore.lastLoginAccount).apply { this.autoLogin = false }.build())
        AuthStore.updateCurrentAccount(Account.Builder().build())
        AuthStore.updateLoginStatus(AuthState.NOTLOGIN)
        // Dropping the stored outcome keeps a listener registered later from being replayed the
        // old success.
        lastOutcome = null
        main.post { ComponentRegistry.sendMessage(LogoutEvent()) }
    }

    /**
     * Signs in through the platform's own sign-in (ThirdParty), then hands its token to the login
     * server (thirdLogin).
     */
    override fun loginThirdParty(activity: AeFragmentActivity, loginThirdType: ThirdPartyProduct) {
        AuthStore.updateLoginStatus(AuthState.LOGINING)
        ThirdParty.setEventListener(object : IThirdPartyListener {
            override fun onTPLSuccess(product: ThirdPartyProduct, loginResult: ThirdPartyUserInfo) {
                // Each of the three branches removes the platform listener first, so one sign-in
                // answers only once.
                ThirdParty.removeEventListener()
                // Without a core the login ends as failure 900001, and no server call is made.
                val core = uauthCore ?: return notifyFailed(
                    AuthFailResult(AuthFailResult.FailType.AUTH_ARCH, 900001, "auth core not started"))
                core.thirdLogin(product.key, loginResult.token, 0, loginResult.openId, "", loginResult.extInfo,
                    object : IThirdLoginCallback {
                        override fun onSuccess(reqId: Int, info: ThirdInfo?) {
                            // A null info gives uid 0, no new-user flag and an empty thirdInfo.
                            // Account.isValid then decides between success and failure 900004.
                            val builder = Account.Builder()
                                .setUserId(info?.mUid ?: 0L)
                                .setName(loginResult.userName)
                                .setNewUser(info?.mIsNewUser ?: false)
                            builder.headUrl = loginResult.headerUri
                            builder.thirdPartyProduct = product
                            builder.thirdInfo = info?.mThirdInfo ?: ""
                            val account = builder.build()
                            if (account.isValid()) notifySuccess(account) else notifyFailed(
                                AuthFailResult(AuthFailResult.FailType.AUTH_ARCH, 900004, "user is null."))
                        }

                        override fun onNext(reqId: Int, code: Int, desc: String?, nextVerify: NextVerify?) {
                            // A server request for a further verification step ends this login as
                            // failure 900007, carrying the server's description.
                            notifyFailed(AuthFailResult(AuthFailResult.FailType.AUTH_ARCH, 900007, desc ?: ""))
                        }

                        override fun onFail(reqId: Int, type: Int, code: Int, desc: String?) {
                            // convertType turns the SDK's numeric failure type into an
                            // AuthFailResult.FailType.
                            notifyFailed(AuthFailResult(AuthFailResult.convertType(type), code, desc ?: ""))
                        }
                    })
            }

            override fun onTPLFailed(product: ThirdPartyProduct, failType: ThirdPartyFailResult, t: Throwable) {
                ThirdParty.removeEventListener()
                notifyFailed(AuthFailResult(AuthFailResult.FailType.AUTH_ARCH, 900010, t.message ?: ""))
            }

            override fun onCancel(product: ThirdPartyProduct) {
                // A cancel sets NOTLOGIN even if a user was signed in before. It bypasses
                // dispatch, so it is neither stored nor replayed.
                ThirdParty.removeEventListener()
                AuthStore.updateLoginStatus(AuthState.NOTLOGIN)
                main.post { listeners.forEach { it.onLoginCancel() } }
            }
        })
        // The platform sign-in starts only after its listener is set, so every answer it gives has
        // a receiver.
        ThirdParty.thirdParty(activity, loginThirdType)
    }

    /** Binds a phone number to the signed-in user, with the code sent to it. */
    override fun bindPhone(sCode: Int, phone: String, code: String, bindCallback: IBindCallback) {
        val uid = AuthModel.uid
        val core = uauthCore
        // A missing uid or core is reported as 1900001 straight away on the caller's thread,
        // whereas the SDK's answers are posted to the main thread.
        if (uid == 0L || core == null) {
            bindCallback.onBindFailed(AuthFailResult(AuthFailResult.FailType.BIND_ARCH, 1900001, "not logged in"))
            return
        }
        // The number is sent as "00", then the country code, then the phone; for example, sCode 86
        // and phone 13800000000 give 008613800000000.
        core.bindMobilePhone("00$sCode$phone", uid, code, object : IBindMobilePhoneCallback {
            override fun onSuccess(reqId: Int) {
                main.post { bindCallback.onBindSuccess() }
            }

            override fun onFail(reqId: Int, type: Int, code: Int, desc: String?) {
                main.post { bindCallback.onBindFailed(AuthFailResult(AuthFailResult.convertType(type), code, desc ?: "")) }
            }
        })
    }
}
