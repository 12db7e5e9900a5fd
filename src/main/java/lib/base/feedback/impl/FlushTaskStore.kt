package lib.base.feedback.impl

import tv.athena.feedback.hide.logflush.LogFlushTask

/** The log flush under way (one at a time) and whether logs are written by several processes. */
class FlushTaskStore private constructor() {

    companion object {
        @JvmStatic
        val holder = FlushTaskStore()
    }

    @Volatile
    private var task: LogFlushTask? = null

    /** Set when other processes of the app write logs too and must flush before the upload. */
    @Volatile
    var multiProcessLog = false

    fun getTask(): LogFlushTask? = task

    fun setTask(task: LogFlushTask?) {
        this.task = task
    }

    fun supportsMultiProcessLog(): Boolean = multiProcessLog
}
