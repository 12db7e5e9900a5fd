/*
 * Callback that receives LivePublishQuality reports, each with a stall level.
 */
package tv.athena.live.api.broadcast

import tv.athena.live.api.broadcast.bean.LivePublishQuality

interface ILivePublishQualityListener {
    fun notifyLivePublishQuality(livePublishQuality: LivePublishQuality)
}
