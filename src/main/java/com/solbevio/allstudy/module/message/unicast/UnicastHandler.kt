package com.solbevio.allstudy.module.message.unicast

import base.app.core.service.push.event.UnicastEvent
import base.core.event.bus.ComponentRegistry
import com.google.gson.Gson
import com.solbevio.allstudy.module.message.bean.MessageItem
import shared.core.kit.logging.logger.Logger2
import tv.athena.service.api.event.ServiceUnicastEvent

/**
 * Takes the server's unicasts to this user: a "message" (a MessageItem as JSON) goes out on the
 * event bus as a UnicastEvent.
 */
class UnicastHandler(private val activity: Any) {

    fun handle(event: ServiceUnicastEvent) {
        if (event.funcName == "message") {
            ComponentRegistry.sendMessage(UnicastEvent(Gson().fromJson(String(event.message), MessageItem::class.java)))
        } else {
            Logger2.log("UnicastHandler") { "unhandled ${event.serverName}/${event.funcName}" }
        }
    }
}
