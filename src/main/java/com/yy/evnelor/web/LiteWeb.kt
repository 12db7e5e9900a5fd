/*
 * Sets a bound WebView up for the app's pages and relays its events. A screen binds the view and
 * callbacks, then calls create. create turns on JavaScript and DOM storage, adds the JsInterface
 * bridge, registers the view with IWebService and installs clients that forward page events to the
 * IWebCallBack. destroy unhooks the chrome callback, the registration and the bridge, destroys the
 * view and drops every reference. After that, loadUrl and refresh do nothing.
 */
package com.yy.evnelor.web

import com.yy.evnelor.service.IWebService
import sdk.base.core.service.finder.ServiceFinder
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yy.evnelor.web.init.DefaultWebChromeClient
import com.yy.evnelor.web.js.IJsUICallBack
import com.yy.evnelor.web.js.api.JsInterface

/**
 * A WebView set up for the app's pages by buildWeb: JavaScript and DOM storage on, the JS bridge
 * as "JsInterface" (answering through the web service, where the view is added), and the page events passed to the bound IWebCallBack.
 */
class LiteWeb : ILiteWeb {
    private var webView: WebView? = null
    private var webCallBack: IWebCallBack? = null
    private var uiCallBack: IJsUICallBack? = null
    private val chromeClient = DefaultWebChromeClient()
    /**
     * True once the current page's main frame failed; each page start clears it.
     */
    private var hasError = false

    fun bindWebView(view: WebView) {
        webView = view
    }

    fun bindWebCallBack(callBack: IWebCallBack) {
        webCallBack = callBack
    }

    fun bindUICallBack(callBack: IJsUICallBack) {
        uiCallBack = callBack
    }

    /**
     * With no view bound this does nothing. The chrome client gets the web callback now, while the
     * page client reads the field at each event, so a callback bound later reaches only the page
     * client.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun create() {
        val view = webView ?: return
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.addJavascriptInterface(JsInterface(), JS_NAME)
        ServiceFinder.getService(IWebService::class.java)?.add(view)
        chromeClient.setWebCallBack(webCallBack)
        view.webChromeClient = chromeClient
        view.webViewClient = object : WebViewClient() {
            override fun onPageStarted(v: WebView?, url: String?, favicon: Bitmap?) {
                hasError = false
                webCallBack?.onPageStarted(v, url, favicon)
            }

            // This also fires after a failed load; the flag tells the screen which kind of load it
            // was.
            override fun onPageFinished(v: WebView?, url: String?) {
                webCallBack?.onPageFinished(hasError)
            }

            // Only a failure of the page itself counts, not of one of its resources.
            override fun onReceivedError(v: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Example: a failed image leaves hasError false; a failed page sets it until the
                // next onPageStarted.
                if (request?.isForMainFrame == true) {
                    hasError = true
                    webCallBack?.onReceivedError()
                }
            }
        }
    }

    override fun loadUrl(url: String?) {
        url?.let { webView?.loadUrl(it) }
    }

    override fun refresh() {
        webView?.reload()
    }

    override fun destroy() {
        chromeClient.setWebCallBack(null)
        webView?.run {
            ServiceFinder.getService(IWebService::class.java)?.remove(this)
            removeJavascriptInterface(JS_NAME)
            destroy()
        }
        webView = null
        webCallBack = null
        uiCallBack = null
    }

    companion object {
        const val JS_NAME = "JsInterface"
    }
}
