/*
 * Declares the third-party login contract: start a login for a ThirdPartyProduct on an activity,
 * log out, or unbind a third-party token. Outcomes go to the single listener set with
 * setEventListener. takeANumber reports to its own listener instead. onActivityResult must be
 * called from the host activity so that results can come back.
 */
package tv.athena.thirdparty.api

import android.content.Intent

import tv.athena.platform.components.AeFragmentActivity

/**
 * 第三方平台登陆接口
 */
interface IThirdParty {

    fun thirdParty(activity: AeFragmentActivity, thirdPartyProduct: ThirdPartyProduct)

    fun logout(thirdPartyProduct: ThirdPartyProduct)

    /**
     * setting is passed through untyped, so its meaning depends on the implementation.
     */
    fun <T> thirdPartyBySdkApi(activity: AeFragmentActivity, thirdPartyProduct: ThirdPartyProduct, setting: T)

    /**
     * The ThirdParty facade always passes "android" as channelName.
     */
    fun unBindThirdToken(
        activity: AeFragmentActivity,
        appId: String,
        deviceId: String,
        otpTicket: String,
        region: String,
        channelName: String,
        thirdPartyProduct: ThirdPartyProduct
    )

    fun setEventListener(listener: IThirdPartyListener)

    fun removeEventListener()

    /**
     * arch内部实现关系，不支持外部使用
     *
     */
    fun takeANumber(activity: AeFragmentActivity, thirdPartyProduct: ThirdPartyProduct, listener: IThridPartyTakeANumberListener)

    /**
     *
     * 需要在 [Activity#onActivityResult]中调用，internal function
     *
     * @return true: 事件被消费
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean
}
