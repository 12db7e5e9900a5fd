/*
 * Serves room information through RoomInfoV2Api, mostly by delegating to the component's view
 * model. Listeners are added and removed there, a refresh for one stream room is requested there,
 * and the held result is read back from it. Batch lookups bypass the component and go straight to
 * RoomInfoRequester. The two callback-based fetches require the view model to be a
 * RoomInfoV2ViewModel.
 */
package app.roominfo

import com.yy.liveplatform.proto.nano.LpfLiveinfo
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import platform.core.live.util.RoomInfoRequester
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.roominfov2.RoomInfoV2Api
import tv.athena.live.base.arch.IComponentApi
import tv.athena.live.component.business.roomInfov2.RoomInfoV2Component
import tv.athena.live.component.business.roomInfov2.RoomInfoV2ViewModel
import tv.athena.live.utils.ServiceUtils

class RoomInfoV2ApiImpl(mComponent: RoomInfoV2Component) : RoomInfoV2Api {

    /**
     * The component is non-null, so every call dereferences its view model directly, with no null
     * guard.
     */
    val roomInfoComponent: RoomInfoV2Component = mComponent

    override fun getApiKey(): Class<out IComponentApi> {
        return RoomInfoV2Api::class.java
    }

    override fun addRoomInfoV2Listener(roomInfoV2Listener: RoomInfoV2Api.RoomInfoV2Listener) {
        roomInfoComponent.viewModel.addRoomInfoV2Listener(roomInfoV2Listener)
    }

    override fun removeRoomInfoV2Listener(roomInfoV2Listener: RoomInfoV2Api.RoomInfoV2Listener) {
        roomInfoComponent.viewModel.removeRoomInfoV2Listener(roomInfoV2Listener)
    }

    override fun updateLiveRoomInfoRespV2(streamRoomId: String) {
        roomInfoComponent.viewModel.requestLiveRoomInfo(streamRoomId)
    }

    override fun getLiveRoomInfoRespV2(): LpfLiveroomtemplateV2.LiveRoomInfoV2? {
        return roomInfoComponent.viewModel.getLiveRoomInfo()
    }

    override fun batchGetLiveRoomInfoReqV2(streamRoomIds: Array<String>, callback: ServiceUtils.RetryCallbackBase<LpfLiveroomtemplateV2.BatchGetLiveRoomInfoRespV2>) {
        RoomInfoRequester.batchGetLiveRoomInfoReqV2(streamRoomIds, callback)
    }

    /**
     * The cast throws ClassCastException if the view model is of another type. The result comes
     * back through the callback rather than as a return value.
     */
    override fun getLiveRoomInfoRespV1(streamId: Long, type: Int, callback: IDataCallback<LpfLiveinfo.LiveInfo>) {
        (roomInfoComponent.viewModel as RoomInfoV2ViewModel).fetchLiveInfoByUid(streamId, type, callback)
    }

    override fun getLiveRoomInfoRespV2(streamRoomId: String, callback: IDataCallback<LpfLiveroomtemplateV2.LiveRoomInfoV2>) {
        (roomInfoComponent.viewModel as RoomInfoV2ViewModel).fetchLiveRoomInfo(streamRoomId, callback)
    }


}
