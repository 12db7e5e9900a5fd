package tv.athena.crash.api

/** The crash service: records Java crashes and ANRs of this app (see CrashServiceImpl). */
interface ICrashService {

    /** Starts recording crashes and ANRs for [appId]; [guid] identifies the device ("" if unknown). */
    fun start(appId: String, guid: String)

    fun config(): ICrashConfig
}
