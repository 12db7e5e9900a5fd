package shared.core.kit.util

import android.app.Application
import com.yy.evnelor.config.AppPath
import shared.core.kit.logging.logger.Logger2

/** Prepares the app's folders on this device: the log root. */
object SystemInit {

    fun init(app: Application) {
        Logger2.log("SystemInit") { "log root ${AppPath.logRootDir}" }
    }
}
