/*
 * Routes SlyBridge messages to a RoomInfoV2ViewModel. messages() declares the two event classes it
 * subscribes to, and handlerMessage passes each matching msg.obj to the view model method bound to
 * that type. The view model is held weakly, so messages that arrive after it has been collected
 * are dropped.
 */
package tv.athena.live.component.business.roomInfov2

import android.os.Message
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

class `RoomInfoV2ViewModel$$SlyBinder`(target: RoomInfoV2ViewModel, var messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    /**
     * Holding the target through a WeakReference keeps the binder from keeping the view model
     * alive.
     */
    var target: WeakReference<RoomInfoV2ViewModel>? = null


    init {
        this.target = WeakReference<RoomInfoV2ViewModel>(target)
    }

    override fun handlerMessage(msg: Message) {
        val target = target?.get() ?: return
        // The two type checks are independent, and an object that matches neither type is ignored.
        if (msg?.obj is tv.athena.service.api.event.ServiceBroadcastEvent) {
            target.onBroadcastGroupEvent(msg?.obj as tv.athena.service.api.event.ServiceBroadcastEvent)
        }
        if (msg?.obj is tv.athena.live.basesdk.liveroom.ApplicationStatus) {
            target.appStatus(msg?.obj as tv.athena.live.basesdk.liveroom.ApplicationStatus)
        }
    }

    override fun messages(): ArrayList<SlyBridge.MessageConfig> {
        val messages = ArrayList<SlyBridge.MessageConfig>()
        messages.add(SlyBridge.MessageConfig(tv.athena.service.api.event.ServiceBroadcastEvent::class.java, true, false, 0L))
        messages.add(SlyBridge.MessageConfig(tv.athena.live.basesdk.liveroom.ApplicationStatus::class.java, true, false, 0L))

        return messages
    }
}
