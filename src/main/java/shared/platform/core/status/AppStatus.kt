package shared.platform.core.status

import shared.core.kit.AppEnv

/** The app's state as last read: whether it runs against the test servers. */
object AppStatus {

    @JvmStatic
    val instance get() = this

    private var testEnv = false

    fun refresh() {
        testEnv = AppEnv.isQA()
    }

    fun isTestEnv() = testEnv
}
