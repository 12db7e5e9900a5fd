package lib.app.module.live.timing.helper

import com.yy.evnelor.module.notification.NotificationController

/** Follows whether a focus timing runs; once it stops, its ongoing notification goes away. */
object TimingHelper {
    var isRunning = false
        private set

    fun startListener(running: Boolean) {
        isRunning = running
        if (!running) NotificationController.getInstance().cancelOngoing()
    }
}
