package tv.athena.http.api

import java.io.IOException

/**
 * Sees every answer (or its IO error) with the time the request took, in milliseconds.
 */
interface IResponseInterceptor {
    fun intercept(request: IRequest<*>, response: IResponse<*>?, costTime: Long, e: IOException?)
}
