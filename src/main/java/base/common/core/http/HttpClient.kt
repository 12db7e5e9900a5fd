package base.common.core.http

import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import lib.shared.core.net.ApiService
import tv.athena.httpadapter.HttpWrapper

/** An answer of the app's API read as the type the caller asked for; result is null when unreadable. */
class HttpResponse<T>(val result: T?)

/**
 * The suspending form of the app's API calls: the block sets the URL and the JSON data
 * (setRequestUrl/url, setDataObject/params/data).
 */
object HttpClient {
    /** Suspends until the answer comes; null when none came (network failure, non-2xx status). */
    suspend fun <T> execute(clazz: Class<T>, block: HttpWrapper.() -> Unit): HttpResponse<T>? =
        suspendCancellableCoroutine { cont ->
            ApiService.instance.enqueue(HttpWrapper().apply(block).apply {
                onSuccess = { cont.resume(HttpResponse(readAs(it as String, clazz))) }
                onFailure = { _, _ -> cont.resume(null) }
            })
        }

    /** Sends the call and leaves its answer unread. */
    fun <T> submit(block: HttpWrapper.() -> Unit) = ApiService.instance.enqueue(HttpWrapper().apply(block))
}

suspend fun <T> requestHttp(clazz: Class<T>, block: HttpWrapper.() -> Unit) = HttpClient.execute(clazz, block)

suspend inline fun <reified T> awaitRequest(noinline block: HttpWrapper.() -> Unit) = HttpClient.execute(T::class.java, block)

object HttpRequests {
    suspend inline fun <reified T> request(noinline block: HttpWrapper.() -> Unit) = HttpClient.execute(T::class.java, block)
}

/** The text itself for String, else the JSON read into clazz; null when it isn't such JSON. */
@Suppress("UNCHECKED_CAST")
fun <T> readAs(text: String, clazz: Class<T>): T? =
    if (clazz == String::class.java) text as T else try {
        Gson().fromJson(text, clazz)
    } catch (e: JsonParseException) {
        null
    }
