package shared.base.common.web

import com.yy.evnelor.model.WebParams

object WebParamsBuilder {
    fun build(block: WebParams.() -> Unit): WebParams = WebParams().apply(block)
}
