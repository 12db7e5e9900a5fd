/*
 * Sends link-mic heartbeats on a countdown. On every onTick of the Android CountDownTimer, it
 * builds a heartbeat request from sid and businessType and sends it through the given
 * RequestClient. The connect status of each successful reply is handed to statusListener. onFinish
 * clears the session fields and the listener, so a timer that is reused after it finishes must
 * have them set again before start().
 */
package tv.athena.live.component.business.link_mic

import android.os.CountDownTimer
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.LiveInterconnectHeartbeatReq
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect.LiveInterconnectHeartbeatResp
import tv.athena.live.component.business.link_mic.repository.RequestClient
import tv.athena.live.log.LiveLogger
import tv.athena.live.utils.ServiceUtils
import tv.athena.service.api.MessageResponse
import tv.athena.service.api.ServiceFailResult

/**
 * Description : 连麦心跳计时器
 */
class LinkHeartCountDownUtil(millisInFuture: Long, countDownInterval: Long, val linkMicRepository: RequestClient) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * The link session's, set by the caller before start(). -1 marks no session for both fields.
     * pingLinkHeart sends nothing while sid is -1.
     */
    var businessType = -1

    var sid: Long = -1

    /**
     * 状态监听器
     */
    var statusListener: StatusListener? = null

    override fun onFinish() {
        businessType = -1
        sid = -1
        // Replies still in flight after finish find the listener null, and their status is
        // dropped.
        statusListener = null
        LiveLogger.debug("LinkMicViewModel", "linkHeartCountDown finish")
    }

    /**
     * With millisInFuture 10000 and countDownInterval 2000, this fires about every two seconds,
     * one heartbeat per tick, until about ten seconds have passed.
     */
    override fun onTick(millisUntilFinished: Long) {
        pingLinkHeart()
    }

    /**
     * 心跳ping
     */
    private fun pingLinkHeart() {
        // Only sid is checked; a businessType of -1 with a valid sid is still sent.
        if (sid == -1.toLong()) {
            LiveLogger.debug("LinkMicViewModel", "pingLinkHeart mSid = -1")
            return
        }
        val req = LiveInterconnectHeartbeatReq()
        req.let {
            it.sid = sid
            it.businessType = businessType
        }
        linkMicRepository.request(req, object : ServiceUtils.RetryCallbackBase<LiveInterconnectHeartbeatResp>() {

            override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
                // Failures are only logged; the timer keeps ticking, and the next tick sends a
                // fresh request.
                LiveLogger.error("LinkMicViewModel", "pingLiveInterconnectHeartbeat onMessageFail [code : ${errorCode.resultCode}]")
            }

            override fun onMessageSuccess(response: MessageResponse<LiveInterconnectHeartbeatResp>) {
                val connectStatus = response.message.connectStatus
                LiveLogger.debug("LinkMicViewModel", "pingLiveInterconnectHeartbeat onMessageSuccess [code : ${response.message.code}][connectStatus : ${connectStatus}]")
                statusListener?.connectStatus(connectStatus)
            }

            override fun get(): LiveInterconnectHeartbeatResp {
                return LiveInterconnectHeartbeatResp()
            }
        })
    }

    interface StatusListener {
        /**
         * 连麦状态
         */
        fun connectStatus(connectStatus: Int)
    }
}
