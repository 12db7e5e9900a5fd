package lib.sdk.live.room.component

/** A room's id and the class names of the components that serve it. */
class RoomComponentConfig(val sid: String, val components: List<String>)
