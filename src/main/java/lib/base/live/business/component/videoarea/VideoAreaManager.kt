package lib.base.live.business.component.videoarea

import android.content.Context
import tv.athena.live.log.LiveLogger

/** The video area's views of one room: ready once all the room's components are, until destroyed. */
class VideoAreaManager(private val context: Context?) {
    var isReady = false
        private set

    fun onAllReady() {
        LiveLogger.info(TAG, "onAllReady")
        isReady = true
    }

    fun destroy() {
        LiveLogger.info(TAG, "destroy")
        isReady = false
    }

    companion object {
        private const val TAG = "VideoAreaManager"
    }
}
