package tv.athena.live.component.business.chatroom.core.screen

import tv.athena.core.sly.SlyMessage
import tv.athena.live.api.chatroom.IChatInfo

/** "进频道水": the notice that a user entered the room, also its public screen entry. */
class EntranceChannelWater(val uid: Long, val nick: String?) : SlyMessage, IChatInfo {
    override fun toString() = "EntranceChannelWater(uid=$uid, nick=$nick)"
}
