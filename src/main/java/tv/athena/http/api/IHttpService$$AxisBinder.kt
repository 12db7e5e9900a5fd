/*
 * Supplies IHttpService to the axis lookup by building a new HttpServiceImpl.
 */
package tv.athena.http.api

import app.http.adapter.HttpServiceImpl

import tv.athena.core.axis.AxisProvider

class `IHttpService$$AxisBinder` : AxisProvider<IHttpService> {

    override fun buildAxisPoint(c: Class<IHttpService>): IHttpService {
        return HttpServiceImpl()
    }
}
