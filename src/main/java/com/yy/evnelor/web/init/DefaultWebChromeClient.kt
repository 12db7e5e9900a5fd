/*
 * Adapts WebView's chrome events to an optional IWebCallBack listener while logging each one.
 * Title, progress and custom-view events are logged, forwarded to the listener if one is set, and
 * then handed to the WebChromeClient superclass. File chooser requests go through a single
 * UploadMessage that holds the page's result callback and builds the chooser intent the listener
 * opens. setWebCallBack can be called at any time; events that arrive before it, or after it is
 * given null, reach only the superclass.
 */
package com.yy.evnelor.web.init

import android.annotation.TargetApi
import android.net.Uri
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.yy.evnelor.web.IWebCallBack

import shared.core.kit.logging.logger.Logger2 as Logger
import base.common.kit.web.WebLogTags
import base.common.kit.web.upload.UploadMessage

class DefaultWebChromeClient : WebChromeClient() {

    private var webCallBack: IWebCallBack? = null
    /**
     * Created once and reused, so each file chooser request replaces the callback stored by the
     * previous one.
     */
    private var uploadMessage: UploadMessage = UploadMessage()

    fun setWebCallBack(webCallBack: IWebCallBack?) {
        this.webCallBack = webCallBack
    }

    /**
     * Console output is only logged; the return value comes from the superclass.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Logger.verbose(WebLogTags.WEB) { "DefaultWebChromeClient onConsoleMessage::msg = ${consoleMessage.message()} \t lineNumber = ${consoleMessage.lineNumber()} \t level=${consoleMessage.messageLevel()}" }

        return super.onConsoleMessage(consoleMessage)
    }

    override fun onHideCustomView() {
        Logger.verbose(WebLogTags.CHROME_CLIENT) { "DefaultWebChromeClient onHideCustomView" }

        webCallBack?.onHideCustomView()

        super.onHideCustomView()
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        Logger.verbose(WebLogTags.CHROME_CLIENT) { "DefaultWebChromeClient onProgressChanged ::  progress = $newProgress" }

        webCallBack?.onProgressChanged(newProgress)

        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        Logger.verbose(WebLogTags.CHROME_CLIENT) { "DefaultWebChromeClient onReceivedTitle :: title = $title" }

        webCallBack?.onReceivedTitle(view, title)

        super.onReceivedTitle(view, title)
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        Logger.verbose(WebLogTags.CHROME_CLIENT) { "DefaultWebChromeClient onShowCustomView1 ::  view = $view" }

        webCallBack?.onShowCustomView(view, callback)

        super.onShowCustomView(view, callback)
    }

    @TargetApi(value = 21)
    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        val callBack = webCallBack
        if (callBack != null) {
            // Stored before the listener is called, so the uploadMessage it receives already
            // carries this request's callback.
            uploadMessage.setFilePathCallback(filePathCallback)

            val intent = uploadMessage.createChooserIntent(fileChooserParams.acceptTypes)
            callBack.doOpenFileChooser(intent, uploadMessage)
        }
        // True only when a listener took the request; with no listener set, false lets
        // WebView's default handling answer filePathCallback.
        return callBack != null
    }


    /**
     * The requested orientation is not passed on; the listener sees the same call as for the
     * two-argument variant.
     */
    override fun onShowCustomView(view: View, requestedOrientation: Int, callback: CustomViewCallback) {
        webCallBack?.onShowCustomView(view, callback)


        Logger.verbose(WebLogTags.CHROME_CLIENT) { "DefaultWebChromeClient onShowCustomView2 ::  view = $view" }

        super.onShowCustomView(view, requestedOrientation, callback)
    }

}
