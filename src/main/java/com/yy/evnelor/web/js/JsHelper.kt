/*
 * Runs script text in a WebView and builds calls to the page's window.YYApiCore.invokeWebMethod.
 * callWebMethod formats a javascript: URL from a callback name and a result, then hands it to
 * loadJavaScript. loadJavaScript drops null views and scripts without text, and runs the script on
 * the main dispatcher.
 */
package com.yy.evnelor.web.js

import android.os.Build
import android.os.Looper
import android.webkit.WebView
import lib.core.base.infra.coroutine.AppDispatchers
import shared.core.kit.logging.logger.Logger2
import base.common.kit.web.WebLogTags as LogTags
import lib.core.base.text.KeywordHighlighter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 调用Js帮助类
 */
object JsHelper {

    @JvmStatic
    val instance get() = this

    fun loadJavaScript(webView: WebView?, script: String?) {
        Logger2.info(LogTags.WEB_VIEW) {
            "loadJavaScript : $script"
        }
        if (null == webView) {
            Logger2.error(LogTags.WEB_ERROR) {
                "webView is null"
            }
            return
        }
        // Only scripts that KeywordHighlighter.hasText accepts are run; others are skipped without
        // a log.
        if (KeywordHighlighter.hasText(script)) {
            GlobalScope.launch(AppDispatchers.main) {
                // The script runs only if the coroutine is actually on the main looper.
                if (Looper.getMainLooper() === Looper.myLooper()) {
                    try {
                        // evaluateJavascript exists from API 19, so older devices can only run the
                        // javascript: URL.
                        if (Build.VERSION.SDK_INT <= 18) {
                            webView.loadUrl(script)
                            return@launch
                        }
                        try {
                            webView.evaluateJavascript(
                                script, null
                            )
                        } catch (e: Exception) {
                            Logger2.exception(LogTags.WEB_ERROR, e) {
                                "evaluateJavascript exception"
                            }
                            // If evaluation throws, the same javascript: URL is retried through
                            // loadUrl.
                            webView.loadUrl(script)
                        }
                    } catch (e: Exception) {
                        Logger2.exception(LogTags.WEB_ERROR, e) {
                            "loadJavaScript exception"
                        }
                    }
                }
            }
        }
    }

    fun callWebMethod(webView: WebView?, jsonResultObj: Any?, execute: String?) {
        //注意：如果是JSONObject类型，不能转换为String类型，而直接传递回JS界面
        var jsScheme =
            "javascript:try{window.YYApiCore.invokeWebMethod('%s',%s)}catch(e){if(console)console.log(e)}"
        // A result that is not a JSONObject is embedded as a quoted string and parsed by the page
        // with JSON.parse. A null result becomes the text "null", so the page receives JSON null.
        if (jsonResultObj !is JSONObject) {
            jsScheme =
                "javascript:try{window.YYApiCore.invokeWebMethod('%s',JSON.parse('%s'))}catch(e){if(console)console.log(e)}"
        }

        // Backslashes are doubled before quotes are escaped so that the added escapes are not
        // doubled again. For example, the text a'b\c becomes a\'b\\c inside the quotes.
        val execJS = String.format(
            jsScheme, execute,
            if (jsonResultObj is JSONObject) jsonResultObj
            else jsonResultObj.toString().replace("\\", "\\\\").replace("'", "\\'")
        )
        loadJavaScript(webView, execJS)
    }
}
