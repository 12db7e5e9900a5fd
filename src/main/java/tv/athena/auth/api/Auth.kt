/*
 * Gives static entry points for login, verification codes, phone binding, user updates and event
 * listeners. Each call is forwarded unchanged to the IAuth held in mAuthImpl. Until something
 * assigns mAuthImpl, every call silently does nothing and getOTP returns an empty string. So the
 * implementation must be set before these methods are used. @JvmStatic lets Java code call them as
 * plain static methods on Auth.
 */
package tv.athena.auth.api

import tv.athena.auth.api.hide.IAuth
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyProduct

object Auth {
    /**
     * This is public and reassignable, so whoever sets it chooses the implementation for every
     * later call. Setting it to null turns all calls back into no-ops.
     */
    var mAuthImpl: IAuth? = null

    @JvmStatic
    fun autoLogin() {
        mAuthImpl?.autoLogin()
    }

    @JvmStatic
    fun logout() {
        mAuthImpl?.logout()
    }

    @JvmStatic
    fun requestVoiceCode(appId: Int, phoneNum: String) {
        mAuthImpl?.requestVoiceCode(appId, phoneNum)
    }

    /**
     * This overload differs from the two-argument form only by passing dynCode through to the
     * implementation.
     */
    @JvmStatic
    fun requestVoiceCode(appId: Int, phoneNum: String, dynCode: String) {
        mAuthImpl?.requestVoiceCode(appId, phoneNum, dynCode)
    }

    @JvmStatic
    fun requestSmsCode(appId: Int, phoneNum: String, dynCode: String) {
        mAuthImpl?.requestSmsCode(appId, phoneNum, dynCode)
    }

    @JvmStatic
    fun requestSmsCode(appId: Int, phoneNum: String) {
        mAuthImpl?.requestSmsCode(appId, phoneNum)
    }

    @JvmStatic
    fun loginWithSms(appId: Int, phoneNum: String, smsCode: String) {
        mAuthImpl?.loginWithSms(appId, phoneNum, smsCode)
    }

    @JvmStatic
    fun loginWithSms(appId: Int, phoneNum: String, smsCode: String, dynCode: String) {
        mAuthImpl?.loginWithSms(appId, phoneNum, smsCode, dynCode)
    }

    @JvmStatic
    fun loginThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct) {
        mAuthImpl?.loginThirdParty(activity, product)
    }

    @JvmStatic
    fun updateUser(userId: Long, nickName: String, headerUrl: String, thirdInfo: Boolean) {
        mAuthImpl?.updateUser(userId, nickName, headerUrl, thirdInfo)
    }

    @JvmStatic
    fun bindPhone(appId: Int, phoneNum: String, smsCode: String, bindCallback: IBindCallback) {
        mAuthImpl?.bindPhone(appId, phoneNum, smsCode, bindCallback)
    }

    @JvmStatic
    fun getOTP(targetAppId: String): String {
        // With no implementation set, this falls back to "". Callers cannot tell that case apart
        // from an implementation that returns an empty string.
        return mAuthImpl?.getOTP(targetAppId) ?: ""
    }

    @JvmStatic
    fun setEventListener(listener: IAuthListener, enableSticky: Boolean) {
        mAuthImpl?.setEventListener(listener, enableSticky)
    }

    @JvmStatic
    fun removeEventListener(listener: IAuthListener) {
        mAuthImpl?.removeEventListener(listener)
    }

    @JvmStatic
    fun onBusinessFail(userId: Long, code: Int, description: String) {
        mAuthImpl?.onBusinessFail(userId, code, description)
    }
}
