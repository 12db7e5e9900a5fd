package tv.athena.live.component.business.wath

import app.mic.WatchApiImpl
import app.mic.WatchDelegate
import tv.athena.live.base.manager.LiveRoomComponentManager

/**
 * The audience's component of a room: its view model follows the room info and the seats'
 * streams of the room it is in, its API hands them out and plays a line into a view.
 */
class WatchComponent : LiveRoomComponentManager.RoomComponent {
    private val viewModel = WatchDelegate()
    private var manager: LiveRoomComponentManager? = null

    fun getViewModel(): WatchDelegate? = viewModel

    /** The room's manager, which holds its channel info. */
    fun getComponentContext(): LiveRoomComponentManager = manager!!

    /** The room's manager, which gives the other components' APIs and the channel holder. */
    fun getProvider(): LiveRoomComponentManager = manager!!

    override fun attach(manager: LiveRoomComponentManager) {
        this.manager = manager
    }

    override fun createApi() = WatchApiImpl(this)

    /** Runs once all components exist, so the room info API is there to listen to. */
    override fun onCreate() = viewModel.onCreate4(this)

    override fun onDestroy() = viewModel.destroy()
}
