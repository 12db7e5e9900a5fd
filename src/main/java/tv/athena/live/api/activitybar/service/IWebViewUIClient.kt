package tv.athena.live.api.activitybar.service

import android.graphics.Bitmap
import android.webkit.WebView

/** Hears the activity bar page's loading: title, start, finish; may take over a link. */
interface IWebViewUIClient {
    fun onReceivedTitle(view: WebView?, title: String?)
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
    fun onPageFinished(view: WebView?, url: String?)
    /** True when the link was handled here and the page must not load it. */
    fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean
}
