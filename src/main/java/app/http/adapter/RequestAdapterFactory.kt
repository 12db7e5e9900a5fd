/*
 * Supplies a TypedRequestAdapter, carrying the type argument as response type, for any return type
 * whose raw class is IRequest or a subtype; every other return type gets null.
 */
package app.http.adapter

import app.http.util.TypeUtils
import tv.athena.http.api.IHttpService
import tv.athena.http.api.IRequest
import tv.athena.http.api.RequestAdapter
import java.lang.reflect.Type

class RequestAdapterFactory : RequestAdapter.Factory() {

    override fun get(
            returnType: Type,
            annotations: Array<out java.lang.annotation.Annotation>,
            httpService: IHttpService
    ): RequestAdapter<*, IRequest<*>>? {
        if (IRequest::class.java.isAssignableFrom(TypeUtils.getRawType(returnType))) {
            val rt = TypeUtils.getTypeArgument(returnType)
            return TypedRequestAdapter(rt)
        }
        return null
    }

}
