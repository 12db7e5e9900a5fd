/*
 * Binds ILivePlatformService to LivePlatformService for the axis lookup. Each buildAxisPoint call
 * returns a new instance.
 */
package tv.athena.live.api

import tv.athena.core.axis.AxisProvider
import tv.athena.live.basesdk.liveroom.impl.LivePlatformService

class `ILivePlatformService$$AxisBinder` : AxisProvider<ILivePlatformService> {
    override fun buildAxisPoint(clazz: Class<ILivePlatformService>): ILivePlatformService {
        return LivePlatformService()
    }
}
