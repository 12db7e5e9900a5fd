/*
 * Runs Google sign-in for a product and reports the outcome through the base class. The outcome is
 * signedIn with the account's id token, id, display name and photo URL, cancelled, or failed with
 * the generic SDK error code. logout signs out of Google.
 */
package tv.athena.thirdparty.impl.google

import com.google.android.gms.auth.api.signin.GoogleSignIn
import lib.athena.thirdparty.impl.ProductThirdParty
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct

/** Sign-in with Google: the signed-in account's id token and id. */
class GoogleThirdParty : ProductThirdParty() {
    override fun thirdParty(activity: AeFragmentActivity, thirdPartyProduct: ThirdPartyProduct) {
        GoogleSignIn.getClient(activity).signIn(object : GoogleSignIn.Callback {
            override fun onSignedIn(account: GoogleSignIn.Account) =
                signedIn(thirdPartyProduct, account.idToken, account.id, account.displayName, account.photoUrl)

            override fun onCancel() = cancelled(thirdPartyProduct)

            // Errors here use the generic SDK_ERROR code, not a Google-specific one.
            override fun onError(error: Exception) = failed(thirdPartyProduct, ThirdPartyFailResult.Code.SDK_ERROR, error)
        })
    }

    override fun logout(thirdPartyProduct: ThirdPartyProduct) = GoogleSignIn.signOut()
}
