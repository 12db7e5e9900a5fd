package shared.core.kit.util

import android.app.Application
import shared.core.kit.AppEnv

/** The first start-up step: the app's environment, which every later step reads. */
class Bootstrap private constructor() {

    fun init(app: Application) {
        AppEnv.init(app)
    }

    companion object {
        private val instance = Bootstrap()

        @JvmStatic
        fun getInstance() = instance
    }
}
