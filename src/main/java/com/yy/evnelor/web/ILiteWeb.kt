package com.yy.evnelor.web

/** A web page host that a screen drives: load, reload and release. */
interface ILiteWeb {
    fun loadUrl(url: String?)
    fun refresh()
    fun destroy()
}
