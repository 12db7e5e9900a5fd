package tv.athena.thirdparty.api

/**
 * 第三方登陆事件监听
 */
interface IThirdPartyListener {
    /**
     * 监听登陆成功
     */
    fun onTPLSuccess(product: ThirdPartyProduct, loginResult: ThirdPartyUserInfo)

    /**
     * 监听登陆失败
     */
    fun onTPLFailed(product: ThirdPartyProduct, failType: ThirdPartyFailResult, t: Throwable)

    /**
     * 监听登陆取消
     */
    fun onCancel(product: ThirdPartyProduct)
}
