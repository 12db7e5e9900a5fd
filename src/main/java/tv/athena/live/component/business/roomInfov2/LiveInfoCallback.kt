/*
 * Turns a live-info-by-uid service reply into IDataCallback calls. A reply with code 0 and a
 * non-null liveInfo goes to onDataLoaded. A nonzero code, a missing liveInfo or a transport
 * failure goes to onDataNotAvailable.
 */
package tv.athena.live.component.business.roomInfov2

import com.yy.liveplatform.proto.nano.LpfLiveinfo.GetLiveInfoByUidResp
import com.yy.liveplatform.proto.nano.LpfLiveinfo.LiveInfo
import tv.athena.live.log.LiveLogger
import tv.athena.live.api.IDataCallback
import tv.athena.live.utils.ServiceUtils
import tv.athena.service.api.MessageResponse
import tv.athena.service.api.ServiceFailResult

class LiveInfoCallback(private val callback: IDataCallback<LiveInfo>?) : ServiceUtils.RetryCallbackBase<GetLiveInfoByUidResp>() {
    /**
     * Returns a new, empty response object on every call.
     */
    override fun get(): GetLiveInfoByUidResp {
        return GetLiveInfoByUidResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, t: Exception?) {
        callback?.onDataNotAvailable(errorCode.resultCode, "onMessageFail: $t")
    }

    override fun onMessageSuccess(result: MessageResponse<GetLiveInfoByUidResp>) {
        val resp = result.message
        if (resp.code == 0) {
            val liveInfo = resp.liveInfo
            if (liveInfo != null) {
                LiveLogger.info(TAG, "getLiveRoomInfoByUid success,liveInfo:$liveInfo")
                callback?.onDataLoaded(liveInfo)
                return
            }
        }

        // Reached for a nonzero code, and also for code 0 with a null liveInfo; in that case the
        // caller receives error code 0 with the server message.
        LiveLogger.info(TAG, "getLiveRoomInfoByUid fail [ code : " + resp.code + " [message: " + resp.message + "]")
        callback?.onDataNotAvailable(resp.code, resp.message)
    }

    companion object {
        private const val TAG = "RoomInfoV2ViewModel"
    }

}
