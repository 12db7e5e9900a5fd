package tv.athena.live.utils

import android.os.Handler
import android.os.Looper
import com.yy.liveplatform.proto.nano.LpfHeartbeat
import tv.athena.live.log.LiveLogger
import tv.athena.service.api.MessageResponse
import tv.athena.service.api.ServiceFailResult

/**
 * The heartbeat of the user in a live room: while the user is in the room, a heartbeat
 * (servant "lpfHeartbeat", function "heartbeat") goes out at once and then every 30 seconds, so
 * the server keeps the user in the room.
 */
object LiveRoomBeatHeartUtils {
    private const val TAG = "LiveRoomBeatHeartUtils"
    private const val INTERVAL_MS = 30_000L

    private val handler = Handler(Looper.getMainLooper())
    private var sid = 0L
    private var uid = 0L
    private var extend: String? = null

    private val beat = object : Runnable {
        override fun run() {
            send()
            handler.postDelayed(this, INTERVAL_MS)
        }
    }

    /** Starts the heartbeat of [uid] in the room [sid], replacing any running one. */
    fun startBeatHeart(sid: Long, uid: Long) {
        LiveLogger.info(TAG, "startBeatHeart sid=$sid uid=$uid")
        this.sid = sid
        this.uid = uid
        handler.removeCallbacks(beat)
        handler.post(beat)
    }

    fun stopBeatHeart() {
        LiveLogger.info(TAG, "stopBeatHeart sid=$sid")
        handler.removeCallbacks(beat)
    }

    fun start(sid: Long, uid: Long) = startBeatHeart(sid, uid)

    fun stop() = stopBeatHeart()

    /** Stops the heartbeat and forgets its extension. */
    fun release() {
        stopBeatHeart()
        extend = null
    }

    /** [extend] goes with each following heartbeat (a seat's extra state, set by the broadcaster). */
    fun setHeartBeatExtend(extend: String) {
        this.extend = extend
    }

    private fun send() {
        val req = LpfHeartbeat.LpfHeartbeatReq()
        req.uid = uid
        req.sid = sid
        extend?.let { req.extend = it }
        val serviceReq = ServiceUtils.ServiceReq()
        serviceReq.serverName = "lpfHeartbeat"
        serviceReq.functionName = "heartbeat"
        serviceReq.reqParam = req
        ServiceUtils.sendNoRetry(serviceReq, object : ServiceUtils.RetryCallbackBase<LpfHeartbeat.LpfHeartbeatResp>() {
            override fun get() = LpfHeartbeat.LpfHeartbeatResp()

            override fun onMessageSuccess(response: MessageResponse<LpfHeartbeat.LpfHeartbeatResp>) {}

            override fun onMessageFail(errorCode: ServiceFailResult, e: Exception?) {
                LiveLogger.warn(TAG, "heartbeat failed ${errorCode.resultCode}")
            }
        })
    }
}
