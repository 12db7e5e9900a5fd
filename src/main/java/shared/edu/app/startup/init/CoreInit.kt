package shared.edu.app.startup.init

import android.app.Application
import tv.athena.core.sly.SlyBridge

/** Starts the core of the app's messaging: SlyBridge and its IO thread. */
object CoreInit {

    fun init(app: Application) {
        SlyBridge.instance
    }
}
