/*
 * Binds ILinkMicService to LinkMicServiceImpl for the axis lookup. Each buildAxisPoint call makes
 * a new instance.
 */
package tv.athena.live.api.link_mic

import tv.athena.core.axis.AxisProvider
import tv.athena.live.component.business.link_mic.LinkMicServiceImpl

class `ILinkMicService$$AxisBinder` : AxisProvider<ILinkMicService> {
    override fun buildAxisPoint(clazz: Class<ILinkMicService>): ILinkMicService {
        return LinkMicServiceImpl()
    }
}
