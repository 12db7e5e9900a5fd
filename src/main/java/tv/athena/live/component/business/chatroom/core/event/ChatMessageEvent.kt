package tv.athena.live.component.business.chatroom.core.event

import tv.athena.core.sly.SlyMessage
import tv.athena.live.api.chatroom.IChatInfo

/**
 * A chat text of the room, received from the chat room or shown to this user only. It is also the
 * public screen's entry for that text.
 */
class ChatMessageEvent(
    val msgType: Int,
    val fromUid: Long,
    val toUid: Long,
    val msg: String?,
    val extra: String?,
    val params: HashMap<String, String>?
) : SlyMessage, IChatInfo {
    override fun toString() = "ChatMessageEvent(type=$msgType, from=$fromUid, to=$toUid, msg=$msg, extra=$extra)"
}
