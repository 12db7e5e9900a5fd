package app.base.core.common.task

import android.os.Handler
import android.os.HandlerThread

/** Runs tasks one after another on a background thread, now or after a delay. */
object TaskScheduler {

    private val handler by lazy { Handler(HandlerThread("TaskScheduler").apply { start() }.looper) }

    @JvmStatic
    fun execute(task: Runnable?) {
        task?.let { handler.post(it) }
    }

    @JvmStatic
    fun executeDelayed(task: Runnable?, delayMillis: Long) {
        task?.let { handler.postDelayed(it, delayMillis) }
    }

    @JvmStatic
    fun remove(task: Runnable?) {
        task?.let { handler.removeCallbacks(it) }
    }
}
