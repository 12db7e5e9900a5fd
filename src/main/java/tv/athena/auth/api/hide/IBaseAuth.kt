package tv.athena.auth.api.hide

import tv.athena.auth.api.IBindCallback
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyProduct

/**
 * Base of IAuth. Neither method returns a value, so bindPhone reports success or failure only
 * through bindCallback.
 */
interface IBaseAuth {

    /**
     * 第三方登录
     * @param activity Activity对象
     * @param loginThirdType 第三方类型，如，微信
     */
    fun loginThirdParty(activity: AeFragmentActivity, loginThirdType: ThirdPartyProduct)

    /**
     * 绑定手机号码
     * @param sCode      业务appId
     * @param phone        手机号码
     * @param code         验证码
     * @param bindCallback  绑定回调
     */
    fun bindPhone(sCode: Int, phone: String, code: String, bindCallback: IBindCallback)

}
