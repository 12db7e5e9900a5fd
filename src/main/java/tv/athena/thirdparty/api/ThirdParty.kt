/*
 * Static facade that forwards each call to the IThirdParty held in mThirdPartyImpl. While that
 * field is null, every call silently does nothing. An implementation must therefore be assigned
 * before any call takes effect.
 */
package tv.athena.thirdparty.api

import kotlin.jvm.JvmStatic

import tv.athena.platform.components.AeFragmentActivity

object ThirdParty {

    /**
     * This field is public and mutable, so whoever assigns it decides which implementation every
     * facade call reaches.
     */
    var mThirdPartyImpl: IThirdParty? = null

    @JvmStatic
    fun thirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct) {
        mThirdPartyImpl?.thirdParty(activity, product)
    }

    @JvmStatic
    fun logout(product: ThirdPartyProduct) {
        mThirdPartyImpl?.logout(product)
    }

    @JvmStatic
    fun <T> thirdPartyBySdkApi(activity: AeFragmentActivity, product: ThirdPartyProduct, setting: T) {
        mThirdPartyImpl?.thirdPartyBySdkApi(activity, product, setting)
    }

    /**
     * deviceId defaults to an empty string and need not be passed.
     */
    @JvmStatic
    fun unBind(
            activity: AeFragmentActivity,
            appId: String,
            deviceId: String = "",
            otpTicket: String,
            region: String,
            product: ThirdPartyProduct
    ) {
        // channelName is fixed to "android" here.
        mThirdPartyImpl?.unBindThirdToken(activity, appId, deviceId, otpTicket, region, "android", product)
    }

    @JvmStatic
    fun setEventListener(listener: IThirdPartyListener) {
        mThirdPartyImpl?.setEventListener(listener)
    }

    @JvmStatic
    fun removeEventListener() {
        mThirdPartyImpl?.removeEventListener()
    }

    @JvmStatic
    fun takeANumber(activity: AeFragmentActivity, product: ThirdPartyProduct, listener: IThridPartyTakeANumberListener) {
        mThirdPartyImpl?.takeANumber(activity, product, listener)
    }
}
