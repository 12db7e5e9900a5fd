package lib.live.tools.business.activitybar.web.webview.util

import android.os.Handler
import android.os.HandlerThread

/** One background thread for the activity bar's file work; a task may wait [delayMs] first. */
class TaskExecutor private constructor() {
    private val handler by lazy { Handler(HandlerThread("activitybar-tasks").also { it.start() }.looper) }

    fun execute(task: Runnable, delayMs: Long) {
        handler.postDelayed(task, delayMs)
    }

    companion object {
        private val shared by lazy { TaskExecutor() }

        @JvmStatic
        fun getInstance(): TaskExecutor = shared
    }
}
