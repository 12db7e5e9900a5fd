package shared.base.common.web

import com.yy.evnelor.model.WebParams

/** Builds the WebParams of a page. */
object WebParamsBuilder {
    fun build(block: WebParams.() -> Unit): WebParams = WebParams().apply(block)
}
