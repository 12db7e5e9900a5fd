/*
 * Connects a broadcast feature's API, view and view model to the component framework and passes
 * lifecycle events on to them. Each factory method builds one part, stores it in a field and, for
 * the view and view model, attaches this component. onAllComponentsReady then gives the API
 * implementation a reference back to the component. onCreate and onDestroy forward the lifecycle,
 * and destroy also releases the camera preview.
 */
package tv.athena.live.component.business.broadcasting

import live.platform.sdk.arch.component.ComponentContext
import app.broadcast.viewmodel.BroadcastViewModel
import tv.athena.live.log.LiveLogger
import tv.athena.live.api.broadcast.IBroadcastComponentApi

class BroadcastComponent : ComponentContext<IBroadcastComponentApi, BroadcastView, BroadcastViewModel>() {
    private val tag = "BroadcastComponent"
    private var presenter: BroadcastViewModel? = null
    private var api: IBroadcastComponentApi? = null
    private var view: BroadcastView? = null


    override fun createApi(): IBroadcastComponentApi {
        // The `!!` makes API creation throw if the channel holder has no thunder handle at this
        // point.
        val ts = getComponentManager().getChannelHolder().getThunderHandle()!!
        api = BroadcastComponentApiImpl(ts)
        return api!!
    }

    override fun createView(): BroadcastView {
        view = BroadcastView()
        view!!.attachComponent(this)
        return view!!;
    }

    override fun createPresenter(): BroadcastViewModel {
        presenter = BroadcastViewModel()
        presenter!!.attachComponent(this)
        return presenter!!
    }

    /**
     * The API implementation gets this component only here, after all components are ready, not
     * when createApi builds it.
     */
    override fun onAllComponentsReady() {
        (api as? BroadcastComponentApiImpl)?.setComponent(this)
    }

    override fun onCreate() {
        super.onCreate()
        LiveLogger.info(tag, "onCreate")
        presenter?.onCreate(this)
        (api as? BroadcastComponentApiImpl)?.onCreate(this)
    }

    /**
     * Teardown order is presenter first, then the view's preview, then the API.
     */
    override fun onDestroy() {
        super.onDestroy()
        LiveLogger.info(tag, "onDestroy")
        presenter?.onDestroy()
        view?.releasePreview()
        api?.onDestroy()
    }
}
