/*
 * Builds a LiteWeb by running the caller's init block before create(); initWeb uses its url only
 * for logging.
 */
package com.yy.evnelor.web

import shared.core.kit.logging.logger.Logger2 as Logger
import base.common.kit.web.WebLogTags

fun buildWeb(init: LiteWeb.() -> Unit): LiteWeb = LiteWeb().apply {
    init()

    create()
}

fun initWeb(url: String? = null, init: LiteWeb.() -> Unit): LiteWeb {
    Logger.info(WebLogTags.WEB) { "LiteWeb initWeb : $url" }

    return buildWeb(init)
}
