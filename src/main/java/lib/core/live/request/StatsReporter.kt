package lib.core.live.request

import com.google.protobuf.nano.MessageNano
import com.yy.liveplatform.proto.nano.LpfChannel
import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager
import tv.athena.live.utils.ServiceUtils

/**
 * The channel requests of the live platform (servant "lpfChannel": entering, leaving, inviting)
 * and the statistics of the user's stay in a channel.
 */
object StatsReporter {
    private const val SERVANT = "lpfChannel"
    private val enterTimes = HashMap<Long, Long>()

    /** The user starts entering the channel [sid]. */
    fun onEntranceChannel(sid: Long) {
        enterTimes[sid] = System.currentTimeMillis()
        ReportManager.report(EventBuilder.create().setEventId("live_channel").setLabel("enter").put("sid", "$sid"))
    }

    /** The user leaves the channel [sid]; the time spent in it is reported. */
    fun onLeaveChannel(sid: Long) {
        val stay = enterTimes.remove(sid)?.let { System.currentTimeMillis() - it } ?: 0L
        ReportManager.report(
            EventBuilder.create().setEventId("live_channel").setLabel("leave").put("sid", "$sid").put("ms", "$stay")
        )
    }

    /** The user starts broadcasting in the channel [sid]. */
    fun reportStart(sid: Long) {
        ReportManager.report(EventBuilder.create().setEventId("live_broadcast").setLabel("start").put("sid", "$sid"))
    }

    /** The user stops broadcasting in the channel [sid]. */
    fun reportEnd(sid: Long) {
        ReportManager.report(EventBuilder.create().setEventId("live_broadcast").setLabel("end").put("sid", "$sid"))
    }

    fun entranceChannelV2(
        req: LpfChannel.EntranceChannelV2Req,
        callback: ServiceUtils.RetryCallbackBase<LpfChannel.EntranceChannelV2Resp>
    ) = send("entranceChannelV2", req, callback)

    fun entranceChannel(
        req: LpfChannel.EntranceChannelReq,
        callback: ServiceUtils.RetryCallbackBase<LpfChannel.EntranceChannelResp>
    ) = send("entranceChannel", req, callback)

    /** The user [uid] invites [toUids] into the channel [sid]. */
    fun inviteUserToChannel(
        uid: Long, sid: Long, toUids: LongArray, extend: String,
        callback: ServiceUtils.RetryCallbackBase<LpfChannel.InviteUserToChannelResp>
    ) {
        val req = LpfChannel.InviteUserToChannelReq()
        req.anchorUid = uid
        req.sid = sid
        req.toUids = toUids
        req.extend = extend
        send("inviteUserToChannel", req, callback)
    }

    private fun <T : MessageNano> send(function: String, req: MessageNano, callback: ServiceUtils.RetryCallbackBase<T>) {
        val serviceReq = ServiceUtils.ServiceReq()
        serviceReq.serverName = SERVANT
        serviceReq.functionName = function
        serviceReq.reqParam = req
        ServiceUtils.sendNoRetry(serviceReq, callback)
    }
}
