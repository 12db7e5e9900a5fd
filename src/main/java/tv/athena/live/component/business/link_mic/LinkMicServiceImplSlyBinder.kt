/*
 * Adapts LinkMicServiceImpl to the Sly message bridge: it subscribes to ServiceUnicastEvent and
 * forwards each one to registerUnicast. It holds the service only weakly, so a collected service
 * simply drops messages.
 */
package tv.athena.live.component.business.link_mic

import android.os.Message
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.ServiceUnicastEvent

/**
 * Routes Sly messages to the @MessageBinding handler of LinkMicServiceImpl.
 */
class `LinkMicServiceImpl$$SlyBinder`(impl: LinkMicServiceImpl, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    var target = WeakReference<LinkMicServiceImpl>(impl)

    var messageDispatcher = messageDispatcher


    override fun handlerMessage(message: Message) {
        val impl = target.get() ?: return

        // An obj that is null or of another type is ignored.
        if (message.obj is ServiceUnicastEvent) {
            impl.registerUnicast(message.obj as ServiceUnicastEvent)
        }
    }

    override fun messages(): ArrayList<SlyBridge.MessageConfig> {
        val messages: ArrayList<SlyBridge.MessageConfig> = ArrayList()
        messages.add(SlyBridge.MessageConfig(ServiceUnicastEvent::class.java, true, false, 0L))

        return messages
    }
}
