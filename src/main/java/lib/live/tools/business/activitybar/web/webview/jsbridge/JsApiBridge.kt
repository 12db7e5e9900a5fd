package lib.live.tools.business.activitybar.web.webview.jsbridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import tv.athena.live.api.activitybar.service.IJsApiModule
import tv.athena.live.api.activitybar.service.IJsSupportWebApi
import tv.athena.live.log.LiveLogger

/**
 * The JS bridge of an activity bar page: the page calls invoke(module, method, params), which runs
 * the module registered under that name and answers its text ("" for an unknown module).
 */
class JsApiBridge(private var webView: WebView?, private val webApi: IJsSupportWebApi?) {
    private val modules = LinkedHashMap<String, IJsApiModule>()

    fun addJsApiModule(module: IJsApiModule) {
        modules[module.moduleName()] = module
    }

    @JavascriptInterface
    fun invoke(module: String?, method: String?, params: String?): String {
        val target = modules[module]
        if (target == null || method == null) {
            LiveLogger.warn(TAG, "invoke: no module $module for $method")
            return ""
        }
        return target.invoke(method, params, webApi) ?: ""
    }

    fun release() {
        modules.clear()
        webView = null
    }

    companion object {
        private const val TAG = "JsApiBridge"
    }
}
