package tv.athena.live.component.business.chatroom.core.event

import tv.athena.core.sly.SlyMessage

/**
 * A notice about this user's chat that is not a line of the screen: a text held back for
 * sensitive words ([SENSITIVE_WORDS]) or the user muted/unmuted in the room ([USER_MUTED]).
 */
class ChatExtendEvent(val type: Int, val on: Boolean) : SlyMessage {
    override fun toString() = "ChatExtendEvent(type=$type, on=$on)"

    companion object {
        const val SENSITIVE_WORDS = 1
        const val USER_MUTED = 2
    }
}
