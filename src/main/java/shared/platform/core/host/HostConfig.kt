package shared.platform.core.host

import shared.core.kit.config.AppSettings

/**
 * The API server's host: the release and test hosts of the chosen region, and the one in use.
 */
class HostConfig {
    private var releaseHost = ""
    private var testHost = ""
    private var host = ""

    fun setHost(host: String) {
        releaseHost = host
    }

    fun setDebugHost(host: String) {
        testHost = host
    }

    fun getReleaseHost() = releaseHost

    fun getTestHost() = testHost

    fun switchHost(host: String) {
        this.host = host
    }

    /** The base URL of the API: the setting AppSettings.apiBaseUrl when it is given, else https on the host in use. */
    fun baseUrl(): String = AppSettings.apiBaseUrl().ifEmpty { "https://$host" }

    companion object {
        @JvmStatic
        val instance = HostConfig()
    }
}
