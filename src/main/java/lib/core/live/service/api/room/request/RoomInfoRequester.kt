/*
 * Builds the nano protobuf request for each call and fills in its ids. It then hands the request,
 * with the servant and function names, to one private send that wraps it in a
 * ServiceUtils.ServiceReq. The reply reaches the caller's IMessageCallback.
 */
package lib.core.live.service.api.room.request

import com.google.protobuf.nano.MessageNano
import com.yy.liveplatform.proto.nano.LpfLiveinfo
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplate
import tv.athena.live.utils.ServiceUtils
import tv.athena.service.api.IMessageCallback

/**
 * The first room info's requests: a room's info (servant "lpfLiveRoomTemplate", getLiveRoomInfo)
 * and a user's live (servant "lpfLiveInfo", getLiveInfoByUid).
 */
class RoomInfoRequester {

    fun getLiveRoomInfo(sid: Long, callback: IMessageCallback<LpfLiveroomtemplate.GetLiveRoomInfoResp>) {
        val req = LpfLiveroomtemplate.GetLiveRoomInfoReq()
        req.sid = sid
        send("lpfLiveRoomTemplate", "getLiveRoomInfo", req, callback)
    }

    fun getLiveRoomInfoByUid(uid: Long, liveBzType: Int, callback: IMessageCallback<LpfLiveinfo.GetLiveInfoByUidResp>) {
        val req = LpfLiveinfo.GetLiveInfoByUidReq()
        req.uid = uid
        req.liveBzType = liveBzType
        send("lpfLiveInfo", "getLiveInfoByUid", req, callback)
    }

    /**
     * T ties the callback to the response message type the caller expects, while the request goes
     * in as a plain MessageNano.
     */
    private fun <T : MessageNano> send(servant: String, function: String, req: MessageNano, callback: IMessageCallback<T>) {
        val serviceReq = ServiceUtils.ServiceReq()
        serviceReq.serverName = servant
        serviceReq.functionName = function
        serviceReq.reqParam = req
        ServiceUtils.send(serviceReq, callback)
    }
}
