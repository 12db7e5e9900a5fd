package shared.edu.app.startup.init

import android.app.Application
import com.yy.evnelor.service.IHiidoService
import com.yy.evnelor.service.IHttpService
import com.yy.evnelor.service.IInfoService
import com.yy.evnelor.service.ILoginService
import com.yy.evnelor.service.INavService
import com.yy.evnelor.service.IUserService
import com.yy.evnelor.service.IWebService
import sdk.base.core.service.finder.ServiceFinder
import tv.athena.auth.api.IAuthService

/** Looks up the app's @Route services at start, so that each is created and initialised before it is used. */
object ApiInit {

    fun init(app: Application) {
        listOf(
            IAuthService::class.java, IInfoService::class.java, IHttpService::class.java, IHiidoService::class.java, ILoginService::class.java,
            IUserService::class.java, INavService::class.java, IWebService::class.java
        ).forEach { ServiceFinder.getService(it) }
    }
}
