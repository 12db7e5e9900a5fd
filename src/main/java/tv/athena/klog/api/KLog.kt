/*
 * Turns every message into text before it reaches the backend: lambdas run at once, formats are
 * filled by String.format, and write picks the backend method by level. Levels use
 * android.util.Log's numbers. Any level other than verbose, debug, info and warn goes to the error
 * method, the only one that receives a throwable. Because lambdas are called eagerly, a lambda
 * message costs as much as a plain one.
 */
package tv.athena.klog.api

import android.util.Log
import log.impl.LogAdapter

/**
 * The SDKs' logger: a message as text, as a lambda, or as a format and its arguments, written through
 * the log backend [LogAdapter] into the app's log files (and logcat).
 */
object KLog {

    /**
     * A single backend serves the whole process. It is made when KLog is first used.
     */
    private val log: ILog = LogAdapter()

    private fun write(level: Int, tag: String, message: Any?, throwable: Throwable? = null) {
        // A null message, or a lambda that returns null, is written as the text null.
        val text = message?.toString() ?: "null"
        when (level) {
            Log.VERBOSE -> log.v(tag, text)
            Log.DEBUG -> log.d(tag, text)
            Log.INFO -> log.i(tag, text)
            Log.WARN -> log.w(tag, text)
            else -> log.e(tag, text, throwable)
        }
    }

    /**
     * With no arguments the format is written as is, so a lone percent sign is not parsed. With
     * arguments, String.format uses the default locale and throws on a pattern that doesn't match
     * them; for example, "%d%%" with 5 gives 5%.
     */
    private fun format(format: String, args: Array<out Any?>) =
        if (args.isEmpty()) format else String.format(format, *args)

    @JvmStatic fun v(tag: String, message: String) = write(Log.VERBOSE, tag, message)
    @JvmStatic fun v(tag: String, message: () -> Any?) = write(Log.VERBOSE, tag, message())
    @JvmStatic fun v(tag: String, format: String, vararg args: Any?) = write(Log.VERBOSE, tag, format(format, args))

    @JvmStatic fun d(tag: String, message: String) = write(Log.DEBUG, tag, message)
    @JvmStatic fun d(tag: String, message: () -> Any?) = write(Log.DEBUG, tag, message())
    @JvmStatic fun d(tag: String, format: String, vararg args: Any?) = write(Log.DEBUG, tag, format(format, args))

    @JvmStatic fun i(tag: String, message: String) = write(Log.INFO, tag, message)
    @JvmStatic fun i(tag: String, message: () -> Any?) = write(Log.INFO, tag, message())
    @JvmStatic fun i(tag: String, format: String, vararg args: Any?) = write(Log.INFO, tag, format(format, args))

    @JvmStatic fun w(tag: String, message: String) = write(Log.WARN, tag, message)
    @JvmStatic fun w(tag: String, message: () -> Any?) = write(Log.WARN, tag, message())
    @JvmStatic fun w(tag: String, format: String, vararg args: Any?) = write(Log.WARN, tag, format(format, args))

    @JvmStatic fun e(tag: String, message: String) = write(Log.ERROR, tag, message)
    @JvmStatic fun e(tag: String, message: String, throwable: Throwable?) = write(Log.ERROR, tag, message, throwable)
    @JvmStatic fun e(tag: String, message: () -> Any?) = write(Log.ERROR, tag, message())
    @JvmStatic fun e(tag: String, message: () -> Any?, throwable: Throwable?) = write(Log.ERROR, tag, message(), throwable)
    /**
     * The throwable sits before the varargs, so it is never read as a format argument.
     */
    @JvmStatic fun e(tag: String, format: String, throwable: Throwable?, vararg args: Any?) =
        write(Log.ERROR, tag, format(format, args), throwable)
}
