/*
 * Sends every call through the companion's private write. That function turns the message into
 * text, using "null" for a null message. It hands the text to the UILog in uiLog when one is
 * registered, or else to android.util.Log.println with any stack trace appended. The lambda forms
 * invoke the lambda before calling write and pass on its result. Instance functions either forward
 * to the companion or call write directly.
 */
package shared.core.kit.logging.logger

import tv.athena.util.log.UILog
import android.util.Log

/**
 * The app's logger over android.util.Log. The companion's functions take the message as a lambda,
 * which runs only when the line is written; `instance` offers the tag-and-string forms.
 */
class Logger2 private constructor() {

    fun log(tag: String, message: () -> Any?) = Companion.log(tag, message)

    fun info(tag: String, message: () -> Any?) = Companion.info(tag, message)

    fun debug(tag: String, message: () -> Any?) = Companion.debug(tag, message)

    fun error(tag: String, throwable: Throwable? = null, message: () -> Any?) = Companion.error(tag, throwable, message)

    fun i(tag: String, message: String) = write(Log.INFO, tag, message, null)

    fun v(tag: String, message: String) = write(Log.VERBOSE, tag, message, null)

    fun e(tag: String, message: String, throwable: Throwable? = null) = write(Log.ERROR, tag, message, throwable)

    /**
     * The throwable's message can be null, which is then written as the text "null".
     */
    fun e(tag: String, throwable: Throwable) = write(Log.ERROR, tag, throwable.message, throwable)

    companion object {
        @JvmStatic
        val instance = Logger2()

        private const val DEFAULT_TAG = "AllStudy"

        /** Where a platform base sends the UI log instead of android.util.Log (BaseApplication registers KLog's). */
        @JvmStatic
        val uiLog = UiLogHolder()

        // Volatile so that a log registered on one thread is seen by writes on other threads;
        // register replaces any earlier log.
        class UiLogHolder {
            @Volatile
            var log: UILog? = null
                private set

            fun register(log: UILog) {
                this.log = log
            }
        }

        private fun write(level: Int, tag: String, message: Any?, throwable: Throwable?) {
            val text = message?.toString() ?: "null"
            // The return leaves write, so with a UILog registered nothing reaches Log.println;
            // INFO and any unlisted level map to ui.i, and only ERROR passes the throwable on.
            uiLog.log?.let { ui ->
                return when (level) {
                    Log.ERROR -> ui.e(tag, { text }, throwable)
                    Log.WARN -> ui.w(tag) { text }
                    Log.DEBUG -> ui.d(tag) { text }
                    Log.VERBOSE -> ui.v(tag) { text }
                    else -> ui.i(tag) { text }
                }
            }
            // Example: error("Net", e) { "failed" } with an IOException prints "failed", a
            // newline, then the stack trace at ERROR.
            Log.println(level, tag, if (throwable != null) text + '\n' + Log.getStackTraceString(throwable) else text)
        }

        // Uses the fixed default tag.
        fun log(message: () -> Any?) = write(Log.INFO, DEFAULT_TAG, message(), null)

        fun log(tag: String, message: () -> Any?) = write(Log.INFO, tag, message(), null)

        fun log(tag: String, message: String) = write(Log.INFO, tag, message, null)

        fun logi(tag: String, message: () -> Any?) = write(Log.INFO, tag, message(), null)

        fun info(tag: String, message: () -> Any?) = write(Log.INFO, tag, message(), null)

        fun i(tag: String, message: () -> Any?) = write(Log.INFO, tag, message(), null)

        fun debug(tag: String, message: () -> Any?) = write(Log.DEBUG, tag, message(), null)

        fun verbose(tag: String, message: () -> Any?) = write(Log.VERBOSE, tag, message(), null)

        fun d(tag: String, message: () -> Any?) = write(Log.DEBUG, tag, message(), null)

        fun w(tag: String, throwable: Throwable? = null, message: () -> Any?) = write(Log.WARN, tag, message(), throwable)

        fun error(tag: String, throwable: Throwable? = null, message: () -> Any?) = write(Log.ERROR, tag, message(), throwable)

        fun error(tag: String, message: String, throwable: Throwable?) = write(Log.ERROR, tag, message, throwable)

        fun e(tag: String, message: () -> Any?) = write(Log.ERROR, tag, message(), null)

        fun exception(tag: String, throwable: Throwable?, message: () -> Any?) = write(Log.ERROR, tag, message(), throwable)

        fun errorWithThrowable(tag: String, throwable: Throwable?, message: () -> Any?) = write(Log.ERROR, tag, message(), throwable)

        // No formatting is done: the message is written as given, at INFO.
        fun logFormat(tag: String, message: String, throwable: Throwable?) = write(Log.INFO, tag, message, throwable)

        fun logLazy(tag: String, message: () -> Any?, throwable: Throwable?) = write(Log.INFO, tag, message(), throwable)
    }
}
