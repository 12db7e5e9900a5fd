package app.update.http

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The update library's one OkHttp client, which its downloads share. */
object HttpClientHolder {
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
    }

    @JvmStatic
    fun client(): OkHttpClient = client
}
