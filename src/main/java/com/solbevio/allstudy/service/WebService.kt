/*
 * Acts as a registry of WebViews that sends JavaScript to the most recently added one through
 * JsHelper; callers add and remove views, and both script methods do nothing except log an error
 * while the registry is empty.
 */
package com.solbevio.allstudy.service

import android.content.Context
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.yy.evnelor.service.IWebService
import com.yy.evnelor.web.js.JsHelper
import base.common.kit.web.WebLogTags as LogTag
import lib.app.base.log.api.Logger
import core.app.base.util.isValidText
import java.util.Vector

@Route(path = "/service/web")
class WebService : IWebService {

    /**
     * Vector keeps add and remove synchronized; null views are accepted, so the last entry may be
     * null, and then scripts are skipped without any log.
     */
    private val webViews = Vector<WebView?>()

    private val currentWebView: WebView?
        get() = if (webViews.size == 0) {
            Logger.error(LogTag.WEB) { "webView is empty" }
            null
        } else webViews.lastElement()

    override fun add(view: WebView?) {
        webViews.add(view)
    }

    override fun init(context: Context?) {
        Logger.info("WebService") { "init" }
    }

    override fun loadJs(js: String) {
        if (!js.isValidText()) return
        currentWebView?.let {
            JsHelper.instance.loadJavaScript(it, js)
        }
    }

    override fun loadYyJs(params: Any, function: String) {
        currentWebView?.let {
            JsHelper.instance.callWebMethod(it, params, function)
        }
    }

    override fun remove(view: WebView?) {
        webViews.remove(view)
    }

}
