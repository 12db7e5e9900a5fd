package com.yy.evnelor.web.js.api

import android.webkit.JavascriptInterface
import com.yy.evnelor.service.IWebService
import com.yy.evnelor.web.js.handler.IJsCallBack
import com.yy.evnelor.web.js.handler.IModuleJS
import com.yy.evnelor.web.js.handler.JSModuleDemoHandler
import sdk.base.core.service.finder.ServiceFinder
import shared.core.kit.logging.logger.Logger2
import base.common.kit.web.WebLogTags as LogTags

class JsInterface {
    private val tag = "JsInterface"

    /** The JS API modules, by module name; a module answers later through the web service too. */
    private val modules: Map<String, IModuleJS> = listOf<IModuleJS>(JSModuleDemoHandler()).onEach {
        it.setCallBack(object : IJsCallBack {
            override fun callback(name: String?, data: String?) = answer(data, name)
        })
    }.associateBy { it.moduleName() }

    /**
     * Callable from page scripts: name is "module.method"; the module's answer goes back to the
     * page's callback function through the web service (JsHelper.callWebMethod).
     */
    @JavascriptInterface
    fun invoke(name: String, params: String, callback: String) {
        Logger2.info(LogTags.JS_BRIDGE) { "$tag invoke name=$name params=$params callback=$callback" }
        val module = modules[name.substringBefore('.')]
        val result = module?.invoke(name.substringAfter('.'), params, callback)
        if (result == null) Logger2.info(LogTags.JS_BRIDGE) { "$tag no handler for $name" } else answer(result, callback)
    }

    private fun answer(result: String?, callback: String?) {
        if (result == null || callback.isNullOrEmpty()) return
        ServiceFinder.getService(IWebService::class.java)?.loadYyJs(result, callback)
    }
}
