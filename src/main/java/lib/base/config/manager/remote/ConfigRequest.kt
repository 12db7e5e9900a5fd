package lib.base.config.manager.remote

/** A request for the remote config of a business code, newer than a version. */
class ConfigRequest {
    var bssCode: String = ""
    var bssVersion: Long = 0L
    var bssMode: String = ""
    var requestTag: String? = null
    var extraParams: Map<String?, String?>? = null
}
