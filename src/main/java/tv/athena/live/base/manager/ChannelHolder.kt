package tv.athena.live.base.manager

import app.thunder.handle.RoomEngineHolder
import app.thunder.handle.ThunderHandle
import live.athena.tv.arch.base.ChannelInfo

/** The room's channel as its components share it: the channel info and the handle on the media engine. */
class ChannelHolder {
    val channelInfo = ChannelInfo()
    private val thunderHandle = ThunderHandle()

    /** The handle on the app's media engine, null while there is no engine yet. */
    fun getThunderHandle(): ThunderHandle? {
        val engine = RoomEngineHolder.getEngine() ?: return null
        thunderHandle.setEngine(engine)
        return thunderHandle
    }
}
