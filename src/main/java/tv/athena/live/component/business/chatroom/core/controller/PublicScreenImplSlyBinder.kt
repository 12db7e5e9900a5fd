/*
 * Adapts PublicScreenImpl to the Sly message bridge. messages() declares the six event classes
 * this handler subscribes to. handlerMessage routes each delivered message to the matching
 * @MessageBinding method by the runtime type of message.obj. The screen is held through a weak
 * reference, so the binder never keeps it alive; once the screen has been collected, messages are
 * silently dropped.
 */
package tv.athena.live.component.business.chatroom.core.controller

import android.os.Message
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge
import tv.athena.live.component.business.chatroom.core.event.ChatExtendEvent
import tv.athena.live.component.business.chatroom.core.event.ChatMessageEvent
import tv.athena.live.component.business.chatroom.core.event.ChatSystemMessageEvent
import tv.athena.live.component.business.chatroom.core.event.ChatUserCountEvent
import tv.athena.live.component.business.chatroom.core.screen.EntranceChannelWater
import tv.athena.service.api.event.ServiceBroadcastEvent

/**
 * Routes Sly messages to the @MessageBinding handlers of PublicScreenImpl.
 */
class `PublicScreenImpl$$SlyBinder`(impl: PublicScreenImpl, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    var target = WeakReference<PublicScreenImpl>(impl)

    var messageDispatcher = messageDispatcher


    override fun handlerMessage(message: Message) {
        // Returns early when the screen has already been garbage collected.
        val impl = target.get() ?: return

        // These are separate ifs, not else-if, so an object that is an instance of several listed
        // types reaches every matching handler; a null obj matches none and is ignored.
        if (message.obj is ChatMessageEvent) {
            impl.setChatMessageEvent(message.obj as ChatMessageEvent?)
        }

        if (message.obj is ChatExtendEvent) {
            impl.onChatExtendEvent(message.obj as ChatExtendEvent?)
        }

        if (message.obj is ServiceBroadcastEvent) {
            impl.onSvcBroadcastEvent(message.obj as ServiceBroadcastEvent?)
        }

        if (message.obj is ChatSystemMessageEvent) {
            impl.setChatSystemMessageEvent(message.obj as ChatSystemMessageEvent?)
        }

        if (message.obj is ChatUserCountEvent) {
            impl.setChatUserCountEvent(message.obj as ChatUserCountEvent?)
        }

        if (message.obj is EntranceChannelWater) {
            impl.onEntranceChannelWater(message.obj as EntranceChannelWater?)
        }
    }

    override fun messages(): ArrayList<SlyBridge.MessageConfig> {
        val messages: ArrayList<SlyBridge.MessageConfig> = ArrayList()
        // Keep this list and the branches in handlerMessage in step: each class listed here has
        // exactly one branch above.
        messages.add(SlyBridge.MessageConfig(ChatMessageEvent::class.java, true, false, 0L))
        messages.add(SlyBridge.MessageConfig(ChatExtendEvent::class.java, true, false, 0L))
        messages.add(SlyBridge.MessageConfig(ServiceBroadcastEvent::class.java, true, false, 0L))
        messages.add(SlyBridge.MessageConfig(ChatSystemMessageEvent::class.java, true, false, 0L))
        messages.add(SlyBridge.MessageConfig(ChatUserCountEvent::class.java, true, false, 0L))
        messages.add(SlyBridge.MessageConfig(EntranceChannelWater::class.java, true, false, 0L))

        return messages
    }
}
