package com.yy.evnelor.model

import java.io.Serializable

/** What WebFragment opens: the page and whether pull-to-refresh is on. */
class WebParams : Serializable {
    var url: String? = null
    var enableRefresh: Boolean = true
}
