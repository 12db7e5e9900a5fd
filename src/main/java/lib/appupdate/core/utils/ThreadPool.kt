package lib.appupdate.core.utils

import java.util.concurrent.Executors

/** The update library's background thread (file checks before a download). */
object ThreadPool {
    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "app-update").apply { isDaemon = true } }

    fun execute(runnable: Runnable) = executor.execute(runnable)
}
