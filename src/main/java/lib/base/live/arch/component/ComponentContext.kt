package lib.base.live.arch.component

import android.content.Context
import lib.sdk.live.platform.core.LivePlatformSdk
import tv.athena.live.base.arch.IComponentApi
import tv.athena.live.base.manager.LiveRoomComponentManager

/**
 * Base of a room component made of three parts: its API, a manager of its views and a view model.
 * The manager and the view model are made when the component joins its room; the room's manager
 * is its component context.
 */
abstract class ComponentContext<A : IComponentApi, M, VM> : LiveRoomComponentManager.RoomComponent {
    @JvmField
    protected var context: Context? = null

    @JvmField
    protected var manager: M? = null

    @JvmField
    var viewModel: VM? = null

    private var roomManager: LiveRoomComponentManager? = null

    fun getComponentContext(): LiveRoomComponentManager = roomManager!!

    override fun attach(manager: LiveRoomComponentManager) {
        roomManager = manager
        context = LivePlatformSdk.getInstance().application
        this.manager = createManager()
        viewModel = createViewModel()
    }

    abstract override fun createApi(): A

    abstract fun createManager(): M

    abstract fun createViewModel(): VM

    override fun onAllComponentsReady() {}

    override fun onCreate() {}

    override fun onDestroy() {}
}
