package tv.athena.live.api.activitybar.bean

import tv.athena.live.api.activitybar.service.IActivityBarErrorCallback
import tv.athena.live.api.activitybar.service.IActivityBarUI
import tv.athena.live.api.activitybar.service.IJsApiModule

/** How the room's activity bar shows its page: its UI, its error callback, its JS modules and bridge name. */
class ActivityBarConfig(
    private val activityBarUI: IActivityBarUI? = null,
    private val errorCallback: IActivityBarErrorCallback? = null,
    private val jsApiModules: List<IJsApiModule>? = null,
    private val jsRegisterName: String? = null
) {
    fun getIActivityBarUI(): IActivityBarUI? = activityBarUI
    fun getErrorCallback(): IActivityBarErrorCallback? = errorCallback
    fun getIJsApiModules(): List<IJsApiModule>? = jsApiModules
    fun getJsRegisterName(): String? = jsRegisterName
}
