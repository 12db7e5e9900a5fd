package tv.athena.live.api.wath.bean

import com.yy.liveplatform.proto.nano.LpfLiveinfo
import com.yy.liveplatform.proto.nano.LpfUser

/** A room's info in one piece: business type, owner, channel, extend, whether it is closed, live status. */
data class RoomInfoV2Wrapper(
    val liveBzType: Int,
    val owUser: LpfUser.UserInfo?,
    val channelInfo: LpfLiveinfo.ChannelLiveInfo?,
    val extend: String?,
    val channelClosed: Boolean?,
    val liveStatus: Int?
)
