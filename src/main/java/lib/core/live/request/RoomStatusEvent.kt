package lib.core.live.request

import tv.athena.core.sly.SlyMessage

/** The room's media state changed: status 0 once the engine joined the media room [sid]. */
class RoomStatusEvent(val status: Int, val sid: String) : SlyMessage
