/*
 * Receives link-mic unicast messages and sends link-mic replies. Each instance registers itself
 * with ComponentRegistry on construction, so registerUnicast is called with every
 * ServiceUnicastEvent. It picks a handler by funcName, and each handler parses the bytes into the
 * matching protobuf message and hands it to every registered LinkMicUnicastListener. Invites are
 * also acknowledged to the server with a receive report. refuseInviteLiveInterconnectReq sends a
 * reply that declines an invite and reports the outcome through IDataCallback via
 * ReplyInviteCallback.
 */
package tv.athena.live.component.business.link_mic

import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.ApplyConnectUpdateUnicast
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.InviteLiveInterconnectResultUnicast
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.InviteLiveInterconnectUnicast
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.LiveInterconnectEndUnicast
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.LiveInterconnectInfo
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.ReplyInviteLiveInterconnectReq
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.ReplyInviteLiveInterconnectResp
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.ReportReceiveInviteLiveInterconnectUnicastReq
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.ReportReceiveInviteLiveInterconnectUnicastResp
import java.util.concurrent.CopyOnWriteArrayList
import tv.athena.annotation.MessageBinding
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.link_mic.ILinkMicService
import tv.athena.live.component.business.link_mic.repository.RequestClient
import tv.athena.live.log.LiveLogger
import tv.athena.live.utils.ServiceUtils
import base.core.event.bus.ComponentRegistry
import tv.athena.service.api.MessageResponse
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.event.ServiceUnicastEvent

/**
 * Description :连麦服务Impl
 */
class LinkMicServiceImpl : ILinkMicService {


    /**
     * These four names are compared with ServiceUnicastEvent.funcName in registerUnicast; a
     * unicast whose name matches none of them is ignored.
     */
    private val inviteFuncName = "inviteLiveInterconnectUnicast"

    private val inviteResultFuncName = "inviteLiveInterconnectResultUnicast"

    private val endFuncName = "liveInterconnectEndUnicast"

    private val updateFuncName = "applyConnectUpdateUnicast"

    /**
     * Copy-on-write lets the handlers iterate over a snapshot. A listener that adds or removes
     * listeners from inside its callback therefore causes no ConcurrentModificationException and
     * does not change the current round.
     */
    private val unicastListeners = CopyOnWriteArrayList<ILinkMicService.LinkMicUnicastListener>()

    private val linkMicRepository: RequestClient = RequestClient()

    init {
        // Registering in init means that constructing the object is enough to start receiving
        // unicasts.
        ComponentRegistry.register(this)
    }

    @MessageBinding
    fun registerUnicast(event: ServiceUnicastEvent) {
        // For example, an event with funcName "liveInterconnectEndUnicast" goes to
        // handleLiveInterconnectEndUnicast; any other name falls to the empty else branch.
        when (event.funcName) {
            inviteFuncName -> handleInviteLiveInterconnectUnicast(event.message)
            inviteResultFuncName -> handleInviteLiveInterconnectResultUnicast(event.message)
            endFuncName -> handleLiveInterconnectEndUnicast(event.message)
            updateFuncName -> handleLiveInterconnectUpdateUnicast(event.message)
            else -> {
            }
        }
    }

    private fun handleInviteLiveInterconnectUnicast(bs: ByteArray) {
        // parseFrom throws on malformed bytes, in which case no listener is notified and no
        // receive report is sent.
        val inviteLiveInterconnectUnicast = InviteLiveInterconnectUnicast.parseFrom(bs)
        LiveLogger.debug("LinkMicServiceImpl", "handleInviteLiveInterconnectUnicast [inviteLiveInterconnectUnicast : $inviteLiveInterconnectUnicast]")
        for (listener in unicastListeners) {
            listener.onInviteLiveInterconnect(inviteLiveInterconnectUnicast)
        }
        // The receive report goes out only after all listeners have returned and carries only the
        // invite's inviteId; its result is just logged by ReportReceiveCallback.
        val req = ReportReceiveInviteLiveInterconnectUnicastReq()
        req.inviteId = inviteLiveInterconnectUnicast.inviteId
        linkMicRepository.request(req, ReportReceiveCallback())
    }

    private fun handleInviteLiveInterconnectResultUnicast(bs: ByteArray) {
        val inviteLiveInterconnectResultUnicast = InviteLiveInterconnectResultUnicast.parseFrom(bs)
        LiveLogger.debug("LinkMicServiceImpl", "handInviteLiveInterconnectResultUnicast [inviteconnectResultUnicast : $inviteLiveInterconnectResultUnicast]")
        for (listener in unicastListeners) {
            listener.onInviteLiveInterconnectResult(inviteLiveInterconnectResultUnicast)
        }
    }

    private fun handleLiveInterconnectEndUnicast(bs: ByteArray) {
        val liveInterconnectEndUnicast = LiveInterconnectEndUnicast.parseFrom(bs)
        LiveLogger.debug("LinkMicServiceImpl", "handleLiveInterconnectEndUnicast [liveInterconnectEndUnicast : $liveInterconnectEndUnicast]")
        for (listener in unicastListeners) {
            listener.onLiveInterconnectEnd(liveInterconnectEndUnicast)
        }
    }


    private fun handleLiveInterconnectUpdateUnicast(bs: ByteArray) {
        val liveInterconnectUpdateUnicast = ApplyConnectUpdateUnicast.parseFrom(bs)
        LiveLogger.debug("LinkMicServiceImpl", "handleLiveInterconnectUpdateUnicast [$liveInterconnectUpdateUnicast]")
        for (listener in unicastListeners) {
            listener.onApplyConnectListUpdated(liveInterconnectUpdateUnicast)
        }
    }

    /**
     * 拒绝连麦邀请
     */
    override fun refuseInviteLiveInterconnectReq(
        sid: Long,
        replyInviteUserInfo: LiveInterconnectInfo,
        businessType: Int,
        position: Int,
        isAutoReject: Boolean,
        callback: IDataCallback<ReplyInviteLiveInterconnectResp>?
    ) {
        // A sid of zero or below fails fast with error code -1000 and sends nothing; for example,
        // sid 0 never reaches the repository.
        if (sid <= 0) {
            LiveLogger.debug("LinkMicViewModel", "refuseInviteLiveInterconnectReq [sid : $sid]")
            callback?.onDataNotAvailable(-1000, "当前频道号值 异常")
            return
        }

        val req = ReplyInviteLiveInterconnectReq()

        req.let {
            it.sid = sid
            // isAccept is always false here: this method only declines invites.
            it.isAccept = false
            it.replyInviteUserInfo = replyInviteUserInfo
            it.businessType = businessType
            // The single position is wrapped into a one-element array, because the request field
            // takes an array.
            it.position = intArrayOf(position)
            it.isAutoReject = isAutoReject
        }

        LiveLogger.debug("LinkMicViewModel", "refuseInviteLiveInterconnectReq [req : $req]")

        linkMicRepository.request(req, ReplyInviteCallback(callback))
    }

    /**
     * 添加单播消息监听
     */
    override fun addLinkMicUnicastListener(listener: ILinkMicService.LinkMicUnicastListener) {
        // The contains check keeps a listener from being added twice, so each listener gets each
        // unicast once.
        if (!unicastListeners.contains(listener)) {
            unicastListeners.add(listener)
        }
    }

    /**
     * 移除单播消息监听
     */
    override fun removeLinkMicUnicastListener(listener: ILinkMicService.LinkMicUnicastListener) {
        if (unicastListeners.contains(listener)) {
            unicastListeners.remove(listener)
        }
    }

    /**
     * Turns the reply's outcome into IDataCallback calls; the callback may be null, in which case
     * results are only logged.
     */
    class ReplyInviteCallback(private val callback: IDataCallback<ReplyInviteLiveInterconnectResp>?) : ServiceUtils.RetryCallbackBase<ReplyInviteLiveInterconnectResp>() {

        override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
            LiveLogger.debug("LinkMicViewModel", "refuseInviteLiveInterconnectReq onMessageFail [errorCode : ${errorCode.resultCode}]")
            if (callback != null) {
                callback.onDataNotAvailable(errorCode.resultCode, errorCode.description)
            }
        }

        override fun onMessageSuccess(response: MessageResponse<ReplyInviteLiveInterconnectResp>) {
            LiveLogger.debug("LinkMicViewModel", "refuseInviteLiveInterconnectReq onMessageSuccess [code : ${response.message.code}]")
            // A transport success can still carry a server error: code 0 calls onDataLoaded, while
            // any other code, say 5, calls onDataNotAvailable(5, descption).
            if (response.message.code != 0) {
                callback?.onDataNotAvailable(response.message.code, response.descption)
            } else {
                callback?.onDataLoaded(response.message)
            }
        }

        /**
         * Supplies an empty response instance to the callback base.
         */
        override fun get(): ReplyInviteLiveInterconnectResp {
            return ReplyInviteLiveInterconnectResp()
        }
    }

    /**
     * Only logs the outcome of the receive report; neither failure nor success reaches any
     * listener or caller.
     */
    class ReportReceiveCallback : ServiceUtils.RetryCallbackBase<ReportReceiveInviteLiveInterconnectUnicastResp>() {
        override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
            LiveLogger.debug("LinkMicServiceImpl", "ReportReceiveInviteLiveInterconnectUnicastReq onMessageFail $errorCode ")
        }

        override fun onMessageSuccess(response: MessageResponse<ReportReceiveInviteLiveInterconnectUnicastResp>) {
            LiveLogger.debug("LinkMicServiceImpl", "ReportReceiveInviteLiveInterconnectUnicastReq onMessageSuccess [code : ${response.message.code}]")
        }

        override fun get(): ReportReceiveInviteLiveInterconnectUnicastResp {
            return ReportReceiveInviteLiveInterconnectUnicastResp()
        }

    }
}
