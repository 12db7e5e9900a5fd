package lib.live.tools.business.activitybar.web.webview

/** The text that the activity bar's pages get after the WebView's own user agent, empty for none. */
object WebUserAgent {
    @JvmStatic
    var extraUserAgent: String = ""
}
