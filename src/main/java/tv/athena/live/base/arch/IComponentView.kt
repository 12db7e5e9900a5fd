package tv.athena.live.base.arch

import androidx.collection.ArrayMap

/** The view part of a live room component: finds its views from the ids it is given and binds to its view model. */
interface IComponentView<VM> {
    fun onInitView(initParams: ArrayMap<String, Int>?)

    fun onBindViewModel(viewModel: VM?)
}
