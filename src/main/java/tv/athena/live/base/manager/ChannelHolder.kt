package tv.athena.live.base.manager

import app.thunder.handle.RoomEngineHolder
import app.thunder.handle.ThunderHandle
import android.app.Activity
import lib.sdk.live.room.component.ComponentProvider
import live.athena.tv.arch.base.ChannelInfo

/** The room's channel as its components share it: the channel info and the handle on the media engine. */
class ChannelHolder {
    @get:JvmName("channelInfoOf")
    val channelInfo = ChannelInfo()

    /** The room's components, to reach another component's API. */
    var componentProvider: ComponentProvider? = null

    /** The activity that shows the room, null while none does. */
    @get:JvmName("activityOf")
    var activity: Activity? = null

    fun getActivity(): Activity? = activity

    fun getChannelInfo(): ChannelInfo = channelInfo

    fun channelInfo(): ChannelInfo = channelInfo

    fun commonViewModel(): ChannelInfo = channelInfo

    /** The user in the room. */
    fun getUserInfo(): UserInfo = UserInfo(channelInfo.uid)

    class UserInfo(private val uid: Long?) {
        fun getUid(): Long? = uid
    }

    @get:JvmName("thunderHandleOf")
    val thunderHandle: ThunderHandle? get() = getThunderHandle()
    private val handle = ThunderHandle()

    fun thunderHandle(): ThunderHandle? = getThunderHandle()

    /** The handle on the app's media engine, null while there is no engine yet. */
    fun getThunderHandle(): ThunderHandle? {
        val engine = RoomEngineHolder.getEngine() ?: return null
        handle.setEngine(engine)
        return handle
    }
}
