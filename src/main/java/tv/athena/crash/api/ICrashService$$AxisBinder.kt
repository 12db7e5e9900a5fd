/*
 * Builds a fresh CrashServiceImpl whenever the axis framework asks for an ICrashService point.
 */
package tv.athena.crash.api

import lib.base.crash.impl.CrashServiceImpl

import tv.athena.core.axis.AxisProvider

class `ICrashService$$AxisBinder` : AxisProvider<ICrashService> {
    override fun buildAxisPoint(clazz: Class<ICrashService>): ICrashService {
        return CrashServiceImpl()
    }
}
