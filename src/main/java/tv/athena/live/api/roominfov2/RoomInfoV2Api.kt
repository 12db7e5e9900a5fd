/*
 * Contract for the room-info component. Callers read or refresh a room's V2 info, register
 * listeners for changes, and request V1 or batched V2 info. Those requests return their results
 * through callback objects.
 */
package tv.athena.live.api.roominfov2

import com.yy.liveplatform.proto.nano.LpfLiveinfo
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2

import tv.athena.live.api.IDataCallback
import tv.athena.live.base.arch.IComponentApi
import tv.athena.live.utils.ServiceUtils

interface RoomInfoV2Api : IComponentApi {

    /**
     * The result is nullable, so callers must handle the case where no V2 info is available.
     */
    fun getLiveRoomInfoRespV2(): LpfLiveroomtemplateV2.LiveRoomInfoV2?

    fun updateLiveRoomInfoRespV2(appId: String);

    fun addRoomInfoV2Listener(listener: RoomInfoV2Listener);

    fun removeRoomInfoV2Listener(listener: RoomInfoV2Listener);

    fun getLiveRoomInfoRespV2(appId: String, callback: IDataCallback<LpfLiveroomtemplateV2.LiveRoomInfoV2>)

    fun getLiveRoomInfoRespV1(
        sid: Long,
        subSid: Int,
        liveInfoCallback: IDataCallback<LpfLiveinfo.LiveInfo>
    )

    fun batchGetLiveRoomInfoReqV2(
        appIdArray: Array<String>,
        liveRoomResultCallback: ServiceUtils.RetryCallbackBase<LpfLiveroomtemplateV2.BatchGetLiveRoomInfoRespV2>
    )

    /**
     * This shares its simple name with tv.athena.live.api.wath.RoomInfoV2Listener, so imports must
     * pick the right one.
     */
    interface RoomInfoV2Listener {

        /**
         * 直播间信息变更
         */
        fun onRoomInfoV2Change(liveRoomInfoV2: LpfLiveroomtemplateV2.LiveRoomInfoV2)

    }


}
