/*
 * Each log level comes in two forms: a lambda that builds the message, and a format string with
 * arguments. With the lambda form, the message is built only if the implementation invokes the
 * lambda. For errors, the throwable comes before the format arguments.
 */
package tv.athena.util.log

/** Where UI-side log calls go (lazy messages or a format with arguments). */
interface UILog {
    fun d(tag: String, message: () -> Any?)
    fun e(tag: String, message: () -> Any?, throwable: Throwable?)
    fun i(tag: String, message: () -> Any?)
    fun v(tag: String, message: () -> Any?)
    fun w(tag: String, message: () -> Any?)
    fun d(tag: String, format: String, vararg args: Any?)
    fun e(tag: String, format: String, throwable: Throwable?, vararg args: Any?)
    fun i(tag: String, format: String, vararg args: Any?)
    fun v(tag: String, format: String, vararg args: Any?)
    fun w(tag: String, format: String, vararg args: Any?)
}
