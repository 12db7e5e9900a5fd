/*
 * Forwards SlyBridge messages to a ChannelServiceImpl: handlerMessage passes each
 * ServiceUnicastEvent payload to registerUnicast, and messages() declares that event class. The
 * target is weakly held, so messages are dropped once it is collected.
 */
package tv.athena.live.channel

import android.os.Message
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.ServiceUnicastEvent
import java.lang.ref.WeakReference

/** The [ChannelServiceImpl] Sly onMessage binder. */
class `ChannelServiceImpl$$SlyBinder`(target: ChannelServiceImpl, var messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler{

    var target: WeakReference<ChannelServiceImpl> = WeakReference(target)

    override fun handlerMessage(message: Message) {
        val instance = target.get() ?: return
        when(val data = message.obj){
            is ServiceUnicastEvent -> instance.registerUnicast(data)
        }
    }
    override fun messages() = arrayListOf(
        SlyBridge.MessageConfig(ServiceUnicastEvent::class.java, true, false, 0L)
    )
}
