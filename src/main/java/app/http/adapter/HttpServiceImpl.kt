package app.http.adapter

import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import app.http.util.getRawType
import tv.athena.http.api.IDns
import tv.athena.http.api.IHttpService
import tv.athena.http.api.IRequest
import tv.athena.http.api.IRequestInterceptor
import tv.athena.http.api.IResponseInterceptor
import tv.athena.http.api.RequestAdapter
import tv.athena.http.api.annotations.Header

/**
 * The http service: its own config, which apply() hands to HttpManager to build the OkHttp client.
 * The connect timeout is kept in seconds and the read and write timeouts in milliseconds, as
 * HttpManager reads them.
 */
class HttpServiceImpl : IHttpService, IHttpService.IHttpConfig {
    var connectTimeout = 10L
    var readTimeout = 10_000L
    var writeTimeout = 10_000L
    var dns: IDns? = null
    var connectionPoolSize = 0
    var isCacheEnabled = false
    var cacheMaxAge = 0L
    var isLoggingEnabled = false
    var retryCount = 0
    var convertToHttps = false
    var matrixReturnCode = 0
    val requestInterceptors = ArrayList<IRequestInterceptor>()
    val responseInterceptors = ArrayList<IResponseInterceptor>()
    val adapterFactories = ArrayList<RequestAdapter.Factory>()
    val baseUrls = HashMap<String, String>()

    /**
     * A proxy whose methods return what the first adapter factory that accepts their return type
     * makes of a GET request to the first argument (a URL, or a key of putBaseUrlMapping), with
     * each argument marked @Header as that header.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(clazz: Class<T>): T =
        Proxy.newProxyInstance(clazz.classLoader, arrayOf(clazz)) { _, method, args ->
            val adapter = adapterFactories.firstNotNullOf {
                it.get(method.genericReturnType, method.annotations as Array<out java.lang.annotation.Annotation>, this)
            } as RequestAdapter<Any, Any>
            val request = buildRequest(getRawType(adapter.responseType())) as IRequest<Any>
            val url = args[0].toString()
            request.setUrl(baseUrls[url] ?: url)
            method.parameterAnnotations.forEachIndexed { i, marks ->
                marks.filterIsInstance<Header>().forEach { request.addHeader(it.value, args[i]?.toString()) }
            }
            adapter.adapt(request)
        } as T

    override fun <T> buildRequest(clazz: Class<T>): IRequest<T> = RequestImpl(clazz)

    override fun config(): IHttpService.IHttpConfig = this

    override fun setConnectTimeout(timeout: Long, unit: TimeUnit) = apply { connectTimeout = unit.toSeconds(timeout) }
    override fun writeTimeout(timeout: Long, unit: TimeUnit) = apply { writeTimeout = unit.toMillis(timeout) }
    override fun readTimeout(timeout: Long, unit: TimeUnit) = apply { readTimeout = unit.toMillis(timeout) }
    override fun useLog(use: Boolean) = apply { isLoggingEnabled = use }
    override fun setCurrentRetryCount(retry: Int) = apply { retryCount = retry }
    override fun useCache(use: Boolean) = apply { isCacheEnabled = use }
    override fun setCacheMaxAge(maxAge: Long) = apply { cacheMaxAge = maxAge }
    override fun addRequestInterceptor(vararg interceptors: IRequestInterceptor) = apply { requestInterceptors.addAll(interceptors) }
    override fun addResponseInterceptor(vararg interceptors: IResponseInterceptor) = apply { responseInterceptors.addAll(interceptors) }
    override fun addRequestAdapterFactory(factory: RequestAdapter.Factory) = apply { adapterFactories.add(factory) }
    override fun dns(dns: IDns) = apply { this.dns = dns }
    override fun putBaseUrlMapping(identifier: String, baseUrl: String) = apply { baseUrls[identifier] = baseUrl }
    override fun convertToHttps(convert: Boolean) = apply { convertToHttps = convert }
    override fun reportMatrixReturnCode(returnCode: Int) = apply { matrixReturnCode = returnCode }

    override fun apply(): IHttpService {
        HttpManager.setHttpService(this)
        return this
    }
}
