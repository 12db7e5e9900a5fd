/*
 * Defines an HTTP request whose setters return the request itself for chaining, except setBody,
 * which returns nothing. A request runs either synchronously through execute, which may yield
 * null, or asynchronously through enqueue with a callback.
 */
package tv.athena.http.api

import tv.athena.http.api.callback.ICallback

interface IRequest<T> {
    fun setUrl(URL: String): IRequest<T>
    fun getUrl(): String?
    fun setMethod(method: String): IRequest<T>
    fun getMethod(): String
    fun addHeader(name: String, value: String?): IRequest<T>
    fun addHeaders(headers: Map<String, String>?): IRequest<T>
    fun getHeaders(): Map<String, String>?
    fun getHeader(name: String): String?

    fun addHttpParam(name: String, value: String?): IRequest<T>
    fun addHttpParams(params: Map<String, String>?): IRequest<T>
    fun getHttpParams(): Map<String, String>?
    fun getHttpParam(name: String): String?

    fun setBody(body: Any)
    fun isCanceled(): Boolean

    /**
     * 同步请求执行
     *
     * @return Response , 服务请求异常会返回null
     */
    fun execute(): IResponse<T>?

    /**
     * 异步请求执行
     */
    fun enqueue(callback: ICallback<T>)

    /**
     * 取消请求
     */
    fun cancel(): Boolean
}
