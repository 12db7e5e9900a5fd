package tv.athena.live.api.activitybar.service

/** The activity bar's own UI around its page: page events, and whether it shows and hides its own loading. */
interface IActivityBarUI : IWebViewUIClient {
    /** True when the bar shows a loading of its own instead of the page's. */
    fun showLoadingDialog(): Boolean
    /** True when the bar hides its own loading. */
    fun hideDialog(): Boolean
}
