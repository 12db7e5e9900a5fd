package platform.core.live.util

import android.os.Handler
import android.os.HandlerThread

/** A background thread of its own with a handler on it, for a component's timed work. */
class HandlerThreadWrapper(name: String) {
    private val thread = HandlerThread(name).apply { start() }
    private val handler = Handler(thread.looper)

    fun post(task: Runnable) = handler.post(task)

    fun postDelayed(task: Runnable, delayMs: Long) = handler.postDelayed(task, delayMs)

    fun removeAllCallbacks() = handler.removeCallbacksAndMessages(null)

    /** Drops the pending work and ends the thread. */
    fun quit() {
        removeAllCallbacks()
        thread.quitSafely()
    }
}
