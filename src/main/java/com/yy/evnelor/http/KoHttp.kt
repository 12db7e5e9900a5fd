package com.yy.evnelor.http

import app.http.adapter.RequestImpl
import base.common.core.http.HttpResponse
import base.common.core.http.readAs
import base.core.kit.data.json.KoBeanParser
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import java.io.File
import java.io.StringReader
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import lib.shared.core.net.ApiService
import org.json.JSONObject
import tv.athena.http.api.MultipartBody
import tv.athena.httpadapter.HttpWrapper

/**
 * The app's API calls with callbacks: the JSON data is posted to the URL, and the answer is read
 * as a KoBean whose result has the given class (or as a BaseBean when no class is given).
 * request, post and requestBean are the same call.
 */
object KoHttp {
    val instance: KoHttp get() = this

    /** Local clock minus the server's, from the Date of the last answer (see HttpInit). */
    @Volatile
    var timeOffset = 0L

    fun <T> request(url: String, data: JSONObject, clazz: Class<T>, callBack: ICallBack<KoBean<T>>) =
        call(url, "POST", data, callBack) { KoBeanParser.parse(StringReader(it), clazz) }

    fun request(url: String, data: JSONObject, callBack: ICallBack<BaseBean>) =
        call(url, "POST", data, callBack) { readAs(it, BaseBean::class.java) }

    fun <T> post(url: String, data: JSONObject, clazz: Class<T>, callBack: ICallBack<KoBean<T>>) = request(url, data, clazz, callBack)

    fun post(url: String, data: JSONObject, callBack: ICallBack<BaseBean>) = request(url, data, callBack)

    fun <T> requestBean(url: String, data: JSONObject, clazz: Class<T>, callBack: ICallBack<KoBean<T>>) = request(url, data, clazz, callBack)

    /** A GET with the log id as its query. */
    fun <T> get(url: String, logId: Long, clazz: Class<T>, callBack: ICallBack<KoBean<T>>) =
        call("$url?logId=$logId", "GET", null, callBack) { KoBeanParser.parse(StringReader(it), clazz) }

    /** Suspends until the answer comes; null when none came or it can't be read. */
    suspend fun <T> postAwait(url: String, data: JSONObject, clazz: Class<T>): KoBean<T>? = suspendCancellableCoroutine { cont ->
        request(url, data, clazz, object : ICallBack<KoBean<T>> {
            override fun onSuccess(t: KoBean<T>?) = cont.resume(t)
            override fun onFailure(e: Throwable?) = cont.resume(null)
        })
    }

    /** Blocks the calling thread until the answer; its result is the body's text. */
    fun requestSync(url: String, data: JSONObject): HttpResponse<String>? {
        val request = HttpInit.service.buildRequest(String::class.java).setUrl(url).setMethod("POST")
        request.setBody(data)
        return request.execute()?.let { HttpResponse(it.getResult()) }
    }

    /** Uploads the file as the multipart part "file" beside the params; the answer's text goes to callBack. */
    fun requestFile(url: String, file: File, params: Map<String, String>, callBack: ICallBack<String>) {
        val request = HttpInit.service.buildRequest(String::class.java) as RequestImpl<String>
        request.addHttpParams(params)
        request.multipartBodies = listOf(MultipartBody("application/octet-stream", "file", file.name, file))
        ApiService.instance.enqueue(wrapper(url, "POST", null, callBack) { it }, request)
    }

    private fun <B> call(url: String, method: String, data: JSONObject?, callBack: ICallBack<B>, read: (String) -> B?) =
        ApiService.instance.enqueue(wrapper(url, method, data, callBack, read))

    private fun <B> wrapper(url: String, method: String, data: JSONObject?, callBack: ICallBack<B>, read: (String) -> B?) =
        HttpWrapper().also {
            it.url(url)
            it.method = method
            it.data(data)
            it.onSuccess = { body -> callBack.onSuccess(read(body as String)) }
            it.onFailure = { _, e -> callBack.onFailure(e) }
        }
}
