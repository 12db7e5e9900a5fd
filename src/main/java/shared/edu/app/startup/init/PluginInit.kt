package shared.edu.app.startup.init

import android.app.Application
import sdk.base.core.service.finder.ServiceFinder
import tv.athena.core.interceptor.IApplicationLike

/** Runs the onCreate of the plug-in that extends the application, when the service lookup has one. */
object PluginInit {

    fun init(app: Application) {
        ServiceFinder.getService(IApplicationLike::class.java)?.onCreate()
    }
}
