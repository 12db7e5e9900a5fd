/*
 * Logger for OkHttp's logging interceptor that discards every message.
 */
package app.http.adapter

import okhttp3.logging.HttpLoggingInterceptor

object SilentLogger
    : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // SILENCE
    }

}
