package tv.athena.live.component.business.chatroom.core.event

import tv.athena.core.sly.SlyMessage
import tv.athena.live.api.chatroom.IChatInfo

/** A system line of the room's public screen (e.g. a notice from the room), also its entry. */
class ChatSystemMessageEvent(val msg: String) : SlyMessage, IChatInfo {
    override fun toString() = "ChatSystemMessageEvent($msg)"
}
