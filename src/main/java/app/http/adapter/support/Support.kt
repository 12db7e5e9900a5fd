package app.http.adapter.support

import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.ConnectionPool
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.Response
import tv.athena.http.api.IDns

/** Lets the cache keep each answer fetched from the server for maxAge seconds. */
class CacheMaxAgeInterceptor(private val maxAge: Long) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).newBuilder()
            .header("Cache-Control", "public, max-age=$maxAge").removeHeader("Pragma").build()
}

/** Accepts a cached answer up to maxAge seconds past its freshness. */
class CacheMaxStaleInterceptor(private val maxAge: Long) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder()
            .cacheControl(CacheControl.Builder().maxStale(maxAge.toInt(), TimeUnit.SECONDS).build()).build())
}

/** A pool that keeps up to size idle connections for five minutes. */
fun ConnectionPoolAdapter(size: Int) = ConnectionPool(size, 5, TimeUnit.MINUTES)

/** The app's resolver first; the system's when it has no answer. */
class DnsAdapter(private val dns: IDns) : Dns {
    override fun lookup(hostname: String): List<InetAddress> = dns.lookup(hostname) ?: Dns.SYSTEM.lookup(hostname)
}
