/*
 * Turns a room-info service reply into IDataCallback calls for one caller. Transport failures and
 * nonzero result codes go to onDataNotAvailable, and only a code-0 reply that carries liveRoomInfo
 * reaches onDataLoaded.
 */
package tv.athena.live.component.business.roomInfov2

import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.GetLiveRoomInfoRespV2
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.LiveRoomInfoV2
import tv.athena.live.log.LiveLogger
import tv.athena.live.api.IDataCallback
import tv.athena.live.utils.ServiceUtils
import tv.athena.service.api.MessageResponse
import tv.athena.service.api.ServiceFailResult

class RoomInfoCallback(private val callback: IDataCallback<LiveRoomInfoV2>?) :
    ServiceUtils.RetryCallbackBase<GetLiveRoomInfoRespV2>() {


    override fun get(): GetLiveRoomInfoRespV2 {
        return GetLiveRoomInfoRespV2()
    }
    override fun onMessageFail(errorCode: ServiceFailResult, t: Exception?) {
        LiveLogger.info(TAG, "getLiveRoomInfoRespV2 onMessageFail($errorCode)")
        // With a null callback the failure is only logged.
        callback?.onDataNotAvailable(errorCode.resultCode, "onMessageFail: $t")
    }

    override fun onMessageSuccess(result: MessageResponse<GetLiveRoomInfoRespV2>) {
        LiveLogger.info(TAG, "getLiveRoomInfoRespV2 onMessageSuccess ${result.message.code}")
        // The code is checked before the payload, so a nonzero code is reported even when
        // liveRoomInfo is present.
        if (result.message.code != 0) {
            callback?.onDataNotAvailable(result.message.code, "Result code != 0")
        } else  if(result.message.liveRoomInfo != null){
            callback?.onDataLoaded(result.message.liveRoomInfo)
        } else {
            // Here the code is 0, so the caller receives error code 0 together with this message.
            callback?.onDataNotAvailable(result.message.code, "liveRoomInfo is null")
        }
    }


    companion object {
        private const val TAG = "RoomInfoV2ViewModel"
    } 
}
