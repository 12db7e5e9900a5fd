package platform.core.live.util

import com.google.protobuf.nano.MessageNano
import com.yy.liveplatform.proto.nano.LpfLiveinfo
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import java.util.concurrent.ConcurrentHashMap
import tv.athena.live.utils.ServiceUtils

/**
 * The room info requests of the live platform (servant "lpfLiveRoomTemplateV2" for rooms,
 * "lpfLiveInfo" for a user's live) and the cache of the rooms' latest info by business sid.
 */
object RoomInfoRequester {
    private const val ROOM_SERVANT = "lpfLiveRoomTemplateV2"
    private const val LIVE_INFO_SERVANT = "lpfLiveInfo"

    private val cache = ConcurrentHashMap<String, Any>()
    private var cacheTimeStamp = -1L

    /** The latest info of each room by its business sid. */
    fun cache(): MutableMap<String, Any> = cache

    /** The server time stamp of the latest room info answer, -1 before any. */
    fun cacheTimeStamp(): Long = cacheTimeStamp

    fun clear() {
        cache.clear()
        cacheTimeStamp = -1L
    }

    fun requestRoomInfo(
        req: LpfLiveroomtemplateV2.GetLiveRoomInfoReqV2,
        callback: ServiceUtils.RetryCallbackBase<LpfLiveroomtemplateV2.GetLiveRoomInfoRespV2>
    ) = send(ROOM_SERVANT, "getLiveRoomInfoV2", req, object : ServiceUtils.RetryCallbackBase<LpfLiveroomtemplateV2.GetLiveRoomInfoRespV2>() {
        override fun get() = callback.get()

        override fun onMessageSuccess(response: tv.athena.service.api.MessageResponse<LpfLiveroomtemplateV2.GetLiveRoomInfoRespV2>) {
            if (response.message.code == 0) cacheTimeStamp = response.message.timestamp
            callback.onMessageSuccess(response)
        }

        override fun onMessageFail(errorCode: tv.athena.service.api.ServiceFailResult, e: Exception?) =
            callback.onMessageFail(errorCode, e)
    }.also { it.retryStrategy = callback.retryStrategy })

    /** The info of several rooms, by their business sids. */
    fun batchGetLiveRoomInfoReqV2(
        bzSids: Array<String>,
        callback: ServiceUtils.RetryCallbackBase<LpfLiveroomtemplateV2.BatchGetLiveRoomInfoRespV2>
    ) {
        val req = LpfLiveroomtemplateV2.BatchGetLiveRoomInfoReqV2()
        req.bzSids = bzSids
        send(ROOM_SERVANT, "batchGetLiveRoomInfoV2", req, callback)
    }

    fun requestLiveInfo(
        req: LpfLiveinfo.GetLiveInfoByUidReq,
        callback: ServiceUtils.RetryCallbackBase<LpfLiveinfo.GetLiveInfoByUidResp>
    ) = send(LIVE_INFO_SERVANT, "getLiveInfoByUid", req, callback)

    private fun <T : MessageNano> send(servant: String, function: String, req: MessageNano, callback: ServiceUtils.RetryCallbackBase<T>) {
        val serviceReq = ServiceUtils.ServiceReq()
        serviceReq.serverName = servant
        serviceReq.functionName = function
        serviceReq.reqParam = req
        ServiceUtils.sendNoRetry(serviceReq, callback)
    }
}
