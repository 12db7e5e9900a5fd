package tv.athena.live.app.broadcast.viewmodel

import tv.athena.live.component.business.broadcasting.IBroadcast

/** Gives the broadcast component's broadcasting part (its presenter) to the component's API. */
class BroadcastProvider(private val broadcast: IBroadcast?) {
    fun getBroadcast(): IBroadcast? = broadcast
}
