package tv.athena.live.api

/**
 * The service channel's settings for live platform requests: the business version and login
 * token they carry, the country and language (from configProvider when one is set), and the
 * route arguments.
 */
class ServiceSDKConfig {
    var businessVersion: String = ""
    var loginToken: String = ""
    var lpfCountry: String = ""
    var lpfLanguage: String = ""
    var configProvider: ConfigProvider? = null
    var routeArgs: String = ""
        private set

    fun setRouteArgs(args: String) {
        routeArgs = args
    }

    /** Gives the current country and language at each request. */
    interface ConfigProvider {
        fun getLpfCountry(): String?
        fun getLpfLanguage(): String?
    }
}
