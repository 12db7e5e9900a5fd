package lib.live.core.room.notify.event

import tv.athena.core.sly.SlyMessage

/** A warning from the room's server that the user is banned, with the text to show. */
class WarnBanEvent(val uid: Long, val message: String) : SlyMessage
