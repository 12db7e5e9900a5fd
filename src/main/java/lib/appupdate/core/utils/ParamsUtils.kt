package lib.appupdate.core.utils

import app.update.core.UpdateConfig

/** The update server's check address for the app (UpdateConfig's server URL + /update/check). */
object ParamsUtils {
    fun getPlatformParams(appId: String): String =
        UpdateConfig.instance.serverUrl.trimEnd('/') + "/update/check?appId=" + java.net.URLEncoder.encode(appId, "UTF-8")
}
