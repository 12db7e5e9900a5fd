package tv.athena.httpadapter

import tv.athena.http.api.IRequest

/**
 * One call of the app's API as its callers describe it: the URL, the data sent (a JSON body), the
 * method, and what to do with the result or the failure (see http.callback.HttpCallback).
 */
class HttpWrapper {
    var url = ""
    var data: Any? = null
    var method = "POST"
    var onSuccess: (Any) -> Unit = {}
    var onFailure: (IRequest<*>, Throwable) -> Unit = { _, _ -> }

    fun url(url: String) {
        this.url = url
    }

    fun setRequestUrl(url: String) = url(url)

    fun data(data: Any?) {
        this.data = data
    }

    fun params(data: Any?) = data(data)

    fun setDataObject(data: Any?) = data(data)
}
