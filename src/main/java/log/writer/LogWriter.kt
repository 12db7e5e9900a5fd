/*
 * Adapts per-level log calls to Logger3, folding file, line, function and thread into the message.
 * Verbose and debug both land at info level.
 */
package log.writer

import shared.platform.core.log.writer.Logger3

/** Writes LogAdapter's lines into the app's log files through Logger3 (verbose and debug as info), with their thread. */
class LogWriter {
    private fun line(file: String, func: String, line: Int, threadId: Long, message: String) =
        (if (file.isEmpty()) "" else "($file:$line $func) ") + "[$threadId] $message"

    fun verbose(tag: String, file: String, func: String, line: Int, threadId: Long, message: String) =
        Logger3.info(tag, line(file, func, line, threadId, message))

    fun debug(tag: String, file: String, func: String, line: Int, threadId: Long, message: String) =
        Logger3.info(tag, line(file, func, line, threadId, message))

    fun info(tag: String, file: String, func: String, line: Int, threadId: Long, message: String) =
        Logger3.info(tag, line(file, func, line, threadId, message))

    fun warn(tag: String, file: String, func: String, line: Int, threadId: Long, message: String) =
        Logger3.warn(tag, line(file, func, line, threadId, message))

    fun error(tag: String, file: String, func: String, line: Int, threadId: Long, message: String) =
        Logger3.error(tag, line(file, func, line, threadId, message))

    companion object {
        // One shared writer, exposed to Java callers as a static getter.
        @JvmStatic
        val instance = LogWriter()
    }
}
