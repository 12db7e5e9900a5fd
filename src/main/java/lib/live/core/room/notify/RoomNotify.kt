package lib.live.core.room.notify

import base.core.event.bus.ComponentRegistry
import lib.live.core.room.notify.event.WarnBanEvent
import org.json.JSONObject
import tv.athena.annotation.MessageBinding
import tv.athena.service.api.event.ServiceUnicastEvent

/**
 * The room's notices from the server, heard while a room is set up: the ban warning for a user in
 * the room (the unicast "warnBan", JSON with the user's uid and the text to show) goes out as a
 * [WarnBanEvent].
 */
object RoomNotify {
    @MessageBinding
    fun onUnicast(event: ServiceUnicastEvent) {
        if (event.funcName != "warnBan") return
        val warning = JSONObject(String(event.message))
        ComponentRegistry.sendMessage(WarnBanEvent(warning.optLong("uid"), warning.optString("message")))
    }
}
