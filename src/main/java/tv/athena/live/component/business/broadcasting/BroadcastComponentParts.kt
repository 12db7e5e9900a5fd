package tv.athena.live.component.business.broadcasting

import app.broadcast.viewmodel.BroadcastViewModel
import tv.athena.live.app.broadcast.viewmodel.BroadcastProvider

/** The broadcast component's preview view, null before the component joined its room. */
fun BroadcastComponent.getBroadcastView(): BroadcastView? = getView()

/** The broadcast component's broadcasting part, its presenter. */
fun BroadcastComponent.getBroadcastProvider(): BroadcastProvider = BroadcastProvider(getPresenter())

/** The presenter joins its component: it takes the component's channel and engine. */
fun BroadcastViewModel.attachComponent(component: BroadcastComponent) = setComponent(component)

/** The presenter starts with its component; it was already attached when it was made. */
fun BroadcastViewModel.onCreate(component: BroadcastComponent) {
    tv.athena.live.log.LiveLogger.info("BroadcastViewModel", "onCreate($component)")
}

/** The preview leaves its container (the engine's preview is stopped by the broadcast itself). */
fun BroadcastView.stopPreview() = detachContainer()

fun BroadcastView.setZOrderOnTop(onTop: Boolean) = setPreviewOnTop(onTop)
