/*
 * Builds the link-mic component's API, model and view model and keeps its own references to them.
 * It uses them to bind the API when all components are ready, to bind the view model after the
 * base onCreate, and to release it after the base onDestroy.
 */
package tv.athena.live.component.business.link_mic

import live.linkmic.LinkMicViewModel
import tv.athena.live.api.link_mic.ILinkMicApi
import tv.athena.live.framework.component.ComponentContext

class LinkMicComponent : ComponentContext<ILinkMicApi, LinkMicModel, LinkMicViewModel>() {
    private var linkMicModel: LinkMicModel? = null

    private var linkMicController: LinkMicViewModel? = null

    private var linkMicApi: LinkMicApiImpl? = null

    override fun onAllComponentsReady() {
        linkMicApi?.bind(this)
    }

    override fun onCreate() {
        super.onCreate()
        linkMicController?.bind(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        linkMicController?.release()
    }

    override fun createApi(): ILinkMicApi {
        linkMicApi = LinkMicApiImpl()
        // The !! cannot fail here because the field was assigned on the previous line.
        return linkMicApi!!
    }

    override fun createModel(): LinkMicModel {
        linkMicModel = LinkMicModel()
        return linkMicModel!!
    }

    override fun createController(): LinkMicViewModel {
        linkMicController = LinkMicViewModel(this)
        return linkMicController!!
    }
}
