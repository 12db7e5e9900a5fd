package tv.athena.klog.api

/** The log service that writes the app's log files. */
interface ILogService {

    /** Writes out what is buffered, waiting at most [timeoutMs]. */
    fun flushBlocking(timeoutMs: Long)
}
