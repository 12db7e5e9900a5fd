/*
 * Routes bus messages to a LiveFragment. messages() subscribes to WarnBanEvent and KickOutEvent,
 * and handlerMessage passes a matching message object to the fragment's handler for that type. The
 * fragment is held through a weak reference, so the binder does not keep it alive.
 */
package com.solbevio.allstudy.module.live

import android.os.Message
import tv.athena.auth.api.event.KickOutEvent
import lib.live.core.room.notify.event.WarnBanEvent
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

class `LiveFragment$$SlyBinder`(fragment: LiveFragment, @JvmField var messageDispatcher: SlyBridge) :
    SlyBridge.IMessageHandler {

    @JvmField
    var target: WeakReference<LiveFragment> = WeakReference(fragment)

    override fun messages(): ArrayList<SlyBridge.MessageConfig> {
        return arrayListOf<SlyBridge.MessageConfig>().apply {
            add(SlyBridge.MessageConfig(WarnBanEvent::class.java, true, false, 0L))
            add(SlyBridge.MessageConfig(KickOutEvent::class.java, true, false, 0L))
        }
    }

    override fun handlerMessage(message: Message) {
        // If the fragment has been garbage-collected, the message is dropped.
        val fragment = target.get() ?: return

        // The two type checks run one after the other, and an object that matches neither is
        // ignored.
        message.obj.apply {
            if (this is WarnBanEvent) {
                fragment.onReceiveWarnBan(this)
            }
        }

        message.obj.apply {
            if (this is KickOutEvent) {
                fragment.onReceiveKickOut(this)
            }
        }

    }


}
