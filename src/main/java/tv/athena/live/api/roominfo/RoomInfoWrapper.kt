/*
 * Holds mutable room state: anchor live status, business type, closed flag, title, sid, anchor
 * UserInfo and cover URL. Omitted fields default to -1, false, empty or null.
 */
package tv.athena.live.api.roominfo

import com.yy.liveplatform.proto.nano.LpfUser

data class RoomInfoWrapper(
    var anchorLiveStatus: Int = -1,
    /**
     * 业务类型 0=直播, 1=语音
     */
    var businessType: Int = -1,
    /**
     * 频道是否关闭
     */
    var channelClose: Boolean = false,

    /**
     * 标题
     */
    var title: String = "",

    /**
     * sid = top << 32 | asid
     */
    var sid: Long = -1,
    /**
     * 用户基础信息
     */
    var anchorInfo : LpfUser.UserInfo ?= null,
    var coverUrl: String ?= null,
)
