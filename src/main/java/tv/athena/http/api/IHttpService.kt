/*
 * Declares the HTTP service entry point. create builds an implementation of a service interface,
 * buildRequest makes a single request, and config returns a chainable settings builder.
 */
package tv.athena.http.api

import java.util.concurrent.TimeUnit

interface IHttpService {

    fun <T> create(clazz: Class<T>): T

    fun <T> buildRequest(clazz: Class<T>): IRequest<T>

    fun config(): IHttpConfig

    /**
     * Every setter returns IHttpConfig so calls chain, and apply ends the chain by returning the
     * IHttpService.
     */
    interface IHttpConfig {
        /**
         * Timeout units default to seconds, so setConnectTimeout(10) means ten seconds.
         */
        fun setConnectTimeout(timeout: Long, unit: TimeUnit = TimeUnit.SECONDS): IHttpConfig
        fun writeTimeout(timeout: Long, unit: TimeUnit = TimeUnit.SECONDS): IHttpConfig
        fun readTimeout(timeout: Long, unit: TimeUnit = TimeUnit.SECONDS): IHttpConfig
        fun useLog(use: Boolean): IHttpConfig
        fun setCurrentRetryCount(retry: Int): IHttpConfig
        fun useCache(use: Boolean): IHttpConfig
        fun setCacheMaxAge(maxAge: Long): IHttpConfig
        fun addRequestInterceptor(vararg interceptors: IRequestInterceptor): IHttpConfig
        fun addResponseInterceptor(vararg interceptors: IResponseInterceptor): IHttpConfig
        fun addRequestAdapterFactory(factory: RequestAdapter.Factory): IHttpConfig
        fun dns(dns: IDns): IHttpConfig
        fun putBaseUrlMapping(identifier: String, baseUrl: String): IHttpConfig
        fun convertToHttps(convert: Boolean): IHttpConfig

        fun reportMatrixReturnCode(returnCode: Int): IHttpConfig

        fun apply(): IHttpService
    }
}
