package tv.athena.live.api.roominfo

import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import tv.athena.live.base.arch.IComponentApi

/** The room info (first version) of the room a user is in. */
interface RoomInfoApi : IComponentApi {
    /** The room's seats by seat index, null before the room info is known. */
    val micInfos: Map<Int, LpfLiveroomtemplateV2.LiveInterconnectStreamInfo>?
}
