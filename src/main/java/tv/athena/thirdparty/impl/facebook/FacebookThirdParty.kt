/*
 * Runs the Facebook login for a product and reports the outcome through the base class. The
 * outcome is signedIn with the token, user id and name, cancelled, or failed with the Facebook
 * error code. logout just logs out of the login manager.
 */
package tv.athena.thirdparty.impl.facebook

import com.facebook.login.LoginManager
import lib.athena.thirdparty.impl.ProductThirdParty
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct

/** Sign-in with Facebook: its login manager's access token and user id. */
class FacebookThirdParty : ProductThirdParty() {
    override fun thirdParty(activity: AeFragmentActivity, thirdPartyProduct: ThirdPartyProduct) {
        // Only the public_profile permission is asked for.
        LoginManager.getInstance().logIn(activity, listOf("public_profile"), object : LoginManager.Callback {
            override fun onSuccess(result: LoginManager.LoginResult) =
                signedIn(thirdPartyProduct, result.token, result.userId, result.name, "")

            override fun onCancel() = cancelled(thirdPartyProduct)

            override fun onError(error: Exception) = failed(thirdPartyProduct, ThirdPartyFailResult.Code.SDK_FACEBOOK_ERROR, error)
        })
    }

    override fun logout(thirdPartyProduct: ThirdPartyProduct) = LoginManager.getInstance().logOut()
}
