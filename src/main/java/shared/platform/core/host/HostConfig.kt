package shared.platform.core.host

/** The API host of the user's region: its release and test hosts, and the one in use. */
object HostConfig {

    @JvmStatic
    val instance get() = this

    private var releaseHost = ""
    private var testHost = ""

    /** The host that requests go to. */
    var currentHost = ""
        private set

    fun setHost(host: String) { releaseHost = host }
    fun setDebugHost(host: String) { testHost = host }
    fun getReleaseHost() = releaseHost
    fun getTestHost() = testHost
    fun switchHost(host: String) { currentHost = host }
}
