/*
 * Request adapter that returns each request unchanged and reports the type given at construction
 * as the response type.
 */
package app.http.adapter

import tv.athena.http.api.IRequest
import tv.athena.http.api.RequestAdapter
import java.lang.reflect.Type

class TypedRequestAdapter(val type: Type) : RequestAdapter<Any, IRequest<*>> {

    override fun responseType(): Type {
        return type
    }

    override fun adapt(request: IRequest<Any>): IRequest<*> {
        return request
    }

}
