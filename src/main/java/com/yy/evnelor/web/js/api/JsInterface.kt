package com.yy.evnelor.web.js.api

import android.webkit.JavascriptInterface
import shared.core.kit.logging.logger.Logger2
import base.common.kit.web.WebLogTags as LogTags

class JsInterface {
    private val tag = "JsInterface"

    /**
     * Callable from page scripts; this method only logs its arguments.
     */
    @JavascriptInterface
    fun invoke(name: String, params: String, callback: String) {
        Logger2.info(LogTags.JS_BRIDGE) { "$tag invoke name=$name params=$params callback=$callback" }
    }
}
