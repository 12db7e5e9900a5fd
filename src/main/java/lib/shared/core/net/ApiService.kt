package lib.shared.core.net

import android.os.Handler
import android.os.Looper
import com.yy.evnelor.http.HttpInit
import http.callback.HttpCallback
import java.util.concurrent.CopyOnWriteArrayList
import tv.athena.http.api.IRequest
import tv.athena.httpadapter.HttpWrapper

/**
 * Sends the calls of the app's API through the http service. Each call runs the show-loading
 * listeners as it starts and the hide-loading listeners when it ends; the answer reaches the
 * wrapper's callbacks on the main thread.
 */
class ApiService {
    private val showListeners = CopyOnWriteArrayList<() -> Unit>()
    private val hideListeners = CopyOnWriteArrayList<() -> Unit>()
    private val main = Handler(Looper.getMainLooper())

    fun registerShowLoadingListener(listener: () -> Unit) {
        showListeners.add(listener)
    }

    fun registerHideLoadingListener(listener: () -> Unit) {
        hideListeners.add(listener)
    }

    fun enqueue(wrapper: HttpWrapper, request: IRequest<String> = HttpInit.service.buildRequest(String::class.java)) {
        main.post { showListeners.forEach { it() } }
        request.setUrl(wrapper.url).setMethod(wrapper.method)
        wrapper.data?.let { request.setBody(it) }
        val callback = HttpCallback<String>()
        callback.request = request
        callback.wrapper = HttpWrapper().also {
            it.onSuccess = { result -> main.post { hideListeners.forEach { l -> l() }; wrapper.onSuccess(result) } }
            it.onFailure = { r, e -> main.post { hideListeners.forEach { l -> l() }; wrapper.onFailure(r, e) } }
        }
        request.enqueue(callback)
    }

    companion object {
        @JvmStatic
        val instance = ApiService()
    }
}
