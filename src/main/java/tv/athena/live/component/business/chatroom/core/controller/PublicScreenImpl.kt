/*
 * Receives chat room events from the message bus and passes each one unchanged to the base class's
 * handle method. onCreate runs the base setup with the three sizes. It then registers this object
 * with ComponentRegistry so that its @MessageBinding methods are called. It also installs a
 * channel data listener that feeds chat lists and user counts back into this screen, and starts
 * ChatRoomReporter. onDestroy runs the base teardown and then unregisters.
 */
package tv.athena.live.component.business.chatroom.core.controller

import java.util.LinkedList
import tv.athena.annotation.MessageBinding
import tv.athena.live.api.chatroom.IChatInfo
import tv.athena.live.component.business.chatroom.core.event.ChatExtendEvent
import tv.athena.live.component.business.chatroom.core.event.ChatMessageEvent
import tv.athena.live.component.business.chatroom.core.event.ChatSystemMessageEvent
import tv.athena.live.component.business.chatroom.core.event.ChatUserCountEvent
import tv.athena.live.component.business.chatroom.core.screen.EntranceChannelWater
import tv.athena.live.component.business.chatroom.core.screen.PublicScreenBase
import tv.athena.live.component.business.common.report.ChatRoomReporter
import tv.athena.live.log.LiveLogger
import base.core.event.bus.ComponentRegistry
import tv.athena.service.api.event.ServiceBroadcastEvent

class PublicScreenImpl : PublicScreenBase() {
    private var tag = "PublicScreenImpl"

    @MessageBinding
    fun onChatExtendEvent(chatExtendEvent: ChatExtendEvent?) {
        super.handle(chatExtendEvent)
    }

    override fun onCreate(handlerDataPageSize: Long, screenDataPageSize: Long, chatMessageBufferSize: Long) {
        super.onCreate(handlerDataPageSize, screenDataPageSize, chatMessageBufferSize)
        // Until this call no bus event reaches the handlers below; the matching unregister is in
        // onDestroy, so the two must stay paired.
        ComponentRegistry.register(this)
        addChannelDataListener(object : IChannelDataListener {
            override fun setChatMessageList(chatList: LinkedList<IChatInfo>?) {
                LiveLogger.debug(tag, "chatInfo")
                // A null list is dropped here, so the screen's setChatMessageList is never called
                // with null.
                if (chatList != null) {
                    // The qualified this picks the outer screen's setter; an unqualified call here
                    // would resolve to this listener's own method and recurse.
                    this@PublicScreenImpl.setChatMessageList(chatList)
                }
            }

            override fun setChatUserCount(userCount: Long) {
                LiveLogger.debug(tag, "setChatUserCount")
                this@PublicScreenImpl.setChatUserCount(userCount)
            }
        })
        ChatRoomReporter.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        ComponentRegistry.unregister(this)
    }

    @MessageBinding
    fun onEntranceChannelWater(entranceChannelWater: EntranceChannelWater?) {
        super.handle(entranceChannelWater)
    }

    @MessageBinding
    fun onSvcBroadcastEvent(event: ServiceBroadcastEvent?) {
        super.handle(event)
    }

    @MessageBinding
    fun setChatMessageEvent(chatMessageEvent: ChatMessageEvent?) {
        super.handle(chatMessageEvent)
    }

    @MessageBinding
    fun setChatSystemMessageEvent(chatSystemMessageEvent: ChatSystemMessageEvent?) {
        super.handle(chatSystemMessageEvent)
    }

    @MessageBinding
    fun setChatUserCountEvent(chatUserCountEvent: ChatUserCountEvent?) {
        super.handle(chatUserCountEvent)
    }
}
