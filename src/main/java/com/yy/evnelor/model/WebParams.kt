package com.yy.evnelor.model

import java.io.Serializable

/** What the web page shows: its url, and whether pull-to-refresh is on. */
class WebParams : Serializable {
    var url: String? = null
    var enableRefresh: Boolean = true

    override fun toString() = "WebParams(url=$url, enableRefresh=$enableRefresh)"
}
