package tv.athena.live.component.business.chatroom.core.controller

import java.util.LinkedList
import tv.athena.live.api.chatroom.IChatInfo

/** Told of the public screen's data: its current chat list and the room's user count. */
interface IChannelDataListener {
    fun setChatMessageList(chatList: LinkedList<IChatInfo>?)

    fun setChatUserCount(userCount: Long)
}
