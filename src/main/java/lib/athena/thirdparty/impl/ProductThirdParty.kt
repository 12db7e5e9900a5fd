/*
 * Base for a single product's sign-in. Subclasses call signedIn, cancelled or failed from their
 * SDK callbacks, and these reach whichever listener setEventListener last stored, or nobody once
 * removeEventListener has cleared it. The SDK-API and unbind entry points reuse the subclass's
 * thirdParty and logout, so a subclass supplies only those two and its SDK wiring.
 */
package lib.athena.thirdparty.impl

import android.content.Intent
import android.net.Uri
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdParty
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.IThridPartyTakeANumberListener
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo

/**
 * One product's sign-in: its SDK's answer (a token for an account, a cancel or an error) goes to
 * the listener as ThirdPartyUserInfo, onCancel or onTPLFailed. These products sign in through
 * their SDK's own call, so no activity result is consumed and no number is taken.
 */
abstract class ProductThirdParty : IThirdParty {
    /**
     * Null until setEventListener runs; a result arriving while it is null is dropped.
     */
    private var listener: IThirdPartyListener? = null

    protected fun signedIn(product: ThirdPartyProduct, token: String, openId: String, name: String, photo: String) {
        // The token, openId and name pass through unchanged; the two remaining fields are always 0
        // and an empty string.
        listener?.onTPLSuccess(product, ThirdPartyUserInfo(token, openId, name, 0, Uri.parse(photo), ""))
    }

    protected fun cancelled(product: ThirdPartyProduct) {
        listener?.onCancel(product)
    }

    protected fun failed(product: ThirdPartyProduct, code: Int, error: Throwable) {
        // The error's message, or empty text when it has none, becomes the result's message. The
        // type is always THIRDPARTY_SDK, which sets these failures apart from the THIRDPARTY_ARCH
        // ones raised here and by the service.
        listener?.onTPLFailed(product,
            ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_SDK, code, error.message ?: ""), error)
    }

    /**
     * The setting is ignored, so this behaves exactly like thirdParty.
     */
    override fun <T> thirdPartyBySdkApi(activity: AeFragmentActivity, thirdPartyProduct: ThirdPartyProduct, setting: T) =
        thirdParty(activity, thirdPartyProduct)

    override fun unBindThirdToken(activity: AeFragmentActivity, appId: String, deviceId: String, otpTicket: String,
                                  region: String, channelName: String, thirdPartyProduct: ThirdPartyProduct) =
        logout(thirdPartyProduct)

    override fun setEventListener(listener: IThirdPartyListener) {
        this.listener = listener
    }

    override fun removeEventListener() {
        listener = null
    }

    override fun takeANumber(activity: AeFragmentActivity, thirdPartyProduct: ThirdPartyProduct, listener: IThridPartyTakeANumberListener) {
        val error = UnsupportedOperationException("${thirdPartyProduct.key} takes no number")
        // Fails at once with ARCH_API_ERROR on the listener passed in, not on the stored sign-in
        // listener.
        listener.onTANFailed(thirdPartyProduct, ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_ARCH,
            ThirdPartyFailResult.Code.ARCH_API_ERROR, error.message ?: ""), error)
    }

    /**
     * Returning false lets ThirdPartyServiceImpl.onActivityResult go on asking its other products.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean = false
}
