/*
 * Bridges OkHttp's async callback to an ICallback. Transport failures run the response
 * interceptors with the exception and then fail. Responses go through HttpManager.buildResponse,
 * which runs those interceptors itself.
 */
package app.http.adapter

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import tv.athena.http.api.callback.ICallback

/**
 * 回调适配
 */
class CallbackAdapter<T>(val request: RequestImpl<T>, val callback: ICallback<T>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        HttpManager.runResponseInterceptors(request, null, e)
        callback.onFailure(request, e)
    }

    override fun onResponse(call: Call, response: Response) {
        val result = HttpManager.buildResponse(request, response)
        // Only 2xx codes succeed; a 404 still builds a full response but reaches the caller as a
        // failure.
        if (result.code in 200..299) {
            callback.onResponse(result)
        } else {
            callback.onFailure(request, Exception("HTTP ERROR CODE ${result.code}"))
        }
    }

}
