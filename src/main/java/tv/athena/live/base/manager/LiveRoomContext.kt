package tv.athena.live.base.manager

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import tv.athena.live.base.LiveRoomBzMode

/**
 * What the components of one room share: the room's mode and its stream room, whose ids are the
 * room id the manager was set up with.
 */
class LiveRoomContext(private val manager: LiveRoomComponentManager) {

    /** The stream room: the platform's channel id (sid) and the business sid, observable. */
    inner class StreamRoom {
        private val bzSid = MutableLiveData<String>()

        init {
            main.post { bzSid.value = manager.sid }
            // The room's sid can come later (a room the user opens): observers hear the new one.
            manager.getChannelInfo().addObserver { main.post { if (bzSid.value != manager.sid) bzSid.value = manager.sid } }
        }

        fun sid(): Long? = manager.sid.toLongOrNull()

        fun bzSid(): String? = manager.sid.takeIf { it.isNotEmpty() }

        /** A sid is registered with the platform once the room was set up with one. */
        fun isSidRegistered(): Boolean = sid() != null

        fun observeBzSid(observer: Observer<String>) {
            main.post { bzSid.observeForever(observer) }
        }

        fun removeBzSidObserver(observer: Observer<String>) {
            main.post { bzSid.removeObserver(observer) }
        }
    }

    private val main = Handler(Looper.getMainLooper())
    private val streamRoom by lazy { StreamRoom() }

    fun streamRoom(): StreamRoom = streamRoom

    fun bzMode(): LiveRoomBzMode = manager.bzMode
}
