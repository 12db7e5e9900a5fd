package app.roominfo

import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import tv.athena.live.api.roominfo.RoomInfoApi
import tv.athena.live.base.arch.IComponentApi
import tv.athena.live.component.business.roominfo.RoomInfoComponent

/** The first room info's API: the seats and a fresh fetch, from the component's view model. */
class RoomInfoApiImpl(private val component: RoomInfoComponent) : RoomInfoApi {

    override fun getApiKey(): Class<out IComponentApi> = RoomInfoApi::class.java

    override val micInfos: Map<Int, LpfLiveinterconnect.LiveInterconnectInfo>?
        get() = component.controller?.getLinkMicInfos()

    override fun getLiveRoomInfo(sid: Long) {
        component.controller?.getLiveRoomInfo(sid)
    }
}
