package app.update.util

import android.os.Handler
import android.os.Looper

/**
 * Runs a download's callbacks on the main thread. Progress posted without a delay is coalesced:
 * only the newest one waits, and flush drops it, so the final progress posted after a flush is
 * the one that is delivered.
 */
object TaskRunner {
    private val handler = Handler(Looper.getMainLooper())
    private var pendingProgress: Runnable? = null

    @JvmStatic
    fun post(task: Runnable, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    @Synchronized
    fun post(task: Runnable) {
        pendingProgress?.let { handler.removeCallbacks(it) }
        pendingProgress = task
        handler.post(task)
    }

    @JvmStatic
    @Synchronized
    fun flush() {
        pendingProgress?.let { handler.removeCallbacks(it) }
        pendingProgress = null
    }
}
