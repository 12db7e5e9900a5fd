/*
 * Maps ISvcService to the SvcServiceImpl implementation through the AxisProvider contract.
 */
package tv.athena.service.api

import libs.app.service.impl.SvcServiceImpl
import tv.athena.core.axis.AxisProvider

/**
 * Supplies the [ISvcService] implementation to Axis.
 */
class `ISvcService$$AxisBinder` : AxisProvider<ISvcService> {
    override fun buildAxisPoint(clazz: Class<ISvcService>): ISvcService {
        // Builds a new instance on every call and does not use clazz.
        return SvcServiceImpl()
    }
}
