package service.impl.log

import com.yy.platform.baseservice.profile.LogProfile
import tv.athena.klog.api.KLog

/**
 * Sends the service SDK's log into the app's log.
 */
class ServiceLogProfile : LogProfile() {
    override fun isLogCat(): Boolean = false

    override fun logPath(): String? = null

    override fun getLog(): ILog = ILog { KLog.i("YYSDK_S", it) }
}
