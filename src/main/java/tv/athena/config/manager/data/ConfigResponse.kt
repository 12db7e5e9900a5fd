package tv.athena.config.manager.data

import java.io.Serializable

/** The remote config of one business code, as the server answered it; kept in the cache file too. */
class ConfigResponse() : Serializable {
    var result: Int = 0
    var configs: MutableMap<String, String> = HashMap()
    var deletes: MutableList<String> = ArrayList()
    var extendInfo: String = ""
    var bssCode: String = ""
    var bssMode: String = ""
    var bssVersion: Long = 0L

    constructor(other: ConfigResponse) : this() {
        result = other.result
        configs = HashMap(other.configs)
        deletes = ArrayList(other.deletes)
        extendInfo = other.extendInfo
        bssCode = other.bssCode
        bssMode = other.bssMode
        bssVersion = other.bssVersion
    }
}
