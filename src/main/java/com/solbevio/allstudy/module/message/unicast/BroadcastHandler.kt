package com.solbevio.allstudy.module.message.unicast

import base.core.event.bus.ComponentRegistry
import com.google.gson.Gson
import common.study.app.home.event.push.DanmakuEvent
import lib.app.module.home.data.remote.danmaku.DanmakuMessage
import shared.core.kit.logging.logger.Logger2
import tv.athena.service.api.event.ServiceBroadcastEvent

/**
 * Takes the server's broadcasts to the app's group: "danmaku" (a JSON array of ticker lines, as EnvViewModel.broadcastTest sends) goes
 * out on the event bus as a DanmakuEvent.
 */
class BroadcastHandler(private val activity: Any) {

    fun handle(event: ServiceBroadcastEvent) {
        if (event.funcName == "danmaku") {
            val lines = Gson().fromJson(String(event.message), Array<String>::class.java)
            ComponentRegistry.sendMessage(DanmakuEvent(lines.map { DanmakuMessage(it) }))
        } else {
            Logger2.log("BroadcastHandler") { "unhandled ${event.serverName}/${event.funcName}" }
        }
    }
}
