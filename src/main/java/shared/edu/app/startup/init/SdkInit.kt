package shared.edu.app.startup.init

import android.app.Application
import sdk.base.core.service.finder.ServiceFinder
import tv.athena.auth.api.IAuthService

/** Sets up the SDKs that take the app's key: the sign-in SDK. */
object SdkInit {

    fun init(app: Application, sdkKey: String) {
        ServiceFinder.getService(IAuthService::class.java)?.config()?.setAppId(sdkKey)?.apply()
    }
}
