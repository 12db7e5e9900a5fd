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

    /** The process facts that a BaseApplication sets at attach, before the app's environment exists. */
    @JvmField
    var sPackageName: String = ""

    @JvmField
    var sProcessName: String = ""

    @JvmField
    var sIsMainProcess = false

    private var attached: Context? = null

    fun appContext(context: Context) = apply { attached = context }
    fun packageName(name: String) = apply { sPackageName = name }
    fun processName(name: String) = apply { sProcessName = name }
    fun isDebuggable(debuggable: Boolean) = apply { DEBUG = debuggable }
    fun isMainProcess(main: Boolean) = apply { sIsMainProcess = main }

    @JvmStatic
    fun getContext(): Context = AppEnv.sApplicationContext ?: attached!!

    @JvmStatic
    fun get(): Context = AppEnv.sApplicationContext

    val instance: Context get() = AppEnv.sApplicationContext

    /** The build facts, kept with the context's application. */
    operator fun get(context: Context): BuildInfo = buildInfo
}
