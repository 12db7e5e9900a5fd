package com.yy.evnelor.component.uri

import android.net.Uri
import com.yy.evnelor.manager.EvneLorManager
import shared.core.kit.logging.logger.Logger2

/** Opens the page that a deep link names by its path: start/msgcenter is the message center. */
object UriHandler {

    @JvmStatic
    val instance get() = this

    fun handleUri(uri: Uri?) {
        val path = uri?.pathSegments ?: return
        if (path.size > 1 && path[0] == "start" && path[1] == "msgcenter") {
            EvneLorManager.navService().startMessageCenter()
        } else {
            Logger2.log("UriHandler") { "no page for $uri" }
        }
    }
}
