/*
 * Declares what the bar's holder drives: the local url, the UI client, the JS bridge parts (web
 * API, modules, interfaces) and the features, plus loading urls or scripts, showing and hiding
 * loading, and handing out the WebView and the Fragment to place.
 */
package tv.athena.live.api.activitybar.service

import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.fragment.app.Fragment
import tv.athena.live.api.activitybar.bean.WebViewFeature

/** The room's H5 activity bar page: what its holder sets and asks of it. */
interface IWebViewFragment {
    fun setLocalUrl(localUrl: String?)
    fun setWebViewUIClient(client: IWebViewUIClient?)
    fun loadUrl(url: String?)
    fun loadUrl(url: String?, headers: HashMap<String, String>?)
    fun setIJsSupportWebApi(jsSupportWebApi: IJsSupportWebApi?)
    fun addJsApiModule(module: IJsApiModule?)
    fun addJsInterface(obj: Any?, name: String?)
    fun setDownloadListener(downloadListener: DownloadListener?)
    fun getWebView(): WebView?
    fun showLoading()
    fun hideLoading()
    fun setWebViewFeature(feature: WebViewFeature?)
    fun loadJavaScript(script: String?, resultCallback: ValueCallback<String>?)
    fun getFragment(): Fragment
}
