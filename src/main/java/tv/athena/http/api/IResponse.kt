/*
 * Read-only response view; getStatusCode returns -1 unless overridden.
 */
package tv.athena.http.api

interface IResponse<T> {
    fun getHeaders(): Map<String, String>
    fun getHeader(name: String): String?
    fun getResult(): T?
    fun getRequest(): IRequest<T>?
    fun getStatusCode(): Int = -1
}
