package tv.athena.live.base.manager

import base.core.event.bus.ComponentRegistry
import lib.live.core.room.notify.RoomNotify
import lib.sdk.live.room.component.ComponentProvider
import live.athena.tv.arch.base.ChannelInfo
import tv.athena.live.api.channel.IChannelService
import tv.athena.live.api.roominfov2.RoomInfoV2Api
import tv.athena.live.base.LiveRoomBzMode
import tv.athena.live.log.LiveLogger

/**
 * The components of one live room. It is made empty, set up with the room (a(sid, uid, names,
 * mode)), its components are created (d()), their APIs are handed out by type (a(Class)), and
 * it is released when the user leaves the room (a(uid, sid)). The one-letter names are the ones
 * the app calls. Components are named by class; a component that is a [RoomComponent] gives its
 * API through createApi and follows the room's lifecycle, any other one is its own API.
 */
class LiveRoomComponentManager : ComponentProvider {

    /** A room component with an API of its own and the room's lifecycle. */
    interface RoomComponent {
        fun attach(manager: LiveRoomComponentManager) {}
        fun createApi(): Any?
        fun onAllComponentsReady() {}
        fun onCreate() {}
        fun onDestroy() {}
    }

    var sid: String = ""
        private set

    var uid: Long = 0L
        private set
    var bzMode: LiveRoomBzMode = LiveRoomBzMode.NORMAL
        private set

    private val channelHolder = ChannelHolder().also { it.componentProvider = this }
    private var componentNames: List<String> = emptyList()
    private val components = ArrayList<Any>()
    private val apis = ArrayList<Any>()

    init {
        // A room the user opens gets its sid from the platform once it starts: the room follows it.
        channelHolder.channelInfo.addObserver { text -> if ((text?.toLongOrNull() ?: 0L) > 0L) sid = text!! }
    }

    /** Sets up the room [sid] of the user [uid] with the components named in [componentNames]. */
    fun a(sid: String, uid: Long, componentNames: List<String>, bzMode: LiveRoomBzMode) {
        LiveLogger.info(TAG, "init sid=$sid uid=$uid components=${componentNames.size} mode=$bzMode")
        this.sid = sid
        this.uid = uid
        this.componentNames = componentNames
        this.bzMode = bzMode
        channelHolder.channelInfo.uid = uid
        channelHolder.channelInfo.updateSid(sid.toLongOrNull())
        ComponentRegistry.register(RoomNotify)
    }

    /** The room's channel: its info and the media engine's handle. */
    fun getChannelHolder(): ChannelHolder = channelHolder

    fun getChannelInfo(): ChannelInfo = channelHolder.channelInfo

    fun getThunderHandle() = channelHolder.getThunderHandle()

    /** The room's latest info, null until the room info component has it. */
    fun getRoomInfo() = getComponentApi(RoomInfoV2Api::class.java)?.getLiveRoomInfoRespV2()

    /**
     * Creates the components, then tells each that all are ready, then starts them. A component
     * whose class is not in this build is left out (and logged); its API lookups give null.
     */
    fun d() {
        if (components.isNotEmpty()) return
        for (name in componentNames) {
            val component = try {
                Class.forName(name).getDeclaredConstructor().newInstance()
            } catch (e: ReflectiveOperationException) {
                LiveLogger.warn(TAG, "component $name left out: $e")
                null
            } ?: continue
            components.add(component)
            if (component is IChannelService) component.bindCommonViewModel(channelHolder.channelInfo)
            if (component is RoomComponent) {
                component.attach(this)
                component.createApi()?.let { apis.add(it) }
            } else {
                apis.add(component)
            }
        }
        components.filterIsInstance<RoomComponent>().forEach { it.onAllComponentsReady() }
        components.filterIsInstance<RoomComponent>().forEach { it.onCreate() }
    }

    /** The API of type [api] of this room's components, null when none gives it. */
    fun <T> a(api: Class<T>): T? = getComponentApi(api)

    fun <T> getApi(api: Class<T>): T? = getComponentApi(api)

    override fun <T> getComponentApi(api: Class<T>): T? = apis.firstOrNull { api.isInstance(it) }?.let { api.cast(it) }

    /** The user [uid] leaves the room [sid]: the components are destroyed and the APIs dropped. */
    fun a(uid: Long, sid: String) {
        LiveLogger.info(TAG, "release sid=$sid uid=$uid")
        // Leaving the room leaves its channel (which stops the heartbeat) before its components go.
        components.filterIsInstance<IChannelService>().forEach { it.leaveChannel(uid, this.sid) }
        components.filterIsInstance<RoomComponent>().forEach { it.onDestroy() }
        components.clear()
        apis.clear()
        channelHolder.channelInfo.updateSid(null)
        ComponentRegistry.unregister(RoomNotify)
    }

    companion object {
        private const val TAG = "LiveRoomComponentManager"
    }
}
