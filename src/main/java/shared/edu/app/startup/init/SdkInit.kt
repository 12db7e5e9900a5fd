package shared.edu.app.startup.init

import android.app.Application
import sdk.base.core.service.finder.ServiceFinder
import tv.athena.auth.api.IAuthService
import tv.athena.thirdparty.api.IThirdPartyService
import tv.athena.thirdparty.api.ThirdPartyProduct

/** Sets up the SDKs that take the app's key: the sign-in SDK, and the third-party sign-ins that the login page offers. */
object SdkInit {

    fun init(app: Application, sdkKey: String) {
        ServiceFinder.getService(IAuthService::class.java)?.config()?.setAppId(sdkKey)?.apply()
        ServiceFinder.getService(IThirdPartyService::class.java)?.config()
            ?.initProducts(mutableListOf(ThirdPartyProduct.FACEBOOK, ThirdPartyProduct.GOOGLE))?.apply()
    }
}
