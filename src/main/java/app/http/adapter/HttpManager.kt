/*
 * Sends HTTP requests for RequestImpl objects through one shared OkHttp client, either enqueued
 * with a callback or executed blocking. setHttpService must run first: it stores the service
 * config and builds the client from its timeouts, DNS, pool, cache and logging settings. Each
 * request first passes the config's request interceptors, which may stop it. Then a Call is built
 * from the URL, headers, method and a body taken from multipart parts, form params or a raw body.
 * Responses become ResponseImpl objects with converted body and headers, and the config's response
 * interceptors see each result with its elapsed time.
 */
package app.http.adapter

import app.http.adapter.support.CacheMaxAgeInterceptor
import app.http.adapter.support.CacheMaxStaleInterceptor
import app.http.adapter.support.ConnectionPoolAdapter
import app.http.adapter.support.DnsAdapter
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import lib.base.util.AppContext
import app.http.util.StoragePaths
import okhttp3.Cache
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString
import org.json.JSONArray
import org.json.JSONObject
import tv.athena.http.api.IResponse
import tv.athena.http.api.callback.ICallback
import tv.athena.klog.api.KLog

/**
 * http 实现 okhttp3
 */
object HttpManager {
    /**
     * Default content types that buildRequestBody uses only when the request has no parsable
     * Content-Type header.
     */
    private val TEXT_MEDIA_TYPE = "text/plain; charset=utf-8".toMediaTypeOrNull();
    private val STREAM_MEDIA_TYPE = "application/octet-stream".toMediaTypeOrNull()

    private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()

    val tag = "HttpManager"
    // client for okHttp3
    lateinit var mOkHttpClient: OkHttpClient
    // app httpService config
    private lateinit var mHttpService: HttpServiceImpl

    /**
     * Must run before any request: the client is lateinit, so enqueueRequest or executeRequest
     * before this throws UninitializedPropertyAccessException. Calling again rebuilds the client
     * from the new config.
     */
    fun setHttpService(httpService: HttpServiceImpl) {
        mHttpService = httpService
        buildClient()
    }

    private fun buildClient() {
        val builder = OkHttpClient.Builder()
        builder.retryOnConnectionFailure(true)
        builder.followSslRedirects(true)
        // connect timeout in seconds, read and write timeouts in milliseconds
        builder.connectTimeout(mHttpService.connectTimeout, TimeUnit.SECONDS)
        builder.readTimeout(mHttpService.readTimeout, TimeUnit.MILLISECONDS)
        builder.writeTimeout(mHttpService.writeTimeout, TimeUnit.MILLISECONDS)

        // The DNS adapter is installed only when the config supplies a resolver; otherwise
        // OkHttp's system DNS stays.
        mHttpService.dns?.also { builder.dns(DnsAdapter(it)) }

        // A size of zero or less keeps OkHttp's default connection pool.
        if (mHttpService.connectionPoolSize > 0) {
            builder.connectionPool(ConnectionPoolAdapter(mHttpService.connectionPoolSize))
        }

        // config cache
        if (mHttpService.isCacheEnabled) {
            val file =
                File(
                    StoragePaths.cacheDir(AppContext.get()).toString(),
                    "network"
                )
            // Disk cache capped at 10 * 1024 * 1024 = 10,485,760 bytes, in the network folder
            // under the app cache dir.
            val cache = Cache(file, 10 * 1024 * 1024L)
            val netInterceptor = CacheMaxAgeInterceptor(mHttpService.cacheMaxAge)
            // As a network interceptor it sees only responses fetched from the server, before they
            // are stored. The max-stale interceptor below is an application interceptor, so it
            // runs once per call, cache hits included.
            builder.addNetworkInterceptor(netInterceptor)
            builder.cache(cache)
            val interceptor = CacheMaxStaleInterceptor(mHttpService.cacheMaxAge)
            builder.addInterceptor(interceptor)
        }
        if (mHttpService.isLoggingEnabled) {
            // BASIC level still formats a line per request and response, but SilentLogger drops
            // them.
            val logging = HttpLoggingInterceptor(SilentLogger)
            logging.level = HttpLoggingInterceptor.Level.BASIC
            builder.addInterceptor(logging)
        }
        mOkHttpClient = builder.build()
    }

    fun <T> enqueueRequest(requestImpl: RequestImpl<T>, callback: ICallback<T>) {
        // intercept before request
        if (!runRequestInterceptors(requestImpl)) {
            callback.onFailure(
                    requestImpl,
                    Exception("requestInterceptors make this request stop ")
            )
            return
        }
        // The call is stored on the request before enqueueing, so it stays reachable while in
        // flight.
        requestImpl.call = createCall(requestImpl)
        requestImpl.call?.enqueue(CallbackAdapter(requestImpl, callback))
    }

    private fun <T> runRequestInterceptors(requestImpl: RequestImpl<T>): Boolean {
        var canExecute = true
        // 执行拦截器
        for (item in mHttpService.requestInterceptors) {
            // The first interceptor returning false ends the loop; later interceptors are not
            // consulted.
            if (!item.intercept(requestImpl)) {
                canExecute = false
                break
            }
        }
        if (canExecute) {
            // startTime is set only for requests that will be sent; runResponseInterceptors
            // subtracts it to report elapsed time.
            requestImpl.isStarted = true
            requestImpl.startTime = System.currentTimeMillis()
        }
        return canExecute
    }

    internal fun <T> runResponseInterceptors(
        requestImpl: RequestImpl<T>,
        response: ResponseImpl<*>?,
        e: IOException?,
    ) {
        for (item in mHttpService.responseInterceptors) {
            // Each response interceptor gets the elapsed milliseconds, e.g. startTime 1000 and now
            // 1250 give 250. On success e is null; on transport failure response is null.
            item.intercept(
                    requestImpl,
                    response,
                    System.currentTimeMillis() - requestImpl.startTime,
                    e
            )
        }
    }

    private fun <T> createCall(requestImpl: RequestImpl<T>): Call {
        val client = mOkHttpClient
        val builder = Request.Builder()
        builder.url(requestImpl.url)
        // Entries of headers are sent as HTTP request headers. addHeader keeps duplicate names
        // rather than replacing them.
        requestImpl.headers?.also {
            it.entries.mapNotNull { entry ->
                builder.addHeader(entry.key, entry.value)
            }
        }
        // OkHttp's method() throws IllegalArgumentException when POST or PUT has a null body, so
        // such requests need params, parts or a body.
        builder.method(requestImpl.method, createRequestBody(requestImpl))
        return client.newCall(builder.build())
    }

    fun <T> executeRequest(request: RequestImpl<T>): IResponse<T>? {
        // run request interceptors
        if (!runRequestInterceptors(request)) {
            // Returns null both here and when execute throws below, so callers cannot tell the two
            // cases apart from the result.
            return null
        }
        // create call
        request.call = createCall(request)

        var response: IResponse<T>? = null
        try {
            // execute blocks the calling thread until the response arrives.
            var result = request.call?.execute()
            response = buildResponse(request, result)
        } catch (e: Exception) {
            // Exceptions are logged and swallowed, and no response interceptors run for them,
            // unlike the async failure path.
            KLog.e(tag, "execute onResponse()->  :HTTP ERROR  ", e)
        }
        return response
    }

    internal fun <T> buildResponse(requestImpl: RequestImpl<T>, response: Response?): ResponseImpl<T> {
        val responseImpl = ResponseImpl<T>(requestImpl.id)
        // With a null response only the id is set, and the response interceptors still run with
        // this mostly empty object.
        if (response != null) {
            responseImpl.code = response.code
            responseImpl.message = response.message
            responseImpl.request = requestImpl
            // convert receives the raw OkHttp response and decides how its body is read.
            responseImpl.body = requestImpl.convert(response)
        }
        // build header
        response?.headers?.toMultimap()?.apply {
            for (m in this) {
                // Only the first value of each header name is kept; two Set-Cookie headers leave
                // just the first.
                responseImpl.headers[m.key] = m.value[0]
            }
        }

        runResponseInterceptors(requestImpl, responseImpl, null)
        return responseImpl
    }


    fun <T> createRequestBody(request: RequestImpl<T>): RequestBody? {

        var body: RequestBody? = null
        // Precedence: multipartBodies, then params sent as form fields, then body. Only multipart
        // also includes params.
        if (request.multipartBodies != null) {
            body = buildMultipartBody(request)
        } else if (request.params != null) {
            body = buildHeaders(request)
        } else if (request.body != null) {
            body = buildRequestBody(request)
        }
        // Progress wrapping applies only when a body exists, so body-less requests such as GET
        // report no progress.
        if (request.progressListener != null && body != null) {
            body =
                ProgressRequestBody(
                    body,
                    request.progressListener!!
                )
        }
        return body
    }

    private fun <T> buildMultipartBody(request: RequestImpl<T>): MultipartBody {
        val builder = MultipartBody.Builder()

        // An unparsable mediaType leaves the builder's default multipart/mixed type.
        val mediaType = request.mediaType.toMediaTypeOrNull()
        mediaType?.also { builder.setType(it) }

        request.multipartBodies?.apply {
            for (body in this) {
                // Each part's file is sent with its own mime type, which becomes null if it cannot
                // be parsed.
                builder.addFormDataPart(
                    body.name,
                    body.fileName,
                    RequestBody.create(
                        body.mimeType.toMediaTypeOrNull(), body.file
                    )
                )
            }
        }
        // Entries of params become plain text form-data parts after the file parts.
        request.params?.apply { for (h in this) builder.addFormDataPart(h.key, h.value) }
        return builder.build()
    }

    /**
     * Builds a URL-encoded form body from params; no HTTP headers are touched here.
     */
    private fun <T> buildHeaders(request: RequestImpl<T>): FormBody {
        val builder = FormBody.Builder()
        request.params?.entries?.apply {
            for (entry in this) builder.add(
                entry.key,
                entry.value
            )
        }
        return builder.build()
    }

    private fun buildRequestBody(request: RequestImpl<*>): RequestBody? {
        val any = request.body
        // send with body content type and context
        val contentTypeHeader = request.getHeader("Content-Type")
        val mediaType =
            if (contentTypeHeader != null) contentTypeHeader.toMediaTypeOrNull() else null
        var body: RequestBody?
        if (any is String) {
            // Strings that parse as a JSON object or array default to the JSON type: {"a":1} gets
            // JSON, while hello gets text/plain.
            body = if (isJsonString(any.toString())) {
                RequestBody.create(
                    mediaType
                            ?: JSON_MEDIA_TYPE, any.toString()
                )
            } else {
                RequestBody.create(
                    mediaType
                            ?: TEXT_MEDIA_TYPE, any.toString()
                )
            }

        } else if (any is ByteString) {
            body = RequestBody.create(
                mediaType ?: STREAM_MEDIA_TYPE, any
            )
        } else if (any is File) {
            body = RequestBody.create(
                mediaType ?: STREAM_MEDIA_TYPE, any
            )
        } else if (any is ByteArray) {
            body = RequestBody.create(
                mediaType ?: STREAM_MEDIA_TYPE, any
            )
        } else if (any is JSONObject || any is JSONArray) {
            body = RequestBody.create(
                mediaType ?: JSON_MEDIA_TYPE, any.toString()
            )
        } else if (any is RequestBody) {
            // A ready RequestBody is used as it is, and the Content-Type header is ignored for it.
            body = any
        } else {
            // Any other object is sent as its toString() text, with no content type unless the
            // header supplies one.
            body = RequestBody.create(
                mediaType, any.toString()
            )
        }
        return body
    }

    /**
     * Tries a JSONObject parse first, then a JSONArray; [1,2] fails the first, passes the second
     * and returns true.
     */
    fun isJsonString(string: String): Boolean {
        return try {
            JSONObject(string)
            true
        } catch (e: Exception) {
            try {
                JSONArray(string)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
