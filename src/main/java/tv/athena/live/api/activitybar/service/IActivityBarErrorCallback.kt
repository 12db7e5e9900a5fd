package tv.athena.live.api.activitybar.service

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView

/** The activity bar page's failures: an error code (10 no url, 11 a page that failed) or a TLS error to answer. */
interface IActivityBarErrorCallback {
    fun onError(code: Int)
    fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?)
}
