package tv.athena.live.api.activitybar.service

/** A module of calls that the activity bar's page makes through the JS bridge, by module name. */
interface IJsApiModule {
    fun moduleName(): String
    /** Runs [method] with its JSON [params]; the answer goes back to the page as text. */
    fun invoke(method: String, params: String?, webApi: IJsSupportWebApi?): String?
}
