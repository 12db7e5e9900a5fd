package app.thunder.handle

import com.thunder.livesdk.ThunderEngine
import com.thunder.livesdk.ThunderEventHandler
import java.util.concurrent.CopyOnWriteArrayList
import lib.sdk.live.platform.core.LivePlatformSdk
import tv.athena.live.log.LiveLogger

/**
 * Owns the one media engine of the app, made on first use with the media settings of the live
 * platform, and its event dispatcher, which hands each engine event to every registered handler.
 */
object RoomEngineHolder {
    private const val TAG = "RoomEngineHolder"

    /** Fans the engine's events out to the handlers added to it. */
    class EventDispatcher : ThunderEventHandler() {
        private val handlers = CopyOnWriteArrayList<ThunderEventHandler>()

        fun addHandler(handler: ThunderEventHandler) {
            if (!handlers.contains(handler)) handlers.add(handler)
        }

        fun removeHandler(handler: ThunderEventHandler) {
            handlers.remove(handler)
        }

        override fun onError(error: Int) = handlers.forEach { it.onError(error) }

        override fun onJoinRoomSuccess(room: String?, uid: String?, elapsed: Int) {
            isInRoom = true
            handlers.forEach { it.onJoinRoomSuccess(room, uid, elapsed) }
        }

        override fun onLeaveRoom(status: Any?) {
            isInRoom = false
            handlers.forEach { it.onLeaveRoom(status) }
        }

        override fun onLocalVideoStats(stats: LocalVideoStats?) = handlers.forEach { it.onLocalVideoStats(stats) }

        override fun onVideoSizeChanged(uid: String?, width: Int, height: Int, rotation: Int) =
            handlers.forEach { it.onVideoSizeChanged(uid, width, height, rotation) }

        override fun onNetworkTypeChanged(type: Int) = handlers.forEach { it.onNetworkTypeChanged(type) }

        override fun onPlayVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) =
            handlers.forEach { it.onPlayVolumeIndication(speakers, totalVolume) }

        override fun onCaptureVolumeIndication(totalVolume: Int, cpt: Int, micVolume: Int) =
            handlers.forEach { it.onCaptureVolumeIndication(totalVolume, cpt, micVolume) }
    }

    private val dispatcher = EventDispatcher()

    /** Whether the engine is in a media room (joined and not yet left). */
    @Volatile
    var isInRoom: Boolean = false
        private set

    /** Leaves the room, stops the preview and drops the engine; the next use makes a new one. */
    fun release() {
        reset()
        engine = null
        isInRoom = false
        LiveLogger.info(TAG, "engine released")
    }

    /** The holder itself, for callers that reach it through an accessor. */
    @JvmStatic
    fun instance(): RoomEngineHolder = this

    @get:JvmName("instanceOf")
    val instance: RoomEngineHolder get() = this

    /** [listener] gets the engine's events until removed. */
    fun addListener(listener: ThunderEventHandler) = dispatcher.addHandler(listener)

    fun removeListener(listener: ThunderEventHandler) = dispatcher.removeHandler(listener)

    /** Leaves the media room and stops the local preview, so the next room starts clean. */
    fun reset() {
        engine?.stopVideoPreview()
        leaveRoom()
    }

    fun startPreview(): Int = getEngine()?.startVideoPreview() ?: -1

    fun stopPreview(): Int = engine?.stopVideoPreview() ?: 0

    /** [handler] gets the engine's events (join, errors, network type) until unregistered. */
    fun register(handler: ThunderEventHandler) = dispatcher.addHandler(handler)

    fun unregister(handler: ThunderEventHandler) = dispatcher.removeHandler(handler)

    @JvmStatic
    fun getInstance(): RoomEngineHolder = this

    /** [handler] hears the network type changes (and the engine's other events) until removed. */
    fun addNetworkListener(handler: ThunderEventHandler) = register(handler)

    fun removeNetworkListener(handler: ThunderEventHandler) = unregister(handler)
    private var engine: ThunderEngine? = null

    @JvmStatic
    fun getEventDispatcher(): EventDispatcher = dispatcher

    /** The engine, made on first use; null while the live platform has no application yet. */
    @JvmStatic
    fun getEngine(): ThunderEngine? {
        if (engine == null) {
            val sdk = LivePlatformSdk.getInstance()
            val context = sdk.application ?: return null
            val media = sdk.getConfig()?.mediaConfig
            engine = ThunderEngine.createEngine(context, media?.appId ?: "", (media?.sceneId ?: 0).toLong(), dispatcher)
            LiveLogger.info(TAG, "engine created appId=${media?.appId}")
        }
        return engine
    }

    /** Joins the media room [roomName] as [uid]; the result comes as an event, a negative value is an error. */
    @JvmStatic
    fun joinRoom(token: ByteArray, roomName: String, uid: String): Int = getEngine()?.joinRoom(token, roomName, uid) ?: -1

    @JvmStatic
    fun leaveRoom(): Int = engine?.leaveRoom() ?: 0
}
