package tv.athena.klog.api

/** The log service that writes the app's log files. */
interface ILogService {

    /** Writes out what is buffered, waiting at most [timeoutMs]. */
    fun flushBlocking(timeoutMs: Long)

    /** The log's settings: its folder and lowest level, taken on apply. */
    fun config(): ILogConfig

    interface ILogConfig {
        fun logPath(path: String): ILogConfig
        fun logLevel(level: Int): ILogConfig
        fun apply()
    }
}
