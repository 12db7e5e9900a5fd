package tv.athena.thirdparty.api

/**
 * takeANumber result listener
 *
 */
interface IThridPartyTakeANumberListener {
    /**
     * 获取成功
     */
    fun onTANSuccess(product: ThirdPartyProduct, loginResult: ThirdPartyUserInfo)

    /**
     * 获取失败
     */
    fun onTANFailed(product: ThirdPartyProduct, fail: ThirdPartyFailResult, t: Throwable)
}
