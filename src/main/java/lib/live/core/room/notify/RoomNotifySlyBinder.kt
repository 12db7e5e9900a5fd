/*
 * Adapts RoomNotify to SlyBridge: messages() declares the one event type it takes, and
 * handlerMessage unwraps each delivered Message for onUnicast.
 */
package lib.live.core.room.notify

import android.os.Message
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.ServiceUnicastEvent

/** Routes the server's unicasts to [RoomNotify]'s @MessageBinding handler. */
class `RoomNotify$$SlyBinder`(private val target: RoomNotify, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * Any object that is not a unicast event is ignored.
     */
    override fun handlerMessage(message: Message) {
        (message.obj as? ServiceUnicastEvent)?.let { target.onUnicast(it) }
    }

    override fun messages(): ArrayList<SlyBridge.MessageConfig> =
        arrayListOf(SlyBridge.MessageConfig(ServiceUnicastEvent::class.java, true, false, 0L))
}
