/*
 * Builds IThirdPartyService for the axis provider lookup.
 */
package tv.athena.thirdparty.api

import lib.athena.thirdparty.impl.ThirdPartyServiceImpl

import tv.athena.core.axis.AxisProvider

class `IThirdPartyService$$AxisBinder` : AxisProvider<IThirdPartyService> {
    /**
     * Ignores implClass and returns a new ThirdPartyServiceImpl on every call.
     */
    override fun buildAxisPoint(implClass: Class<IThirdPartyService>): IThirdPartyService {
        return ThirdPartyServiceImpl()
    }
}
