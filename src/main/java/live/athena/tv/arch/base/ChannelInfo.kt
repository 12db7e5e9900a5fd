package live.athena.tv.arch.base

import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The channel the room is in, shared by the room's components: the channel id (sid) once it is
 * entered, the media room id the engine joined, and the sid as text. Observers hear the sid as
 * text at once and on each change (null or "" once the room is left).
 */
open class ChannelInfo {
    /** The channel id once it is entered (set by the channel, or by a broadcast the user starts). */
    var sid: Long? = null
        @JvmName("sidValue") get
        set(value) {
            field = value
            updateSidText(value?.toString())
        }

    /** The user in the room. */
    var uid: Long? = null

    /** The business sid of the live the user broadcasts, and the media stream it publishes (id, uid). */
    var bzSid: String? = null
    var mediaStreamId: String? = null
    var mediaStreamUid: String? = null
    var roomId: String? = null
        private set
    var sidText: String? = null
        private set
    private val observers = CopyOnWriteArrayList<Observer<String?>>()

    fun getSid(): Long? = sid

    fun sid(): Long? = sid

    /** The uid of the room's anchor, as the room info last gave it. */
    var anchorUid: Long = 0L
        private set

    fun updateAnchorUid(uid: Long) {
        anchorUid = uid
    }

    /** [observer] hears the sid at once and on each change to another one. */
    fun observeSid(observer: Observer<Long>) {
        addObserver(Observer<String?> { text -> text?.toLongOrNull()?.let { observer.onChanged(it) } })
    }

    /** The id of the room's stream room: the sid as text. */
    val streamRoomId: String? get() = sidText

    fun updateSid(sid: Long?) {
        this.sid = sid
    }

    fun updateRoomId(roomId: String?) {
        this.roomId = roomId
    }

    fun updateSidText(text: String?) {
        if (text == sidText) return
        sidText = text
        observers.forEach { it.onChanged(text) }
    }

    fun addObserver(observer: Observer<String?>) {
        if (observers.addIfAbsent(observer)) observer.onChanged(sidText)
    }

    fun removeObserver(observer: Observer<String?>) {
        observers.remove(observer)
    }
}
