package lib.base.util

import android.content.Context
import shared.core.kit.AppEnv

/**
 * The application's context and the facts about this build that the log and feedback uploads
 * carry (app id, version, upload address), set once at start by LogInit.
 */
object AppContext {

    /** The build facts of the uploads. */
    class BuildInfo internal constructor() {
        var appId: String = ""
            private set
        var appVersionName: String = ""
            private set
        var appVersionCode: Int = 0
            private set
        var uploadUrl: String = ""
            private set

        fun setAppId(value: String) { appId = value }
        fun setAppVersionName(value: String) { appVersionName = value }
        fun setAppVersionCode(value: Int) { appVersionCode = value }
        fun setUploadUrl(value: String) { uploadUrl = value }
    }

    private val buildInfo = BuildInfo()

    @JvmField
    var DEBUG = false

    @JvmStatic
    fun getContext(): Context = AppEnv.sApplicationContext

    @JvmStatic
    fun get(): Context = AppEnv.sApplicationContext

    val instance: Context get() = AppEnv.sApplicationContext

    /** The build facts, kept with the context's application. */
    operator fun get(context: Context): BuildInfo = buildInfo
}
