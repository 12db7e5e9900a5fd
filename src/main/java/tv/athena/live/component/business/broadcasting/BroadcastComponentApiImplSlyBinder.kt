/*
 * Routes SlyBridge messages to a BroadcastComponentApiImpl: messages() declares interest in
 * ServiceBroadcastStrGroupEvent, and handlerMessage forwards each such event to
 * onLivePublishQualityResult.
 */
package tv.athena.live.component.business.broadcasting

import android.os.Message

import java.lang.ref.WeakReference

import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.ServiceBroadcastStrGroupEvent

class `BroadcastComponentApiImpl$$SlyBinder`(
    impl: BroadcastComponentApiImpl,
    messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {
    /**
     * Held weakly so the binder does not keep the component alive; once it is collected,
     * handlerMessage drops every message.
     */
    @JvmField
    var target: WeakReference<BroadcastComponentApiImpl> = WeakReference(impl)

    @JvmField
    var messageDispatcher: SlyBridge = messageDispatcher

    override fun handlerMessage(message: Message) {
        val vm = target.get() ?: return
        when (message.obj) {
            is ServiceBroadcastStrGroupEvent -> {
                vm.onLivePublishQualityResult(message.obj as ServiceBroadcastStrGroupEvent)
            }
        }
    }

    override fun messages(): ArrayList<SlyBridge.MessageConfig> {
        val list = arrayListOf<SlyBridge.MessageConfig>()
        list.add(
            SlyBridge.MessageConfig(
                ServiceBroadcastStrGroupEvent::class.java,
                true,
                false,
                0L
            )
        )
        return list
    }

}
