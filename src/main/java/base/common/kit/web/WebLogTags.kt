package base.common.kit.web

/** The log tags of the web pages: page, chrome client, JS bridge, web view and errors. */
object WebLogTags {
    const val WEB = "Web"
    const val CHROME_CLIENT = "WebChromeClient"
    const val JS_BRIDGE = "JsBridge"
    const val WEB_VIEW = "WebView"
    const val WEB_ERROR = "WebError"
}
