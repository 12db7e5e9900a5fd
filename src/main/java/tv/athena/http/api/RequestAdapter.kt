package tv.athena.http.api

import java.lang.annotation.Annotation
import java.lang.reflect.Type

/**
 * R is the request's result type, T what a service method returns, e.g. Deferred<R>.
 */
interface RequestAdapter<R, T> {

    /** The runtime class of the response's result. */
    fun responseType(): Type

    /**
     * Converts [request] into an instance of [T].
     */
    fun adapt(request: IRequest<R>): T

    /**
     * get returns null when the factory does not handle the given return type.
     */
    abstract class Factory {
        abstract fun get(type: Type, annotations: Array<out Annotation>, httpService: IHttpService): RequestAdapter<*, *>?
    }
}
