package tv.athena.live.app.broadcast.viewmodel.service.request

import com.google.protobuf.nano.MessageNano
import tv.athena.live.utils.ServiceUtils

/**
 * Sends the live platform's requests over the service channel. The servant and the function come
 * from the request's type: a request `LpfMedia.StartLiveReq` goes to servant "lpfMedia", function
 * "startLive" (`...ReqV2` to "...V2"), as the other requesters of the platform name them.
 */
object ServiceRequester {

    /** Sends [req]; the answer comes to [callback] with the callback's own retry options. */
    fun <T : MessageNano> request(req: MessageNano, callback: ServiceUtils.RetryCallbackBase<T>) {
        ServiceUtils.sendNoRetry(serviceReq(req), callback)
    }

    /** Same as [request], for the requests whose answers only are logged or counted. */
    fun <T : MessageNano> send(req: MessageNano, callback: ServiceUtils.RetryCallbackBase<T>) = request(req, callback)

    fun servantOf(req: MessageNano): String =
        req.javaClass.enclosingClass?.simpleName?.replaceFirstChar { it.lowercaseChar() } ?: ""

    fun functionOf(req: MessageNano): String {
        val name = req.javaClass.simpleName
        val base = when {
            name.endsWith("Req") -> name.removeSuffix("Req")
            name.contains("Req") -> name.replaceFirst("Req", "")
            else -> name
        }
        return base.replaceFirstChar { it.lowercaseChar() }
    }

    private fun serviceReq(req: MessageNano) = ServiceUtils.ServiceReq().also {
        it.serverName = servantOf(req)
        it.functionName = functionOf(req)
        it.reqParam = req
    }
}
