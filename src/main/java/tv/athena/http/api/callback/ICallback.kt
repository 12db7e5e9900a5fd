package tv.athena.http.api.callback

import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse

/**
 * Outcome of an enqueued request: a response with a 2xx status, or the failure.
 */
interface ICallback<T> {
    fun onFailure(request: IRequest<T>, e: Throwable?)
    fun onResponse(response: IResponse<T>)
}
