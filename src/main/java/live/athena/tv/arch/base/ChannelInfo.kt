package live.athena.tv.arch.base

/**
 * The channel the room is in, shared by the room's components: the channel id (sid) once it is
 * entered, the media room id the engine joined, and the sid as text.
 */
open class ChannelInfo {
    private var sid: Long? = null
    var roomId: String? = null
        private set
    var sidText: String? = null
        private set

    fun getSid(): Long? = sid

    fun updateSid(sid: Long?) {
        this.sid = sid
    }

    fun updateRoomId(roomId: String?) {
        this.roomId = roomId
    }

    fun updateSidText(text: String?) {
        sidText = text
    }
}
