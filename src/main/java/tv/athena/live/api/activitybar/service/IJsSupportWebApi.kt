package tv.athena.live.api.activitybar.service

/** What the room offers the page's JS modules: the room and the user the page is shown to. */
interface IJsSupportWebApi {
    fun sid(): Long
    fun uid(): Long
}
