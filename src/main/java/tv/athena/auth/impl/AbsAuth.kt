/*
 * Drives phone-number login against an IAuthCore: it requests SMS or voice codes, logs in with an
 * SMS code or with a credit login by uid, and turns the core's callbacks into an Account result or
 * an AuthFailResult for the IAuthListener. init must run first, because it stores appId and
 * language, installs the core, registers this instance as Auth.mAuthImpl, attaches a metrics
 * reporter and only then calls autoLogin. Each login call schedules a 30-second timeout that
 * reports failure 900003 on the main context, and starting another login cancels the pending one.
 * Successful logins go through handleAccount and applyAccount, and updateUser later completes an
 * auto-login account and hands it to the subclass's saveAccount. The nested HiidoMetricsReporter
 * sends every loginlite metric to HiidoSDK and MetricsReporter, and sends one more copy when the
 * secondary app id is positive.
 */
package tv.athena.auth.impl

import android.net.Uri

import com.yy.hiidostatis.api.HiidoSDK
import com.yy.platform.loginlite.IAuthCore
import com.yy.platform.loginlite.ICreditLoginCallback
import com.yy.platform.loginlite.IGetSmsCallback
import com.yy.platform.loginlite.ILoginliteListener
import com.yy.platform.loginlite.ISmsLoginCallback
import com.yy.platform.loginlite.NextVerify
import com.yy.platform.loginlite.YYInfo

import app.stats.sdk.report.ReportBuilder

import app.task.JobHolder
import app.task.TaskFactory

import java.nio.charset.Charset

import base.util.stat.MetricsReporter
import lib.app.auth.core.AuthBase
import lib.app.auth.core.AuthStore

import tv.athena.auth.api.Account
import tv.athena.auth.api.Auth
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.AuthModel
import tv.athena.auth.api.AuthState
import tv.athena.auth.api.IAuthListener
import tv.athena.auth.api.IAuthWithVerifyListener
import tv.athena.klog.api.KLog
import tv.athena.util.FP
import tv.athena.util.taskexecutor.CoroutinesTask

abstract class AbsAuth : AuthBase() {
    private val TAG = "AbsAuth"
    /**
     * Receives every result. Verification steps reach it through onLoginNextVerify only when it
     * also implements IAuthWithVerifyListener.
     */
    private var listener: IAuthListener? = null

    /**
     * Starts as an empty Account. updateUser and onBusinessFail compare its userId with the uid
     * they receive, and it changes here only through setAccount.
     */
    private var account =
        Account.Builder().build()


    private var appId: String = ""
    /**
     * Filled from init's length argument and sent with every getSms request.
     */
    private var language: String = ""
    /**
     * 自动登录是否开启
     */
    private var autoLoginEnabled = false

    /**
     * 登录超时任务
     */
    private var loginTimeout: JobHolder? = null

    fun getAppId() = appId

    fun getAccount() = account

    fun getListener() = listener

    fun getAutoLoginEnabled() = autoLoginEnabled

    /**
     * Null until a login first starts a timeout. After that it holds the most recently scheduled
     * timeout task.
     */
    fun getLoginTimeout() = loginTimeout

    /**
     * 设置登录结果监听器
     */
    fun setListener(listener: IAuthListener?) {
        this.listener = listener
    }

    fun setAutoLoginEnabled(autoLoginEnabled: Boolean) {
        this.autoLoginEnabled = autoLoginEnabled
    }

    fun setAccount(account: Account) {
        this.account = account
    }

    /**
     * 初始化
     */
    fun init(appId: String, uauthCore: IAuthCore?, length: String, secondaryAppId: Int) {
        // Clears the initialized flag before the core and the global instance are replaced.
        super.setInitialized(false)
        this.appId = appId
        setUauthCore(uauthCore)
        // Registers this object as the process-wide implementation, so the last instance to call
        // init is the one Auth uses.
        Auth.mAuthImpl = this
        this.language = length
        // Any secondaryAppId of zero or below makes the reporter send only the primary copies.
        getUauthCore()?.setHiidoMetricsApi(HiidoMetricsReporter(secondaryAppId))
        // Runs after the core, appId and language are set, so anything autoLogin does works with
        // the new values.
        autoLogin()
    }

    fun applyAccount(account: Account, autoLogin: Boolean) {
        // An invalid account never calls setAutoLogin. It only reports failure 900004.
        if (account.isValid()) {
            // The SMS path passes false here and the credit path passes true.
            setAutoLogin(autoLogin)
            notifySuccess(account)
        } else {
            notifyFailed(
                AuthFailResult(
                    AuthFailResult.FailType.AUTH_ARCH,
                    900004,
                    "user is null."
                )
            )
        }
    }

    /**
     * 通过短信+验证码 登录
     * @param dynCode [requestSmsCode] 下发成功后回调的 参数
     */
    override fun loginWithSms(
        countryCode: Int,
        phoneNum: String,
        smsCode: String,
        dynCode: String
    ) {
        // The timeout is scheduled before the core call. If getUauthCore() is null, the safe call
        // skips smsLogin, and the timeout still reports 900003 after 30 seconds.
        startLoginTimeout()
        AuthStore.updateLoginStatus(AuthState.LOGINING)
        // For countryCode 1 and phoneNum "5551234", buildPhoneNumber sends "0015551234".
        getUauthCore()?.smsLogin(buildPhoneNumber(countryCode, phoneNum), smsCode, dynCode, smsLoginCallback)
        MetricsReporter.reportCount(getMetricsAppId(), "loginWithSms", "click", 1L)
    }

    fun startLoginTimeout() {
        // Cancels the earlier task so that at most one timeout from this object is pending.
        loginTimeout?.cancel()
        // runDelay takes milliseconds: 30 * 1000 = 30000 ms, after which notifyFailed runs on the
        // main context.
        loginTimeout = TaskFactory.create {
            notifyFailed(
                AuthFailResult(
                    AuthFailResult.FailType.AUTH_ARCH,
                    900003,
                    "login udb timeout"
                )
            )
        }.setTaskContext(CoroutinesTask.mainContext)
            .runDelay(30 * 1000L)
    }

    /**
     * 通过短信+验证码 登录
     */
    override fun loginWithSms(countryCode: Int, phoneNum: String, smsCode: String) {
        // An empty dynCode means no earlier verification step is answered.
        loginWithSms(countryCode, phoneNum, smsCode, "")
    }

    // 拼接为 00 + 国家码 + 手机号
    private fun buildPhoneNumber(countryCode: Int, phoneNum: String) = "00${countryCode}${phoneNum}"

    /**
     * 请求短信验证码
     * uauth 获取短信通用接口
     */
    override fun requestSmsCode(countryCode: Int, phoneNum: String, dynCode: String) {
        KLog.i(TAG, "requestSmsCode countryCode:$countryCode phoneNum: $phoneNum")
        // The SMS and voice requests differ only in this second argument: "0" here and "1" in
        // requestVoiceCode.
        getUauthCore()?.getSms(buildPhoneNumber(countryCode, phoneNum), "0", language, dynCode, smsCallback)
        MetricsReporter.reportCount(getMetricsAppId(), "requestSmsCode", "click", 1L)
    }

    /**
     * 请求短信验证码
     * uauth 获取短信通用接口
     */
    override fun requestSmsCode(countryCode: Int, phoneNum: String) {
        requestSmsCode(countryCode, phoneNum, "")
    }

    /**
     * 请求语音验证码
     * uauth 获取短信通用接口
     */
    override fun requestVoiceCode(countryCode: Int, phoneNum: String, dynCode: String) {
        KLog.i(TAG, "requestVoiceCode countryCode:$countryCode phoneNum: $phoneNum")
        // Uses the same smsCallback as SMS requests, so results arrive through
        // onRequestVerificationCodeRes in the same way.
        getUauthCore()?.getSms(buildPhoneNumber(countryCode, phoneNum), "1", language, dynCode, smsCallback)
        MetricsReporter.reportCount(getMetricsAppId(), "requestVoiceCode", "click", 1L)

    }

    /**
     * 请求语音验证码
     * uauth 获取短信通用接口
     */
    override fun requestVoiceCode(countryCode: Int, phoneNum: String) {
        requestVoiceCode(countryCode, phoneNum, "")
    }

    override fun updateUser(uid: Long, nickName: String, headerUrl: String, isRegister: Boolean) {
        KLog.i(
            TAG,
            "updateUser uid: $uid, nickName: $nickName, headerUrl: $headerUrl, isNewUser: $isRegister"
        )
        // The first branch completes a pending auto-login account. Every other case edits the
        // profile of the user who is already logged in.
        if (!AuthModel.isLogin && autoLoginEnabled) {
            //修改默认账户信息
            MetricsReporter.reportCount(getMetricsAppId(), "onBusinessSuccess", "click", 1L)
            // A uid of 0 always fails with 900005, even though the default account's userId may
            // also be 0. An empty nickName fails the same way.
            if (uid != 0L && uid == account.userId && !FP.isEmpty(nickName)) {

                val builder = Account.Builder(account)
                builder.userId = uid
                builder.autoLogin = true
                builder.name = nickName
                // When headerUrl is empty, headUrl is not set here, so the builder's existing
                // value stays.
                if (headerUrl.isNotEmpty()) {
                    builder.headUrl = Uri.parse(headerUrl)
                }
                builder.isNewUser = isRegister
                // The subclass decides how the finished account is stored and announced.
                saveAccount(builder.build())
            } else {
                notifyFailed(
                    AuthFailResult(
                        AuthFailResult.FailType.AUTH_ARCH,
                        900005,
                        "user is error.uid:$uid, nickName:$nickName"
                    )
                )
            }
        } else {
            //修改已登录账户信息
            if (AuthModel.isLogin && uid == AuthModel.uid && !FP.isEmpty(nickName)) {
                // A mismatched uid or an empty nickName in this branch is ignored without any
                // callback.
                MetricsReporter.reportCount(getMetricsAppId(), "updateUser", "click", 1L)

                AuthStore.updateUser(uid, nickName, headerUrl)
            }
        }
    }

    /**
     * Called only from updateUser, with autoLogin true and the confirmed name.
     */
    abstract fun saveAccount(account: Account)

    /**
     * 统一处理业务回调的方法
     */
    override fun onBusinessFail(uid: Long, code: Int, description: String) {
        MetricsReporter.reportCount(getMetricsAppId(), "onBusinessFail", "click", 1L)
        // The business code and description reach the listener only for the current account's uid.
        // Any other uid, including 0, gives 900005.
        if (uid != 0L && uid == account.userId) {
            notifyFailed(
                AuthFailResult(
                    AuthFailResult.FailType.BUSINESS,
                    code,
                    description
                )
            )
        } else {
            notifyFailed(
                AuthFailResult(
                    AuthFailResult.FailType.AUTH_ARCH,
                    900005,
                    "user is error."
                )
            )
        }
    }

    /**
     * 退出登录
     */
    override fun logout() {
        // Adds nothing to AuthBase's logout.
        super.logout()
    }

    /**
     * 获取一次性口令（OTP）
     * @param appId
     * @return OTP or empty
     */
    override fun getOTP(appId: String): String {
        // The OTP bytes are decoded as UTF-8. A null core or a null result gives "".
        return getUauthCore()?.getOtp(appId)?.let{String(it, Charset.forName("utf-8"))}?: ""
    }

    /**
     * 短信登录回调
     */
    private val smsLoginCallback =
        object : ISmsLoginCallback {
            override fun onSuccess(yuid: Int, openId: YYInfo?) {
                // A null openId gives uid 0 and isNewUser false. Whether that passes is left to
                // isValid in applyAccount.
                val account = Account.Builder()
                    .setUserId(openId?.mUid ?: 0L)
                    .setNewUser(openId?.mIsNewUser ?: false)
                    .build()
                handleAccount(account, false)
            }

            override fun onNext(yuid: Int, type: Int, data: String?, nextVerify: NextVerify?) {
                // Goes straight to the listener rather than through notifyFailed. The fallback
                // message is the core's data text, or "" when that is null.
                if (this@AbsAuth.listener is IAuthWithVerifyListener) {
                    val iAuthWithVerifyListener = listener as IAuthWithVerifyListener
                    iAuthWithVerifyListener.onLoginNextVerify(
                        tv.athena.auth.api.NextVerify(
                            type,
                            nextVerify?.mDynVer ?: "",
                            data ?: ""
                        )
                    )
                } else {
                    listener?.onLoginFailed(
                        AuthFailResult(
                            AuthFailResult.FailType.AUTH_ARCH,
                            900007,
                            data ?: ""
                        )
                    )
                }
            }

            override fun onFail(
                yuid: Int,
                type: Int,
                code: Int,
                message: String
            ) {
                // convertType maps the core's failure type to a FailType. The code and message are
                // passed on unchanged.
                notifyFailed(
                    AuthFailResult(
                        AuthFailResult.convertType(type),
                        code,
                        message
                    )
                )
            }

        }

    /**
     * 票据登录回调
     */
    private val creditLoginCallback =
        object : ICreditLoginCallback {
            override fun onSuccess(yuid: Int, openId: YYInfo?) {
                val lastAccount = AuthModel.lastLoginAccount
                // A null openId yields a null uid, which never equals userId, so this branch runs
                // and builds uid 0.
                if (openId?.mUid != lastAccount.userId) {
                    //有历史记录 但是与其登陆的账号和autoLogin拿到的不一样
                    val account = Account.Builder()
                        .setUserId(openId?.mUid ?: 0L)
                        .setNewUser(openId?.mIsNewUser ?: true)
                        .build()
                    handleAccount(account, true)
                } else {
                    // When the uids match, the stored last account is reused with all its fields.
                    handleAccount(lastAccount, true)
                }

            }

            //creditLogin 失败 复用短信登录的失败处理
            override fun onFail(yuid: Int, type: Int, code: Int, message: String) {
                // Failures are reported in exactly the same way as SMS login failures.
                smsLoginCallback.onFail(yuid, type, code, message)
            }

            override fun onNext(yuid: Int, verify: NextVerify?) {
                // Only logs. Nothing is forwarded to the listener here.
                KLog.i(TAG, "SmsLoginCallback onNext nextVerify.")
            }

        }

    /**
     * 短信下发回调
     */
    private val smsCallback =
        object : IGetSmsCallback {
            override fun onSuccess(yuid: Int) {
                // A successful send is reported as FailType.SUCCESS with code 0 through the same
                // method that reports send failures.
                listener?.onRequestVerificationCodeRes(
                    AuthFailResult(
                        AuthFailResult.FailType.SUCCESS,
                        0,
                        ""
                    )
                )
            }

            override fun onNext(yuid: Int, type: Int, data: String?, nextVerify: NextVerify?) {
                if (this@AbsAuth.listener is IAuthWithVerifyListener) {
                    val iAuthWithVerifyListener = listener as IAuthWithVerifyListener
                    iAuthWithVerifyListener.onLoginNextVerify(
                        tv.athena.auth.api.NextVerify(
                            type,
                            nextVerify?.mDynVer ?: "",
                            data ?: ""
                        )
                    )
                } else {
                    // Same routing as the login onNext, but the fallback message is the fixed
                    // "need verify" instead of the core's data.
                    listener?.onLoginFailed(
                        AuthFailResult(
                            AuthFailResult.FailType.AUTH_ARCH,
                            900007,
                            "need verify"
                        )
                    )
                }
            }

            override fun onFail(
                yuid: Int,
                type: Int,
                code: Int,
                message: String
            ) {
                // Send failures use onRequestVerificationCodeRes, not onLoginFailed, so a failed
                // code request does not look like a failed login.
                listener?.onRequestVerificationCodeRes(
                    AuthFailResult(
                        AuthFailResult.convertType(type),
                        code,
                        message
                    )
                )
            }

        }

    /**
     * 启动票据登陆
     */
    fun startCreditLogin(uid: Long) {
        // As with SMS login, the timeout is armed even if no core is installed and creditLogin is
        // skipped.
        startLoginTimeout()
        KLog.i(TAG, "onAutoLogin uid: $uid")
        getUauthCore()?.creditLogin(uid, creditLoginCallback)
    }

    /**
     * 处理登陆结果的方法
     */
    private fun handleAccount(account: Account, isAutoLogin: Boolean) {
        // The single point where both login callbacks turn an account into a result.
        applyAccount(account, isAutoLogin)
    }


    /**
     * loginlite 的统计上报，secondaryAppId > 0 时额外上报一份
     */
    class HiidoMetricsReporter(private val secondaryAppId: Int) : ILoginliteListener.ILoginliteHiidoMetricsStatisApi {
        override fun reportCount(appid: Int, uri: String, countName: String, count: Long) {
            // The primary appid's count goes to HiidoSDK and to MetricsReporter. secondaryAppId
            // receives a third copy when positive.
            HiidoSDK.x().a(appid, uri, countName, count)
            MetricsReporter.reportCount(appid, uri, countName, count)
            if (secondaryAppId > 0) {
                MetricsReporter.reportCount(secondaryAppId, uri, countName, count)
            }
        }

        override fun reportStatisticContentTemporary(
            event: String?,
            intValues: MutableMap<String, Int>?,
            longValues: MutableMap<String, Long>?,
            strValues: MutableMap<String, String>?
        ) {
            // The Int values are copied into a non-null map for MetricsReporter, while the builder
            // collects all three value maps for HiidoSDK.
            val iInt2Map = mutableMapOf<String, Int>()
            val iBuilder = ReportBuilder()
            intValues?.forEach { (key, value) ->
                iInt2Map[key] = value
                iBuilder.put(key, value)
            }
            longValues?.forEach { (key, value) ->
                iBuilder.put(key, value)
            }
            strValues?.forEach { (key, value) ->
                iBuilder.put(key, value)
            }
            // HiidoSDK receives the event as given, which may be null, while the MetricsReporter
            // calls below replace null with "".
            HiidoSDK.x().b(event, iBuilder)
            MetricsReporter.reportStatisticContent(
                event ?: "",
                iInt2Map,
                longValues ?: mapOf(),
                strValues ?: mapOf()
            )
            // The secondary copy repeats the same event and maps under secondaryAppId. The primary
            // call passes no app id.
            if (secondaryAppId > 0) {
                MetricsReporter.reportStatisticContent(
                    secondaryAppId,
                    event ?: "",
                    iInt2Map,
                    longValues ?: mapOf(),
                    strValues ?: mapOf()
                )
            }
        }

        override fun reportCount(
            appid: Int,
            uri: String,
            countName: String,
            count: Long,
            type: Int,
        ) {
            // The same three-way fan-out as the four-argument reportCount, with type forwarded to
            // each call.
            HiidoSDK.x().a(appid, uri, countName, count, type)
            MetricsReporter.reportCount(appid, uri, countName, count, type)
            if (secondaryAppId > 0) {
                MetricsReporter.reportCount(secondaryAppId, uri, countName, count, type)
            }
        }

        override fun reportReturnCode(appid: Int, uri: String, count: Long, code: String) {
            HiidoSDK.x().a(appid, uri, count, code)
            MetricsReporter.reportReturnCode(appid, uri, count, code)
            // Return codes are copied to the secondary app id under the same positive-id rule.
            if (secondaryAppId > 0) {
                MetricsReporter.reportReturnCode(secondaryAppId, uri, count, code)
            }
        }

    }

}
