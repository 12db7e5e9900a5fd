/*
 * Routes SlyBridge messages to RegionInit. messages() subscribes only to ConfigChangedEvent, and
 * handlerMessage forwards each such payload to onRefreshConfigEvent.
 */
package com.solbevio.allstudy.base.init

import android.os.Message
import framework.runtime.config.event.model.ConfigChangedEvent
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference

class `RegionInit$$SlyBinder` : SlyBridge.IMessageHandler {

    /**
     * The target is held weakly. Once it is cleared, incoming messages are dropped silently.
     */
    var target: WeakReference<RegionInit>
    var messageDispatcher: SlyBridge

    constructor(regionInit: RegionInit, messageDispatcher: SlyBridge) {
        target = WeakReference(regionInit)
        this.messageDispatcher = messageDispatcher
    }

    override fun handlerMessage(msg: Message) {
        target.get()?.let {
            // Payloads of any other type are ignored.
            when (val data = msg.obj) {
                is ConfigChangedEvent -> {
                    it.onRefreshConfigEvent(data)
                }
            }
        }
    }

    override fun messages(): ArrayList<SlyBridge.MessageConfig> {
        val result = arrayListOf<SlyBridge.MessageConfig>()
        result.add(SlyBridge.MessageConfig(ConfigChangedEvent::class.java, true, false, 0L))
        return result
    }
}
