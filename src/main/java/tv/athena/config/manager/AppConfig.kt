package tv.athena.config.manager

import com.google.gson.Gson
import shared.core.kit.config.AppKeys
import tv.athena.config.manager.data.ConfigDataProvider

/**
 * The remote config of the app: the entries of its business code, loaded from the cache and then
 * from the config server by ConfigDataProvider once init has named the code.
 */
class AppConfig private constructor() {

    private var provider: ConfigDataProvider? = null

    private val configs: Map<String, String> get() = provider?.configs ?: emptyMap()

    fun getString(key: String, defaultValue: String): String = configs[key] ?: defaultValue

    fun getInt(key: String, defaultValue: Int): Int = configs[key]?.toIntOrNull() ?: defaultValue

    fun getLong(key: String, defaultValue: Long): Long = configs[key]?.toLongOrNull() ?: defaultValue

    /** The app id that the config and sign-in servers know the app by. */
    fun getAppId(): Long = AppKeys.appId()

    companion object {
        @JvmField
        val instance = AppConfig()

        @JvmStatic
        fun instance() = instance

        /** Starts loading the config of the business code; the environment names the server's data set. */
        @JvmStatic
        fun init(bssCode: String, environment: String) {
            instance.provider = ConfigDataProvider("$bssCode-$environment", null)
        }

        /** The entry under the key, read from its JSON, or null when there is none. */
        @JvmStatic
        fun <T> getConfig(key: String, clazz: Class<T>): T? = instance.configs[key]?.let { Gson().fromJson(it, clazz) }
    }
}
