package live.sdk.room.component.base

/** The components (class names) that a live room is made of. */
class ComponentConfig private constructor(val components: List<String>) {

    class Builder {
        private val components = ArrayList<String>()

        fun addComponent(className: String) = apply { if (className !in components) components.add(className) }

        /** The platform's components of a study room: channel, broadcast, watch, room info, video area, chat room, link mic, report, first room info. */
        fun addDefaultComponents() = apply { DEFAULT_COMPONENTS.forEach { addComponent(it) } }

        fun build() = ComponentConfig(components.toList())
    }

    companion object {
        private val DEFAULT_COMPONENTS = listOf(
            "tv.athena.live.channel.ChannelServiceImpl",
            "tv.athena.live.component.business.broadcasting.BroadcastComponent",
            "tv.athena.live.component.business.wath.WatchComponent",
            "tv.athena.live.component.business.roomInfov2.RoomInfoV2Component",
            "tv.athena.live.component.business.videoarea.VideoAreaComponent",
            "tv.athena.live.component.business.chatroom.ChatRoomComponent",
            "tv.athena.live.component.business.link_mic.LinkMicComponent",
            "tv.athena.live.component.business.report.ReportComponent",
            "tv.athena.live.component.business.roominfo.RoomInfoComponent"
        )
    }
}
