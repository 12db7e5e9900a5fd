package com.solbevio.allstudy.module.message.unicast

import base.core.event.bus.ComponentRegistry
import com.google.gson.Gson
import common.study.app.home.event.push.DanmakuEvent
import lib.app.module.home.data.remote.danmaku.DanmakuMessage
import shared.core.kit.logging.logger.Logger2
import tv.athena.service.api.event.ServiceBroadcastEvent

/**
 * Takes the server's broadcasts to the app's group: "danmaku" (a JSON array of ticker lines, as EnvViewModel.broadcastTest sends,
 * else its text as one line, as the test with a uid sends) goes out on the event bus as a DanmakuEvent.
 */
class BroadcastHandler(private val activity: Any) {

    fun handle(event: ServiceBroadcastEvent) {
        if (event.funcName == "danmaku") {
            val text = String(event.message)
            val lines = runCatching { Gson().fromJson(text, Array<String>::class.java) }.getOrNull() ?: arrayOf(text)
            ComponentRegistry.sendMessage(DanmakuEvent(lines.map { DanmakuMessage(it) }))
        } else {
            Logger2.log("BroadcastHandler") { "unhandled ${event.serverName}/${event.funcName}" }
        }
    }
}
