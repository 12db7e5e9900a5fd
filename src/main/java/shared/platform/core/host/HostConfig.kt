package shared.platform.core.host

/**
 * The API server's host: the release and test hosts of the chosen region, and the one in use.
 * apiBaseUrl is the setting that points the app at another server (tests and the start command
 * set it to the loopback API stand-in); the region choice doesn't change it.
 */
class HostConfig {
    private var releaseHost = ""
    private var testHost = ""
    private var host = ""
    var apiBaseUrl = ""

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

    /** The base URL of the API: apiBaseUrl when it is set, else https on the host in use. */
    fun baseUrl(): String = apiBaseUrl.ifEmpty { "https://$host" }

    companion object {
        @JvmStatic
        val instance = HostConfig()
    }
}
