/*
 * Wraps ServiceRequester for the link-mic repository. request and send both pass the message and
 * its retry callback to ServiceRequester.request unchanged, so the two behave alike.
 */
package tv.athena.live.component.business.link_mic.repository

import com.google.protobuf.nano.MessageNano
import tv.athena.live.app.broadcast.viewmodel.service.request.ServiceRequester
import tv.athena.live.utils.ServiceUtils

/** Sends the link-mic requests (servant "lpfLiveinterconnect") over the service channel. */
class RequestClient {
    fun <T : MessageNano> request(req: MessageNano, callback: ServiceUtils.RetryCallbackBase<T>) =
        ServiceRequester.request(req, callback)

    fun <T : MessageNano> send(req: MessageNano, callback: ServiceUtils.RetryCallbackBase<T>) =
        ServiceRequester.request(req, callback)
}
