package live.platform.sdk.arch.component

import tv.athena.live.base.arch.IComponentApi
import tv.athena.live.base.manager.ChannelHolder
import tv.athena.live.base.manager.LiveRoomComponentManager

/**
 * The room component base ([lib.base.live.arch.component.ComponentContext]) for components that
 * name their parts view and presenter: the view is the component's manager, the presenter its view
 * model. It also reaches the room's manager and channel.
 */
abstract class ComponentContext<A : IComponentApi, V, P> : lib.base.live.arch.component.ComponentContext<A, V, P>() {

    abstract fun createView(): V

    abstract fun createPresenter(): P

    final override fun createManager(): V = createView()

    final override fun createViewModel(): P = createPresenter()

    fun getComponentManager(): LiveRoomComponentManager = getComponentContext()

    fun getChannelHolder(): ChannelHolder = getComponentContext().getChannelHolder()

    @get:JvmName("channelHolderOf")
    val channelHolder: ChannelHolder get() = getChannelHolder()

    /** The view made by [createView], null before the component joined its room. */
    fun getView(): V? = manager

    /** The presenter made by [createPresenter], null before the component joined its room. */
    fun getPresenter(): P? = viewModel
}
