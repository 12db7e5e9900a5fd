/*
 * Axis provider that answers each request for IAuthService with a new AuthServiceImpl.
 */
package tv.athena.auth.api

import lib.athena.auth.impl.AuthServiceImpl

import tv.athena.core.axis.AxisProvider

class `IAuthService$$AxisBinder` : AxisProvider<IAuthService> {

    override fun buildAxisPoint(clz: Class<IAuthService>): IAuthService {
        return AuthServiceImpl()
    }
}
