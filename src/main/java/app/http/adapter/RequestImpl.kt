/*
 * Holds one HTTP request's settings for HttpManager, which runs it through execute or enqueue.
 * Headers and form fields are created on first add, and null values are dropped. convert turns the
 * OkHttp Response into the result type. ResponseImpl holds the status, message, headers and
 * converted body of an answer. cancel and isCanceled act on call, so they report false until
 * something assigns it.
 */
package app.http.adapter

import com.google.gson.Gson
import java.io.InputStream
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Call
import okhttp3.Response
import tv.athena.http.api.IMultipartBody
import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse
import tv.athena.http.api.IUpLoadRequest
import tv.athena.http.api.callback.ICallback
import tv.athena.http.api.callback.IProgressListener

/**
 * One request of the http service, run by HttpManager: `headers` holds the HTTP headers and
 * `params` the form fields; both stay null until one is added, since a non-null `params` replaces
 * the body by a form.
 */
class RequestImpl<T>(private val clazz: Class<T>) : IUpLoadRequest<T> {
    /**
     * Ids come from one counter shared by every request. The first request gets 1 and each later
     * one gets the next number, even across threads.
     */
    val id = ids.incrementAndGet()
    @JvmField
    var url = ""
    @JvmField
    var method = "GET"
    @JvmField
    var headers: MutableMap<String, String>? = null
    var params: MutableMap<String, String>? = null
    @JvmField
    var body: Any? = null
    var multipartBodies: List<IMultipartBody>? = null
    var mediaType = "multipart/form-data"
    var progressListener: IProgressListener? = null
    var call: Call? = null
    var isStarted = false
    var startTime = 0L

    override fun setUrl(URL: String): IRequest<T> = apply { url = URL }
    override fun getUrl(): String? = url
    override fun setMethod(method: String): IRequest<T> = apply { this.method = method }
    override fun getMethod(): String = method
    /**
     * A null value is skipped, so only null values leave headers null. Adding a name again
     * replaces its value. Names keep their case.
     */
    override fun addHeader(name: String, value: String?): IRequest<T> = apply {
        value?.let { (headers ?: HashMap<String, String>().also { m -> headers = m })[name] = it }
    }
    override fun addHeaders(headers: Map<String, String>?): IRequest<T> = apply { headers?.forEach { addHeader(it.key, it.value) } }
    override fun getHeaders(): Map<String, String>? = headers
    /**
     * The lookup ignores case, so with "Content-Type" stored, getHeader("content-type") finds it.
     * If two names differ only in case, whichever the map yields first wins.
     */
    override fun getHeader(name: String): String? = headers?.entries?.firstOrNull { it.key.equals(name, true) }?.value
    override fun addHttpParam(name: String, value: String?): IRequest<T> = apply {
        value?.let { (params ?: HashMap<String, String>().also { m -> params = m })[name] = it }
    }
    override fun addHttpParams(params: Map<String, String>?): IRequest<T> = apply { params?.forEach { addHttpParam(it.key, it.value) } }
    override fun getHttpParams(): Map<String, String>? = params
    /**
     * Unlike getHeader, field names must match exactly.
     */
    override fun getHttpParam(name: String): String? = params?.get(name)
    override fun setBody(body: Any) {
        this.body = body
    }
    override fun setProgressListener(listener: IProgressListener): IRequest<T> = apply { progressListener = listener }
    override fun isCanceled(): Boolean = call?.isCanceled() ?: false
    override fun execute(): IResponse<T>? = HttpManager.executeRequest(this)
    override fun enqueue(callback: ICallback<T>) = HttpManager.enqueueRequest(this, callback)
    /**
     * Returns true once a call exists and cancel has been asked of it; before a call is assigned
     * it returns false.
     */
    override fun cancel(): Boolean = call?.let { it.cancel(); true } ?: false

    /** The answer's body as the result type: text, a stream, or JSON read into the class; null unless 2xx. */
    @Suppress("UNCHECKED_CAST")
    fun convert(response: Response): T? {
        val body = response.body
        // A 3xx or 4xx answer gives null just as a missing body does, so a null result does not
        // tell them apart.
        if (!response.isSuccessful || body == null) return null
        // Each branch reads the body once. The InputStream branch returns the open stream for the
        // caller to read. Any other class is parsed by a new Gson, e.g. {"name":"a"} becomes an
        // instance whose name field is "a".
        return when (clazz) {
            String::class.java -> body.string() as T
            InputStream::class.java -> body.byteStream() as T
            else -> Gson().fromJson(body.charStream(), clazz)
        }
    }

    override fun toString() = "Request($id $method $url)"

    companion object {
        /**
         * Shared by every RequestImpl, whatever its type argument, so ids are unique within the
         * process.
         */
        private val ids = AtomicLong()
    }
}

/**
 * code stays -1 until a status is set, and headers start empty rather than null. Header lookup
 * ignores case, as in RequestImpl.
 */
class ResponseImpl<T>(val id: Long) : IResponse<T> {
    var code = -1
    var message: String? = null
    @JvmField
    var request: IRequest<T>? = null
    var body: T? = null
    val headers = HashMap<String, String>()

    override fun getHeaders(): Map<String, String> = headers
    override fun getHeader(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value
    override fun getResult(): T? = body
    override fun getRequest(): IRequest<T>? = request
    override fun getStatusCode(): Int = code
    override fun toString() = "Response($id $code $message)"
}
