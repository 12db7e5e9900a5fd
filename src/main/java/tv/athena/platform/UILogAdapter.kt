/*
 * Implements UILog by passing every call straight to KLog at the same level, with no filtering or
 * formatting of its own. BaseApplication registers it with Logger2.uiLog, so that logger's output
 * reaches KLog.
 */
package tv.athena.platform

import tv.athena.klog.api.KLog
import tv.athena.util.log.UILog

class UILogAdapter : UILog {
    override fun d(tag: String, message: () -> Any?) {
        KLog.d(tag, message)
    }

    override fun e(tag: String, message: () -> Any?, throwable: Throwable?) {
        KLog.e(tag, message, throwable)
    }

    override fun i(tag: String, message: () -> Any?) {
        KLog.i(tag, message)
    }

    override fun v(tag: String, message: () -> Any?) {
        KLog.v(tag, message)
    }

    override fun w(tag: String, message: () -> Any?) {
        KLog.w(tag, message)
    }

    override fun d(tag: String, format: String, vararg args: Any?) {
        // The spread operator passes the elements as varargs; without it the whole array would
        // arrive as one argument.
        KLog.d(tag, format, *args)
    }

    override fun e(tag: String, format: String, throwable: Throwable?, vararg args: Any?) {
        // The throwable comes before the varargs because a vararg parameter has to be passed last
        // here.
        KLog.e(tag, format, throwable, *args)
    }

    override fun i(tag: String, format: String, vararg args: Any?) {
        KLog.i(tag, format, *args)
    }

    override fun v(tag: String, format: String, vararg args: Any?) {
        KLog.v(tag, format, *args)
    }

    override fun w(tag: String, format: String, vararg args: Any?) {
        KLog.w(tag, format, *args)
    }

}
