/*
 * KLog holds one ILog and calls only its plain forms: v to w with text, and e with text and a
 * throwable. KLog never calls the format or lambda forms.
 */
package tv.athena.klog.api

/** A log backend: plain messages, formats with arguments, and lazy messages, at each level. */
interface ILog {
    fun v(tag: String, message: String)
    fun d(tag: String, message: String)
    fun i(tag: String, message: String)
    fun w(tag: String, message: String)
    fun e(tag: String, message: String, t: Throwable?)
    fun v(tag: String, format: String, vararg args: Any)
    fun d(tag: String, format: String, vararg args: Any)
    fun i(tag: String, format: String, vararg args: Any)
    fun w(tag: String, format: String, vararg args: Any)
    /**
     * The throwable comes before the varargs, so it can't be taken as a format argument.
     */
    fun e(tag: String, format: String, t: Throwable?, vararg args: Any)
    fun v(tag: String, message: () -> Any)
    fun d(tag: String, message: () -> Any)
    fun i(tag: String, message: () -> Any)
    fun w(tag: String, message: () -> Any)
    fun e(tag: String, message: () -> Any, t: Throwable?)
    /**
     * Turns copying each line to logcat on or off.
     */
    fun logcatVisible(logcatVisible: Boolean)
}
