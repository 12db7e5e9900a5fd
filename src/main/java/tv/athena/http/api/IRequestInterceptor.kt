/*
 * A hook that examines a request and may stop it or throw IOException.
 */
package tv.athena.http.api

import java.io.IOException

interface IRequestInterceptor {
    /**
     *
     * @return true : 继续Request请求流程; false:终止Request请求流程;
     */
    @Throws(IOException::class)
    fun intercept(request: IRequest<*>): Boolean
}
