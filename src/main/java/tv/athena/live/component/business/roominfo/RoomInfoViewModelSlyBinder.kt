/*
 * Routes ServiceBroadcastEvent messages from the SlyBridge dispatcher to a RoomInfoViewModel.
 * messages declares the single event class to subscribe to, and handlerMessage passes any message
 * object of that class to onBroadcastGroupEvent. The view model is held through a weak reference,
 * so once it has been collected, incoming messages are dropped rather than keeping it alive.
 */
package tv.athena.live.component.business.roominfo

import android.os.Message

import java.lang.ref.WeakReference
import java.util.ArrayList

import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.ServiceBroadcastEvent

/**
 * 业务组件，房间基础信息 Sly 事件绑定
 */
class `RoomInfoViewModel$$SlyBinder`(
    viewModel: RoomInfoViewModel, messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {
    @JvmField
    var target: WeakReference<RoomInfoViewModel> = WeakReference(viewModel)
    @JvmField
    var messageDispatcher: SlyBridge = messageDispatcher

    override fun messages(): ArrayList<SlyBridge.MessageConfig> {
        val messages = ArrayList<SlyBridge.MessageConfig>()

        messages.add(SlyBridge.MessageConfig(
            ServiceBroadcastEvent::class.java,
            true,
            false,
            0L))
        return messages
    }

    override fun handlerMessage(message: Message) {
        val viewModel = target.get() ?: return
        val any = message.obj
        when (any) {
            is ServiceBroadcastEvent -> {
                viewModel.onBroadcastGroupEvent(any)
            }
        }
    }
}
