package tv.athena.live.framework.component

import tv.athena.live.base.arch.IComponentApi
import tv.athena.live.base.manager.ChannelHolder
import tv.athena.live.base.manager.LiveRoomComponentManager

/**
 * The room component base ([lib.base.live.arch.component.ComponentContext]) for components that
 * name their parts model and controller: the model is the component's manager, the controller its
 * view model. The room's manager is [mComponentContext], set before the model is made.
 */
abstract class ComponentContext<A : IComponentApi, M, C> : lib.base.live.arch.component.ComponentContext<A, M, C>() {

    abstract fun createModel(): M

    abstract fun createController(): C

    final override fun createManager(): M = createModel()

    final override fun createViewModel(): C = createController()

    /** The room's manager; it throws before the component joined its room. */
    protected val mComponentContext: LiveRoomComponentManager get() = getComponentContext()

    /** The room's channel, shared by its components. */
    fun channelHolder(): ChannelHolder = mComponentContext.getChannelHolder()

    /** The APIs of the room's components, by type. */
    fun apiProvider(): LiveRoomComponentManager = mComponentContext

    /** The model made by [createModel], null before the component joined its room. */
    val model: M? get() = manager

    /** The controller made by [createController], null before the component joined its room. */
    val controller: C? get() = viewModel
}
