package tv.athena.live.component.business.roomInfov2

import app.roominfo.RoomInfoV2ApiImpl
import tv.athena.live.base.manager.LiveRoomComponentManager
import tv.athena.live.base.manager.LiveRoomContext

/** The room info component: its view model keeps the room's info current, its API hands it out. */
class RoomInfoV2Component : LiveRoomComponentManager.RoomComponent {
    val viewModel = RoomInfoV2ViewModel()
    private var context: LiveRoomContext? = null

    fun liveRoomContext(): LiveRoomContext? = context

    override fun attach(manager: LiveRoomComponentManager) {
        context = LiveRoomContext(manager)
    }

    override fun createApi() = RoomInfoV2ApiImpl(this)

    override fun onCreate() = viewModel.onCreate(this)

    override fun onDestroy() = viewModel.destroy()
}
