/*
 * Chained config builder: each setter returns the config itself, and apply reports success as a
 * Boolean.
 */
package tv.athena.thirdparty.api

interface IThirdPartyConfig {
    fun setSCode(sCode: Int): IThirdPartyConfig

    fun initProducts(thirdPartyProduct: MutableList<ThirdPartyProduct>): IThirdPartyConfig

    fun apply(): Boolean
}
