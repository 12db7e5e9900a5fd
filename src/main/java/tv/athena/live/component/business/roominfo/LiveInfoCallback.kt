/*
 * Turns the by-uid live info reply into calls on the caller's data callback. A reply with code 0
 * and a non-null liveInfo goes to onDataLoaded. Any other reply, and any transport failure, goes
 * to onDataNotAvailable with the server's or the failure's code and text. get hands the service an
 * empty response object to fill.
 */
package tv.athena.live.component.business.roominfo

import com.yy.liveplatform.proto.nano.LpfLiveinfo

import tv.athena.live.log.LiveLogger

import tv.athena.live.api.IDataCallback
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.MessageResponse
import tv.athena.service.api.ServiceFailResult

class LiveInfoCallback(private val callback: IDataCallback<LpfLiveinfo.LiveInfo>) :
    IMessageCallback<LpfLiveinfo.GetLiveInfoByUidResp> {
    override fun onMessageSuccess(response: MessageResponse<LpfLiveinfo.GetLiveInfoByUidResp>) {
        val message = response.message
        // Both conditions must hold; a reply with code 0 but no liveInfo is still reported as not
        // available, with code 0.
        if (message.code == 0 && message.liveInfo != null){
            LiveLogger.info(RoomInfoViewModel.tag, "getLiveRoomInfoByUid success,liveInfo:${message.liveInfo}")
            callback.onDataLoaded(message.liveInfo)
        }else{
            LiveLogger.info(RoomInfoViewModel.tag, "getLiveRoomInfoByUid fail [ code : ${message.code} [message: ${message.message}]" )
            callback.onDataNotAvailable(message.code,message.message)
        }
    }

    /**
     * Transport failure is logged and reported to the caller's callback as data not available.
     */
    override fun onMessageFail(errorCode: ServiceFailResult, reason: Exception?) {
        LiveLogger.info(RoomInfoViewModel.tag, "getLiveRoomInfoByUid fail", reason)
        callback.onDataNotAvailable(errorCode.resultCode, errorCode.description)
    }

    override fun get(): LpfLiveinfo.GetLiveInfoByUidResp {
        return LpfLiveinfo.GetLiveInfoByUidResp()
    }
}
