package core.live.app.util.room

import com.solbevio.allstudy.module.live.sdk.LiveMidPlatformImpl

/** Whether the user is in a live study room: the room's components exist from entering to leaving. */
object LiveRoomState {
    fun isInRoom() = LiveMidPlatformImpl.mLiveRoomComponentManager != null
}
