package shared.core.kit.config

/** The app's fixed configuration: names, keys and the server facts it learns at run time. */
object AppConfig2 {

    /** What the server has told: its clock. */
    class ServerConfig {
        @Volatile
        var serverTime: Long = 0L
    }

    @JvmStatic
    val config = ServerConfig()

    /** The remote config's name of this app. */
    @JvmStatic
    fun configName(): String = "allstudy"

    /** The SDK key that SdkInit registers. */
    @JvmStatic
    fun sdkKey(): String = "allstudy-sdk"

    /** The group type of the app's service broadcasts. */
    @JvmStatic
    fun groupType(): Long = 1L

    /** The folder of the app's files under the storage root. */
    @JvmStatic
    fun getAppDirName(): String = "allstudy"
}
