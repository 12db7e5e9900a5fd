/*
 * Declares an ARouter provider that registers and unregisters WebViews and runs JavaScript, raw or
 * through loadYyJs.
 */
package com.yy.evnelor.service

import android.webkit.WebView
import com.alibaba.android.arouter.facade.template.IProvider

interface IWebService : IProvider {
    fun add(view: WebView?)

    fun remove(view: WebView?)

    /**
     * 调用Js
     */
    fun loadYyJs(obj: Any, script: String)

    fun loadJs(js: String)
}
