/*
 * Routes klog calls to the LogWriter singleton. Verbose, debug and info calls are filtered by the
 * level that isLoggable reads from LogConfig, while warn and error calls are written at every
 * level. Error calls are also printed through Log.e when logcatEnabled is set, and the throwable's
 * stack trace is appended to their text. Each overload builds its text with LogFormatter, from a
 * format string and args, or by invoking a lambda. It then passes the tag, the calling thread's id
 * and that text to the writer.
 */
package log.impl

import android.util.Log
import lib.base.util.AppContext
import common.text.LogFormatter
import log.writer.LogWriter
import tv.athena.klog.api.ILog
import tv.athena.klog.api.LogLevel

/**
 * [ILog] implementation that forwards messages to [LogWriter]; errors are also printed to logcat.
 */
class LogAdapter : ILog {
    /**
     * whether logcat output is enabled; when set, messages are also built before being written
     */
    @JvmField
    var logcatEnabled = AppContext.DEBUG

    /**
     * The two empty strings and 0 are passed to the writer unchanged in every overload, and the
     * thread id is always that of the caller.
     */
    override fun v(tag: String, message: String) {
        if (isLoggable(LogLevel.LEVEL_VERBOSE)) {
            LogWriter.instance.verbose(tag, "", "", 0, Thread.currentThread().id, message)
        }

    }

    override fun d(tag: String, message: String) {
        if (isLoggable(LogLevel.LEVEL_DEBUG)) {
            LogWriter.instance.debug(tag, "", "", 0, Thread.currentThread().id, message)
        }

    }

    override fun i(tag: String, message: String) {
        if (isLoggable(LogLevel.LEVEL_INFO)) {
            LogWriter.instance.info(tag, "", "", 0, Thread.currentThread().id, message)
        }

    }

    override fun w(tag: String, message: String) {
        if (isLoggable(LogLevel.LEVEL_WARN)) {
            LogWriter.instance.warn(tag, "", "", 0, Thread.currentThread().id, message)
        }
    }

    /**
     * Logcat and the writer get the same text: the message, then the trace from
     * Log.getStackTraceString when t is non-null; with a null t the plain message is used.
     */
    override fun e(tag: String, message: String, t: Throwable?) {
        if (logcatEnabled) {
            Log.e(tag, t?.let { "$message \nException occurs at ${Log.getStackTraceString(it)}" }
                    ?: message)
        }
        LogWriter.instance.error(tag, "", "", 0, Thread.currentThread().id, t?.let { "$message \nException occurs at ${Log.getStackTraceString(it)}" }
                ?: message)
    }

    override fun v(tag: String, format: String, vararg args: Any) {
        if (logcatEnabled) {
            LogFormatter.format(format, *args)
        }
        if (isLoggable(LogLevel.LEVEL_VERBOSE)) {
            val formatMsg = LogFormatter.format(format, *args)
            LogWriter.instance.verbose(tag, "", "", 0, Thread.currentThread().id, formatMsg)
        }
    }

    override fun d(tag: String, format: String, vararg args: Any) {
        if (logcatEnabled) {
            LogFormatter.format(format, *args)
        }
        if (isLoggable(LogLevel.LEVEL_DEBUG)) {
            val formatMsg = LogFormatter.format(format, *args)
            LogWriter.instance.debug(tag, "", "", 0, Thread.currentThread().id, formatMsg)
        }
    }

    override fun i(tag: String, format: String, vararg args: Any) {
        if (logcatEnabled) {
            LogFormatter.format(format, *args)
        }
        if (isLoggable(LogLevel.LEVEL_INFO)) {
            val formatMsg = LogFormatter.format(format, *args)
            LogWriter.instance.info(tag, "", "", 0, Thread.currentThread().id, formatMsg)
        }
    }

    /**
     * With logcatEnabled set, the lambda is invoked here and again below, so its side effects may
     * run twice per call.
     */
    override fun v(tag: String, message: () -> Any) {
        if (logcatEnabled) {
            message().toString()
        }
        if (isLoggable(LogLevel.LEVEL_VERBOSE)) {
            LogWriter.instance.verbose(tag, "", "", 0, Thread.currentThread().id, message().toString())
        }
    }

    override fun d(tag: String, message: () -> Any) {
        if (logcatEnabled) {
            message().toString()
        }
        if (isLoggable(LogLevel.LEVEL_DEBUG)) {
            LogWriter.instance.debug(tag, "", "", 0, Thread.currentThread().id, message().toString())
        }
    }

    override fun i(tag: String, message: () -> Any) {
        if (logcatEnabled) {
            message().toString()
        }
        if (isLoggable(LogLevel.LEVEL_INFO)) {
            LogWriter.instance.info(tag, "", "", 0, Thread.currentThread().id, message().toString())
        }
    }

    /**
     * No level check here, so the formatted text is written whatever level is configured.
     */
    override fun w(tag: String, format: String, vararg args: Any) {
        if (logcatEnabled) {
            LogFormatter.format(format, *args)
        }
        val formatMsg = LogFormatter.format(format, *args)
        LogWriter.instance.warn(tag, "", "", 0, Thread.currentThread().id, formatMsg)
    }

    /**
     * The stack trace is appended to the message after args are applied.
     */
    override fun e(tag: String, format: String, t: Throwable?, vararg args: Any) {
        if (logcatEnabled) {
            var formatMsg = t?.let { "${LogFormatter.format(format, *args)} \nException occurs at ${Log.getStackTraceString(it)}" }
                    ?: LogFormatter.format(format, *args)
            Log.e(tag, formatMsg)
        }

        // Built again outside the logcat branch so the writer gets the text whether or not logcat
        // is enabled; with logcat on, formatting runs twice.
        var formatMsg = t?.let { "${LogFormatter.format(format, *args)} \nException occurs at ${Log.getStackTraceString(it)}" }
            ?: LogFormatter.format(format, *args)
        LogWriter.instance.error(tag, "", "", 0, Thread.currentThread().id, formatMsg)
    }

    /**
     * The lambda is invoked once more for the writer whenever logcatEnabled is set.
     */
    override fun w(tag: String, message: () -> Any) {
        if (logcatEnabled) {
            message().toString()
        }
        LogWriter.instance.warn(tag, "", "", 0, Thread.currentThread().id, message().toString())
    }

    /**
     * Unlike the other error overloads, text with a throwable ends in an extra newline; message()
     * is invoked once for each output.
     */
    override fun e(tag: String, message: () -> Any, t: Throwable?) {
        if (logcatEnabled) {
            Log.e(tag, t?.let { "${message()} \nException occurs at ${Log.getStackTraceString(it)} \n" }
                    ?: message().toString())
        }
        LogWriter.instance.error(tag, "", "", 0, Thread.currentThread().id, t?.let { "${message()} \nException occurs at ${Log.getStackTraceString(it)} \n" }
                ?: message().toString())
    }

    /**
     * Changes the flag every overload reads, so the next call uses the new setting.
     */
    override fun logcatVisible(logcatVisible: Boolean) {
        logcatEnabled = logcatVisible
    }

    /**
     * Returns true when the configured level is at or below the requested one, so raising the
     * configured level filters out lower ones. For example, if the configured level is above
     * LEVEL_DEBUG, debug and verbose calls return false. Any other level, such as warn or error,
     * always returns true.
     */
    fun isLoggable(level: Int): Boolean {
        // Read on every call, so a change to the configured level applies to the next log call.
        val currentLevel = LogConfig.current.logLevel()
        return when (level) {
            LogLevel.LEVEL_VERBOSE -> currentLevel <= LogLevel.LEVEL_VERBOSE
            LogLevel.LEVEL_DEBUG -> currentLevel <= LogLevel.LEVEL_DEBUG
            LogLevel.LEVEL_INFO -> currentLevel <= LogLevel.LEVEL_INFO
            else -> true
        }
    }
}
