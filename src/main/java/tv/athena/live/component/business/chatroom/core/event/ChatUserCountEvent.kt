package tv.athena.live.component.business.chatroom.core.event

import tv.athena.core.sly.SlyMessage

/** The number of users in the room's chat. */
class ChatUserCountEvent(val userCount: Long) : SlyMessage
