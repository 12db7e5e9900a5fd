package shared.platform.core.log.writer

import android.util.Log
import java.io.File

/**
 * The platform's log writer: each line goes to android.util.Log and, once init has named a
 * folder, to the writer's callback, which keeps the lines at or above the configured level.
 */
object Logger3 {

    /** The writer's settings: lines below logLevel (1 error, 2 warn, 3 info) are dropped. */
    class Config {
        var logLevel: Int = 3
    }

    const val ERROR = 1
    const val WARN = 2
    const val INFO = 3

    private var callback: LogCallback? = null

    /** The folder init named, which holds the log files. */
    private var path: String? = null

    @JvmStatic
    fun init(path: String, callback: LogCallback) {
        this.path = path
        this.callback = callback
    }

    /** The log files written so far in the folder (LogCallback's logs-<day>.txt). */
    @JvmStatic
    fun logFiles(): List<File> =
        path?.let { File(it).listFiles { f -> f.isFile && f.name.startsWith("logs-") }?.toList() }.orEmpty()

    private fun write(level: Int, tag: String, message: String) {
        Log.println(if (level == ERROR) Log.ERROR else if (level == WARN) Log.WARN else Log.INFO, tag, message)
        callback?.write(level, tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) = write(INFO, tag, message)

    @JvmStatic
    fun warn(tag: String, message: String) = write(WARN, tag, message)

    @JvmStatic
    fun warnFormat(tag: String, format: String, vararg args: Any?) = write(WARN, tag, String.format(format, *args))

    @JvmStatic
    fun error(tag: String, error: Throwable) = write(ERROR, tag, Log.getStackTraceString(error))

    @JvmStatic
    fun error(tag: String, message: String) = write(ERROR, tag, message)
}
