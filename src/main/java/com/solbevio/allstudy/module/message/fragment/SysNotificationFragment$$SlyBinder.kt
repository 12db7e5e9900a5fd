/*
 * Forwards bus messages to a SysNotificationFragment that is held only weakly, so the binder does
 * not keep a destroyed fragment alive. messages() declares UnicastEvent as the only handled type,
 * and handlerMessage passes each such event to onReceiveUnicast.
 */
package com.solbevio.allstudy.module.message.fragment

import android.os.Message
import base.app.core.service.push.event.UnicastEvent
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

class `SysNotificationFragment$$SlyBinder`(
    fragment: SysNotificationFragment,
    var messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {

    var target: WeakReference<SysNotificationFragment> = WeakReference(fragment)

    override fun handlerMessage(message: Message) {
        // Once the fragment has been collected, incoming messages are dropped silently.
        val fragment = target.get() ?: return

        when (val obj = message.obj) {
            is UnicastEvent -> fragment.onReceiveUnicast(obj)
        }
    }

    override fun messages(): ArrayList<SlyBridge.MessageConfig> {
        return arrayListOf(SlyBridge.MessageConfig(UnicastEvent::class.java, true, false, 0L))
    }
}
