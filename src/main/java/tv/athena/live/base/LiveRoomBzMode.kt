package tv.athena.live.base

/** How a live room is run: by the platform's components (NORMAL), or by the SDK alone (PURESDK). */
enum class LiveRoomBzMode { NORMAL, PURESDK }
