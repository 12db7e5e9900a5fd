package core.live.app.util.room

/** Whether the user is in a live study room: set while the room's screen exists. */
object LiveRoomState {
    @Volatile
    var inRoom = false

    fun isInRoom() = inRoom
}
