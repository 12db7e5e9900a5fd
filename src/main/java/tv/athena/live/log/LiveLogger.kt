/*
 * Each level looks up the delegate from the SDK config at call time, so a delegate set later takes
 * effect at once. When no delegate is set, the matching android.util.Log method is used. The short
 * names log, i, w, e and logFormat only forward to info, warn or error.
 */
package tv.athena.live.log

import android.util.Log
import lib.sdk.live.platform.core.LivePlatformSdk
import tv.athena.live.api.ISimpleLogDelegate

/** The live platform's logger: writes through the app's log delegate, or to android.util.Log until one is set. */
object LiveLogger {

    private val delegate: ISimpleLogDelegate?
        get() = LivePlatformSdk.getInstance().getConfig()?.logDelegate

    @JvmStatic
    fun debug(tag: String, message: String) = delegate?.debug(tag, message) ?: run { Log.d(tag, message); Unit }

    @JvmStatic
    fun info(tag: String, message: String) = delegate?.info(tag, message) ?: run { Log.i(tag, message); Unit }

    /** [format] with its %s places filled with [args]. */
    @JvmStatic
    fun info(tag: String, format: String, vararg args: Any?) = info(tag, String.format(format, *args))

    @JvmStatic
    fun log(tag: String, message: String) = info(tag, message)

    @JvmStatic
    fun logFormat(tag: String, format: String, vararg args: Any?) = info(tag, format, *args)

    @JvmStatic
    fun i(tag: String, message: String) = info(tag, message)

    @JvmStatic
    fun warn(tag: String, message: String) = delegate?.warn(tag, message) ?: run { Log.w(tag, message); Unit }

    @JvmStatic
    fun w(tag: String, message: String) = warn(tag, message)

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, message: String, throwable: Throwable? = null) =
        delegate?.error(tag, message, throwable) ?: run { Log.e(tag, message, throwable); Unit }

    @JvmStatic
    fun e(tag: String, message: String) = error(tag, message)
}
