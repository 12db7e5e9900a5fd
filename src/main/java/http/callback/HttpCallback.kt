/*
 * Connects an ICallback to HttpWrapper: a response with a non-null result goes to
 * wrapper.onSuccess, and a failure or a null result goes to wrapper.onFailure, always with a
 * non-null exception.
 */
package http.callback

import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse
import tv.athena.http.api.callback.ICallback
import tv.athena.httpadapter.HttpWrapper

/**
 * Passes the outcome of a request to the callbacks held by [HttpWrapper].
 */
class HttpCallback<T> : ICallback<T> {

    /**
     * Must be assigned before either callback runs, or reading it throws.
     */
    lateinit var wrapper: HttpWrapper

    /**
     * Reported to onFailure when a response arrives with a null result.
     */
    lateinit var request: IRequest<T>

    override fun onFailure(request: IRequest<T>, throwable: Throwable?) {
        wrapper.onFailure(
                request,
                throwable ?: Exception("http request error ")
        )
    }

    override fun onResponse(response: IResponse<T>) {
        val result = response.getResult()
        if (result != null) {
            wrapper.onSuccess(result)
        } else {
            wrapper.onFailure(
                    request,
                    Exception("statusCode :${response.getStatusCode()} result is null")
            )
        }

    }
}
