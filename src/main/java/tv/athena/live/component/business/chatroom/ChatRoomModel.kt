package tv.athena.live.component.business.chatroom

import com.syroren.im.model.id.ChatRoom
import tv.athena.live.base.manager.LiveRoomComponentManager

/** The room's chat: the chat room (the room's sid) and the user in it. */
class ChatRoomModel {
    var topSid: Long = 0L
        private set
    var uid: Long = 0L
        private set

    fun attach(manager: LiveRoomComponentManager) {
        topSid = manager.sid.toLongOrNull() ?: 0L
        uid = manager.uid
    }

    fun chatRoom(): ChatRoom = ChatRoom(topSid)
}
