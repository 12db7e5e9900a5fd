package tv.athena.live.api.roominfo

import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import tv.athena.live.base.arch.IComponentApi

/** The room info (first version) of the room a user is in. */
interface RoomInfoApi : IComponentApi {
    /** The room's seats by seat index, null before the room info is known. */
    val micInfos: Map<Int, LpfLiveinterconnect.LiveInterconnectInfo>?

    /** Asks for the room [sid]'s info again; it reaches the room's listeners. */
    fun getLiveRoomInfo(sid: Long)

    /** Hears the room's status (sid, title, anchor, live status) and each seat's change. */
    interface RoomInfoListener {
        fun onRoomInfoStatusChange(wrapper: RoomInfoWrapper)
        fun onRoomInfoChange(micInfo: MicInfo)
    }
}
