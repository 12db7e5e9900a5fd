/*
 * Routes each sign-in call to a per-product IThirdParty built from a factory table. Setup takes
 * two steps: initProducts records the wanted products, then apply builds an instance for each one
 * the table knows, drops the rest and hands each the current listener. The listener is also kept
 * here, so products built by a later apply still receive it. setEventListener and
 * removeEventListener pass the change on to every built product.
 */
package lib.athena.thirdparty.impl

import android.content.Intent
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdParty
import tv.athena.thirdparty.api.IThirdPartyConfig
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.IThirdPartyService
import tv.athena.thirdparty.api.IThridPartyTakeANumberListener
import tv.athena.thirdparty.api.ThirdParty
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.impl.facebook.FacebookThirdParty
import tv.athena.thirdparty.impl.google.GoogleThirdParty

/**
 * The third-party sign-in service (IThirdPartyService, found through its AxisBinder). It is
 * ThirdParty's implementation from its creation on and hands each call to the sign-in of the
 * product it names, among those that config().initProducts(...).apply() set up; a product
 * without one fails with ARCH_UNINSTALL.
 */
class ThirdPartyServiceImpl : IThirdPartyService, IThirdPartyConfig, IThirdParty {
    /**
     * This holds factories, not instances. Each apply calls them again, so a second apply replaces
     * the earlier product objects with fresh ones.
     */
    private val available = mapOf<ThirdPartyProduct, () -> IThirdParty>(
        ThirdPartyProduct.FACEBOOK to ::FacebookThirdParty,
        ThirdPartyProduct.GOOGLE to ::GoogleThirdParty
    )
    /**
     * A copy of the list that initProducts received, so later changes to the caller's list have no
     * effect.
     */
    private var chosen = listOf<ThirdPartyProduct>()
    /**
     * Empty until apply runs, so every lookup misses before then.
     */
    private var products = mapOf<ThirdPartyProduct, IThirdParty>()
    private var listener: IThirdPartyListener? = null
    private var sCode = 0

    init {
        ThirdParty.mThirdPartyImpl = this
    }

    override fun config(): IThirdPartyConfig = this

    override fun setSCode(sCode: Int): IThirdPartyConfig = apply { this.sCode = sCode }

    override fun initProducts(thirdPartyProduct: MutableList<ThirdPartyProduct>): IThirdPartyConfig =
        apply { chosen = thirdPartyProduct.toList() }

    /** Sets up the chosen products that have a sign-in here; false when none has. */
    override fun apply(): Boolean {
        // For example, chosen [GOOGLE, FACEBOOK] yields two entries, and a product missing from
        // the table is skipped. A product listed twice ends up as one key, and the later instance
        // wins.
        products = chosen.mapNotNull { p -> available[p]?.let { p to it() } }.toMap()
        // Without this step, products built after setEventListener would report to nobody.
        listener?.let { l -> products.values.forEach { it.setEventListener(l) } }
        return products.isNotEmpty()
    }

    /**
     * A miss reports ARCH_UNINSTALL to the stored listener and yields null, so the caller skips
     * its call. With no listener set, the miss passes silently.
     */
    private fun product(product: ThirdPartyProduct): IThirdParty? = products[product] ?: null.also {
        listener?.onTPLFailed(product, ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_ARCH,
            ThirdPartyFailResult.Code.ARCH_UNINSTALL, "no sign-in for ${product.key}"),
            IllegalStateException("no sign-in for ${product.key}"))
    }

    override fun thirdParty(activity: AeFragmentActivity, thirdPartyProduct: ThirdPartyProduct) {
        product(thirdPartyProduct)?.thirdParty(activity, thirdPartyProduct)
    }

    override fun logout(thirdPartyProduct: ThirdPartyProduct) {
        // Logout and unbind look up the map directly, so an unknown product is ignored without any
        // failure report.
        products[thirdPartyProduct]?.logout(thirdPartyProduct)
    }

    override fun <T> thirdPartyBySdkApi(activity: AeFragmentActivity, thirdPartyProduct: ThirdPartyProduct, setting: T) {
        product(thirdPartyProduct)?.thirdPartyBySdkApi(activity, thirdPartyProduct, setting)
    }

    override fun unBindThirdToken(activity: AeFragmentActivity, appId: String, deviceId: String, otpTicket: String,
                                  region: String, channelName: String, thirdPartyProduct: ThirdPartyProduct) {
        products[thirdPartyProduct]?.unBindThirdToken(activity, appId, deviceId, otpTicket, region, channelName, thirdPartyProduct)
    }

    override fun setEventListener(listener: IThirdPartyListener) {
        this.listener = listener
        // Products built by a later apply get this listener in apply instead.
        products.values.forEach { it.setEventListener(listener) }
    }

    override fun removeEventListener() {
        listener = null
        products.values.forEach { it.removeEventListener() }
    }

    override fun takeANumber(activity: AeFragmentActivity, thirdPartyProduct: ThirdPartyProduct, listener: IThridPartyTakeANumberListener) {
        // The take-a-number listener is passed on to the product, but a missing product is
        // reported on the sign-in listener instead.
        product(thirdPartyProduct)?.takeANumber(activity, thirdPartyProduct, listener)
    }

    /**
     * Stops at the first product that consumes the result. Products are asked in the order they
     * were chosen, since toMap keeps insertion order.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean =
        products.values.any { it.onActivityResult(requestCode, resultCode, data) }
}
